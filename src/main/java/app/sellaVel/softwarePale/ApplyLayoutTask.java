/*
 * Captures a text field's content and input settings when built and, when run, passes them all to
 * applyLayout on the shared immutableDereference.instance. As a Runnable, the call can be handed
 * to a handler or executor and run later.
 */
package app.sellaVel.softwarePale;

class ApplyLayoutTask implements Runnable {
    final String text;
    final int maxLength;
    final boolean multiLine;
    final boolean confirmHold;
    final String imeAction;
    final String inputType;

    ApplyLayoutTask(String text, int maxLength, boolean multiLine, boolean confirmHold, String imeAction, String inputType) {
        this.text = text;
        this.maxLength = maxLength;
        this.multiLine = multiLine;
        this.confirmHold = confirmHold;
        this.imeAction = imeAction;
        this.inputType = inputType;
    }

    @Override
    public void run() {
        // The static instance is read when run executes, not when the task is built, so it has to
        // be set by then.
        immutableDereference.instance.applyLayout(text, maxLength, multiLine, confirmHold, imeAction, inputType);
    }
}
