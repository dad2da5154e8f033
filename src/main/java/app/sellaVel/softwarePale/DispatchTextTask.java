/*
 * When run, passes the stored text to paneRegisterClass.sendText along with the owner's creator
 * key and the edit field's last action, both read at run time.
 */
package app.sellaVel.softwarePale;

class DispatchTextTask implements Runnable {
    final EditBoxFocusListener owner;
    final String text;

    DispatchTextTask(EditBoxFocusListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        paneRegisterClass.sendText(this.owner.creator.key, this.text, this.owner.edit.lastAction);
    }
}
