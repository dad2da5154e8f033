/*
 * Static entry points that post work to MediationHub and handle a hash-guarded counter transfer.
 * clipboardClassModifier, qualifiedTe and mechanismPreprocessorRval each post a task, and
 * qualifiedTe adds a DELAY_MS delay. resumeTransfer applies a transfer at once when clickDuration
 * is zero. Otherwise it goes on only if the value recoCleanup returns for respValue equals an md5
 * built around clickDuration. applyTransfer and the checked branch both give flagResolve a new md5
 * built around retryCount, so the next check has to match that count.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.annotation.SuppressLint;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.sellaVel.softwarePale.recoCleanup;

import app.resources.Strings;

public class enclDefBrea extends RewardClassNameHolder {
    /**
     * Delay passed to MediationHub.post when qualifiedTe posts ForwardingRunnable.
     */
    private static final int DELAY_MS = 5000;
    private static String logTag = "vellaVia.deBracketExp.interactsClConfiguration.enclDefBrea";
    private static boolean initialized = false;

    @SuppressLint("NamingConventionWarning")
    public static void bandwidthOpaqSuspend() {

    }

    @SuppressLint("NamingConventionWarning")
    public static boolean middlewareBenefit() {
        return false;
    }

    @SuppressLint("NamingConventionWarning")
    public static void staImplementationSt() {

    }

    @SuppressLint("NamingConventionWarning")
    public static void clipboardClassModifier() {
        Logger.info(logTag, Strings.decodeSeedFirst((byte) 21, new byte[]{}, new byte[]{}));
        MediationHub.post(new CurrentActivityTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void qualifiedTe() {
        MediationHub.post(new ForwardingRunnable(), DELAY_MS);
    }

    @SuppressLint("NamingConventionWarning")
    public static void regChImmu() {
    }

    /**
     * A mismatched hash, or a retryCount below clickDuration, leaves everything unchanged. An
     * exception is logged by message only.
     */
    public static void resumeTransfer(final int timestamp, final int retryCount, final int clickDuration, final String respValue, final String assignSessionId, final String clickWidthPixels) {
        try {
            if (clickDuration == 0) {
                applyTransfer(timestamp, retryCount, respValue, assignSessionId, clickWidthPixels);
            } else if (recoCleanup.passInvoke(respValue, "").equals(AppProfile.md5(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 21, new byte[]{}) + clickDuration + Strings.decodeSeedFirst((byte) 21, new byte[]{}, new byte[]{})))) {
                // Only proceeds when the stored hash matches and enough has accumulated
                if (retryCount >= clickDuration) {
                    // For example clickDuration 5 and retryCount 8 record 8 and re-hash with 8,
                    // then dispatch and post the difference 3.
                    recoCleanup.onlinePlacementDatagram(assignSessionId, retryCount);
                    recoCleanup.flagResolve(respValue, AppProfile.md5(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 21, new byte[]{}) + retryCount + Strings.decodeSeedFirst((byte) 21, new byte[]{}, new byte[]{})));

                    signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 21), (retryCount - clickDuration) + "");
                    initializeFieldLink.postEvent(Strings.decodeSeedFirst((byte) 21, new byte[]{}, new byte[]{}), clickWidthPixels, retryCount - clickDuration);
                }
            }
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
    }

    private static void cleanupStub() {
    }

    static void runCleanup() {
        cleanupStub();
    }

    private static void emptyStub() {
    }

    /**
     * retryCount sets the new hash and is stored with assignSessionId, and timestamp is posted
     * only when positive, so zero or a negative value sends no event.
     */
    public static void applyTransfer(final int timestamp, final int retryCount, final String respValue, final String assignSessionId, final String clickWidthPixels) {
        recoCleanup.flagResolve(respValue, AppProfile.md5(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 21, new byte[]{}) + retryCount + Strings.decodeSeedFirst((byte) 21, new byte[]{}, new byte[]{})));
        recoCleanup.onlinePlacementDatagram(assignSessionId, retryCount);
        if (timestamp > 0) {
            initializeFieldLink.postEvent(Strings.decodeSeedFirst((byte) 21, new byte[]{}, new byte[]{}), clickWidthPixels, timestamp);
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void mechanismPreprocessorRval() {
        MediationHub.post(new HashCheckTask());
    }
}
