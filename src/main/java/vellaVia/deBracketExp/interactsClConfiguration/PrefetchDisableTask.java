/*
 * Calls disable on the PrefetchManager given at construction, when posted and run.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

class PrefetchDisableTask implements Runnable {
    final PrefetchManager host;

    PrefetchDisableTask(PrefetchManager manager) {
        host = manager;
    }

    @Override
    public void run() {
        host.disable();
    }
}
