/*
 * Runnable, posted when an edit box gains focus, that passes the box's id to the panel registry's
 * notifyPanel.
 */
package app.sellaVel.softwarePale;

class EditStartTask implements Runnable {
    final int panelId;

    EditStartTask(int id) {
        this.panelId = id;
    }

    @Override // java.lang.Runnable
    public void run() {
        paneRegisterClass.notifyPanel(this.panelId);
    }
}
