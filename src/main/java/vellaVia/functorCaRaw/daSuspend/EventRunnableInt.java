/*
 * Defers a call to initializeFieldLink.suspendOperation by holding its name and code until run()
 * is invoked.
 */
package vellaVia.functorCaRaw.daSuspend;

class EventRunnableInt implements Runnable {
    final String operationName;
    final int operationCode;

    EventRunnableInt(String operationName, int operationCode) {
        this.operationName = operationName;
        this.operationCode = operationCode;
    }

    @Override
    public void run() {
        // Each run repeats the call with the same arguments.
        initializeFieldLink.suspendOperation(operationName, operationCode);
    }
}
