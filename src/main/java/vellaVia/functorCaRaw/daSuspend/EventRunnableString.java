/*
 * Holds two strings so initializeFieldLink.dispatchEvent can be invoked later, when an executor
 * calls run().
 */
package vellaVia.functorCaRaw.daSuspend;

class EventRunnableString implements Runnable {
    final String first;
    final String second;

    EventRunnableString(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        initializeFieldLink.dispatchEvent(first, second);
    }
}
