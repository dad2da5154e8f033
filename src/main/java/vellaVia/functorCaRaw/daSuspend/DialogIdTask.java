/*
 * Sets radFlagArr.dialogId to the stored value when run, on whichever thread runs the task.
 */
package vellaVia.functorCaRaw.daSuspend;

class DialogIdTask implements Runnable {
    final int value;

    DialogIdTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        radFlagArr.dialogId = value;
    }
}
