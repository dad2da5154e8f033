/*
 * Runnable that calls LaunchAdDisplay.instance.refresh when run, holding the LaunchDispatchTask
 * given at construction.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

class ExecTask implements Runnable {
    final LaunchDispatchTask owner;

    ExecTask(LaunchDispatchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LaunchAdDisplay.instance.refresh();
    }
}
