/*
 * Runnable that passes text typed on the keyboard to its owner's renderer, which inserts it in the
 * engine.
 */
package app.sellaVel.softwarePale;

class InsertTextTask implements Runnable {
    final childDi owner;
    final String text;

    InsertTextTask(childDi owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        owner.renderer.insertText(text);
    }
}
