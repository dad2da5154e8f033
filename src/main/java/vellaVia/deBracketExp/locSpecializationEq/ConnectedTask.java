/*
 * Runs scrCompiler.arrayExprDer as a task, for the connected event of a billing handler.
 */
package vellaVia.deBracketExp.locSpecializationEq;

class ConnectedTask implements Runnable {

    final BillingEventHandler host;

    ConnectedTask(BillingEventHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        scrCompiler.arrayExprDer();
    }
}
