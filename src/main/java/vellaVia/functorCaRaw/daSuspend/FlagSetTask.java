package vellaVia.functorCaRaw.daSuspend;

class FlagSetTask implements Runnable {
    final int value;

    FlagSetTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        radFlagArr.dialogId = value;
    }
}
