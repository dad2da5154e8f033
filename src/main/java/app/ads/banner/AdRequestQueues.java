/*
 * Groups ad slots of type T into two blocking queues, pending and retry, plus a plain list of
 * completed slots; all three fields are public and mutable.
 */
package app.ads.banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class AdRequestQueues<T> {
    public LinkedBlockingQueue<AdSlot<T>> pendingRequests = new LinkedBlockingQueue<>();
    public LinkedBlockingQueue<AdSlot<T>> retryRequests = new LinkedBlockingQueue<>();
    public List<AdSlot<T>> completedRequests = new ArrayList<>();
}
