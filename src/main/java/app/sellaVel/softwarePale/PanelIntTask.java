package app.sellaVel.softwarePale;

class PanelIntTask implements Runnable {
    final int panelId;

    PanelIntTask(int id) {
        this.panelId = id;
    }

    @Override // java.lang.Runnable
    public void run() {
        paneRegisterClass.notifyPanel(this.panelId);
    }
}
