/*
 * Sets the maximum text length of an edit field looked up by id in paneRegisterClass.editFields
 * when run; an unknown id is skipped.
 */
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
        InputModeEditText view = paneRegisterClass.editFields.get(viewId);
        if (view != null) {
            view.setMaxLength(value);
        }
    }
}
