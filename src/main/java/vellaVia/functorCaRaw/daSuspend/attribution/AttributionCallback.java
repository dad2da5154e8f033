/*
 * Handles the Tenjin attribution result by recording when it arrived, copying selected map entries
 * into PrefsStore and posting an attribution event through initializeFieldLink. It shares two
 * static fields on TenjinTracker: the arrival timestamp and the attributionPosted flag. Once the
 * flag is set, the fallback post at the end is skipped. Each copy sits in its own try block, so
 * one failed write does not stop the others, and an outer catch logs anything else that throws.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import com.tenjin.android.AttributionInfoCallback;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

import java.util.Map;

class AttributionCallback implements AttributionInfoCallback {

    @Override
    public void onSuccess(Map<String, String> attrMap) {
        try {
            // The timestamp is set before the null check, so even a callback with no map counts as
            // an arrival.
            TenjinTracker.lastAttributionTime = System.currentTimeMillis();

            // A null map returns early without setting attributionPosted, so no event is posted
            // for that callback.
            if (attrMap == null) {
                Logger.debug(Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}), Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}));
                return;
            }

            Logger.error(Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}), Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{})+attrMap.toString());

            // Each guarded copy stores a value only when its key is present. A missing key leaves
            // the stored preference unchanged.
            if (attrMap.containsKey(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -33, new byte[]{}))) {
                try {
                    PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33), attrMap.get(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -33, new byte[]{})));
                } catch (Exception ee) {
                    Logger.debug(Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}), ee.getMessage());
                }
            }

            if (attrMap.containsKey(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -33, new byte[]{}))) {
                try {
                    PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33), attrMap.get(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -33, new byte[]{})));
                } catch (Exception ee) {
                    Logger.debug(Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}), ee.getMessage());
                }
            }


            if (attrMap.containsKey(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -33, new byte[]{}))) {
                try {
                    PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33), attrMap.get(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -33, new byte[]{})));
                } catch (Exception ee) {
                    Logger.debug(Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}), ee.getMessage());
                }
            }

            // Only this key also triggers the completion path: store, post, set the flag, then
            // notify AppState. If any step throws, the later steps are skipped and the flag may
            // stay false, which lets the fallback below post.
            if (attrMap.containsKey(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33))) {
                try {
                    PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33), attrMap.get(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33)));
                    initializeFieldLink.postEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33));
                    TenjinTracker.attributionPosted = true;
                    AppState.getInstance().onComplete();
                } catch (Exception ee) {
                    Logger.debug(Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}), ee.getMessage());
                }
            }

            // Post the event once if the block above did not
            if (!TenjinTracker.attributionPosted) {
                // The flag is set before posting, so a post that throws is not retried by later
                // callbacks.
                TenjinTracker.attributionPosted = true;
                initializeFieldLink.postEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -33));
            }

        } catch (Exception e) {
            Logger.debug(Strings.decodeSeedFirst((byte) -33, new byte[]{},new byte[]{}), e.getMessage());
        }
    }
}
