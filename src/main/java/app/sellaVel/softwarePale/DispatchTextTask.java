package app.sellaVel.softwarePale;

class DispatchTextTask implements Runnable {
    final EditFieldFocusListener owner;
    final String text;

    DispatchTextTask(EditFieldFocusListener owner2, String text2) {
        this.owner = owner2;
        this.text = text2;
    }

    @Override // java.lang.Runnable
    public void run() {
        EditFieldFocusListener listener = this.owner;
        paneRegisterClass.sendText(listener.creator.key, this.text, listener.edit.state);
    }
}
