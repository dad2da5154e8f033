/*
 * Replaces the text of an edit field looked up by id and puts the caret at the end; an unknown id
 * is skipped.
 */
package app.sellaVel.softwarePale;

class SetTextTask implements Runnable {
    final int viewId;
    final String text;

    SetTextTask(int viewId, String text) {
        this.viewId = viewId;
        this.text = text;
    }

    @Override
    public void run() {
        InputModeEditText view = paneRegisterClass.editFields.get(viewId);
        if (view != null) {
            // The flag is set before setText so it is already on while the text changes.
            view.setTextSetByEngine(true);
            view.setText(text);
            view.setSelection(view.getText().length());
        }
    }
}
