/*
 * Packs two strings and a count into a Runnable so initializeFieldLink.dispatchCountedEvent can be
 * invoked later by any executor.
 */
package vellaVia.functorCaRaw.daSuspend;

class EventRunnableFull implements Runnable {
    final String first;
    final String second;
    final int count;

    EventRunnableFull(String first, String second, int count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }

    @Override
    public void run() {
        // The fields are final, so every run forwards the values fixed at construction.
        initializeFieldLink.dispatchCountedEvent(first, second, count);
    }
}
