/*
 * Looks up the device advertising id through Google Play services and passes it back through the
 * first slot of a shared one-element array, so a thread that joins this one can read it
 * afterwards.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class AdIdFetchTask implements Runnable {
    final Context context;

    final String[] result;

    AdIdFetchTask(Context context, String[] result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            // The Play services call blocks and must not run on the main thread, so it runs inside
            // this task's own thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null or empty id is stored as "", so readers see either "" or a real id.
            result[0] = TextUtils.isEmpty(adInfo.getId()) ? "" : adInfo.getId();
            Logger.error(Strings.decodeSeedFirst((byte) 30, new byte[]{}, new byte[]{}),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30) + result[0]);
        } catch (Exception e) {
            // Any failure is only logged, and result[0] keeps its earlier value, which is null for
            // a fresh array.
            Logger.debug(Strings.decodeSeedFirst((byte) 30, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
