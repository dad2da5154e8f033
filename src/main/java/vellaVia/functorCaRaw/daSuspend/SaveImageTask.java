/*
 * Copies the image at path into the system image store under the app's name. It then sends a
 * broadcast whose Uri is built from the path. It reports the outcome through
 * initializeFieldLink.postEvent with a failure event or a success event.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class SaveImageTask implements Runnable {
    final Activity activity;

    final String path;

    SaveImageTask(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            // The description argument is left null; only the title comes from AppProfile.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, AppProfile.getAppName(), null);
        } catch (Exception e) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30), e.getMessage());
            // On failure the broadcast is skipped and only the failure event is posted, so the two
            // events never both fire.
            initializeFieldLink.postEvent(Strings.decodeSeedFirst((byte) 30, new byte[]{}, new byte[]{}));
            return;
        }
        activity.sendBroadcast(new Intent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30),
                Uri.parse(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30) + path)));
        // Reached only when insertImage returned without throwing.
        initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 30, new byte[]{}));
    }
}
