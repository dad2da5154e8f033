/*
 * Runs the activity's startup sequence in a fixed order. It builds the GL config attributes and
 * initializes the activity, then gives the shared slAssociative.instance a new MessageHandler and
 * hands that instance to recoCleanup and parallelStl. AppState messages are sent before and after
 * the chain-function and pane-register objects are built around the activity's root layout.
 */
package app.sellaVel.softwarePale;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;

import app.resources.Strings;

class StartupTask implements Runnable {
    final slAssociative activity;

    StartupTask(slAssociative activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.glConfigAttributes = slAssociative.createDelegation();
        activity.initialize();
        slAssociative.instance.messageHandler = new MessageHandler(slAssociative.instance);

        recoCleanup.init(slAssociative.instance);
        parallelStl.init(slAssociative.instance);

        AppState.getInstance().sendWithContext(activity.getApplicationContext(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 36, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 36));
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 36, new byte[]{}), Strings.decodeSeedFirst((byte) 36, new byte[]{}, new byte[]{}));

        // Both objects are created only when absent, so running this task again keeps the existing
        // ones.
        if (activity.chainFunction == null)
            activity.chainFunction = new chainFunctionInst(slAssociative.instance, activity.rootLayout);

        if (activity.paneRegister == null) {
            activity.paneRegister = new paneRegisterClass(activity.rootLayout);
        }

        AppState.getInstance().sendWithContext(activity.getApplicationContext(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 36, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 36, new byte[]{}));
    }
}
