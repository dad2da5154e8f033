package app.sellaVel.softwarePale;

class SetMaxLengthTask implements Runnable {
    final int viewId;
    final int value;

    SetMaxLengthTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        InputField view = (InputField) ViewRegistry.views.get(viewId);
        if (view != null) {
            view.setMaxLength(value);
        }
    }
}
