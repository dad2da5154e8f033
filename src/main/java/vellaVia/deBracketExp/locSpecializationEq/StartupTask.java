/*
 * Runs the launch sequence for a LaunchActivity. The steps are service initialization, attaching
 * the activity to Reporter, then MediationHub's overlay and SDK start calls, each followed by an
 * AppState message sent with the application context. The first two steps sit in separate try
 * blocks, so a Throwable from either is logged and dispatched as an event with its message, and
 * the sequence continues. The later steps have no guard, so a failure there stops the remaining
 * calls.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.Reporter;
import vellaVia.deBracketExp.interactsClConfiguration.MediationHub;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;

import app.resources.Strings;

class StartupTask implements Runnable {

    final LaunchActivity activity;

    StartupTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Catching Throwable rather than Exception also keeps Errors raised during
            // initialization from aborting startup.
            activity.initServices();
        } catch (Throwable th) {
            Logger.debug(Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}), Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}) + th.getMessage());
            signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 61), Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}) + th.getMessage());
        }
        try {
            Logger.error(Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}), Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}));
            // This runs even when initServices failed, since its try block is independent of the
            // first.
            Reporter.attachActivity(activity);
        } catch (Throwable th) {
            Logger.debug(Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 61) + th.getMessage());
            signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 61), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 61) + th.getMessage());
        }
        Logger.error(Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}), Strings.decodeSeedFirst((byte) 61, new byte[]{}, new byte[]{}));
        // From here on nothing is caught, so an exception propagates out of run and skips every
        // later call.
        MediationHub.overlaysShown(activity);
        AppState.getInstance().sendWithContext(activity.getApplicationContext(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 61), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 61, new byte[]{}));
        MediationHub.sdkStarted(activity);
        AppState.getInstance().sendWithContext(activity.getApplicationContext(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 61), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 61, new byte[]{}));
    }
}
