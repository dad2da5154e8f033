/*
 * Hands text produced by a ClipboardReadTask to initializeFieldLink.moduDeferBuild when the task
 * is run.
 */
package vellaVia.functorCaRaw.daSuspend;

class ClipboardResultTask implements Runnable {
    final ClipboardReadTask owner;

    final String text;

    ClipboardResultTask(ClipboardReadTask owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        initializeFieldLink.moduDeferBuild(text);
    }

}
