/*
 * Copies text to the system clipboard as a plain-text clip with a null label. It uses the stored
 * activity to look up the clipboard service, whose name comes from Strings, and casts the result
 * to ClipboardManager.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import app.resources.Strings;

class ClipboardWriteTask implements Runnable {
    final Activity activity;
    final String text;

    ClipboardWriteTask(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) activity
                .getSystemService(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30));
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }
}
