package app.sellaVel.softwarePale;

class DispatchTextTask implements Runnable {
    final EditBoxFocusListener owner;
    final String text;

    DispatchTextTask(EditBoxFocusListener owner2, String text2) {
        this.owner = owner2;
        this.text = text2;
    }

    @Override // java.lang.Runnable
    public void run() {
        EditBoxFocusListener childHost = this.owner;
        paneRegisterClass.sendText(childHost.creator.key, this.text, childHost.edit.state);
    }
}
