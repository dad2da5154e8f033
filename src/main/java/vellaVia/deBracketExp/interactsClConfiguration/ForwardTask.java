/*
 * Runnable that, when run, calls forward on the shared LaunchAdDisplay instance.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

class ForwardTask implements Runnable {
    final LaunchDispatchTask owner;

    ForwardTask(LaunchDispatchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LaunchAdDisplay.instance.forward();
    }
}
