/*
 * Static publish/subscribe hub: callers register a callback under a string key in one of several
 * per-event maps, and the matching notify, publish or run method later invokes every callback in
 * that map with the given value. Registration flows through addListener or addRunnable and
 * delivery through dispatchEvent or runRunnables, which log each step with an event label used
 * only in log lines. All maps and the attribution snapshot are static, so every caller in the
 * process shares them. Separately, reportInstallIds stores an attribution snapshot that
 * getCurrentState hands back without notifying anyone.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Consumer;
import java.util.function.Function;

public class EventBus {
    /**
     * Tag passed to every Logger call in the class, so registration, dispatch and failure lines
     * all appear under one tag.
     */
    private static final String logTag = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{});

    /**
     * The int is boxed to Integer for the Consumer<Integer> listeners; if none are registered,
     * only the dispatch log line is written.
     */
    public static void notifyMetricValue(int value) {
        dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), metricValueListeners, value);
    }

    public static void notifyPurchaseCount(int value) {
        dispatchEvent(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), purchaseCountListeners, value);
    }

    /**
     * The string goes through unchanged, null included, so listeners must cope with whatever the
     * caller passed.
     */
    public static void notifyStatusEvent(String value) {
        dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), statusEventListeners,
                value);
    }

    public static void notifyRefreshCount(int value) {
        dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), refreshCountListeners, value);
    }

    public static void notifyMetricName(String value) {
        dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), metricNameListeners, value);
    }

    public static void notifyRate(int value) {
        dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), rateListeners, value);
    }

    public static void notifySessionCount(int value) {
        dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), sessionCountListeners, value);
    }

    public static void notifyReportedEvent(String value) {
        dispatchEvent(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), reportedEventListeners, value);
    }

    public static void notifyLevel(int value) {
        dispatchEvent(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), levelListeners, value);
    }

    public static void notifyString(String value) {
        dispatchEvent(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), stringListeners, value);
    }

    /**
     * Holds nothing until reportInstallIds first runs, so getCurrentState returns null before
     * then.
     */
    private static AttributionData currentState = null;
    /**
     * One map per event kind, keyed by a caller-chosen key, so each key holds at most one callback
     * per event while different events keep separate key spaces. A listener added to one map never
     * sees values sent to another, and nothing in this class removes entries.
     */
    private static final HashMap<String, Consumer<String>> stringListeners = new HashMap();
    private static final HashMap<String, Consumer<String>> statListeners = new HashMap();
    private static final HashMap<String, Consumer<String>> reportedEventListeners = new HashMap();
    private static final HashMap<String, Consumer<String>> metricNameListeners = new HashMap();
    private static final HashMap<String, Consumer<Integer>> metricValueListeners = new HashMap();
    private static final HashMap<String, Consumer<AdImpressionData>> adImpressionListeners = new HashMap();
    private static final HashMap<String, Consumer<Integer>> sessionCountListeners = new HashMap();
    private static final HashMap<String, Consumer<Integer>> clickCountListeners = new HashMap();
    private static final HashMap<String, Consumer<Integer>> refreshCountListeners = new HashMap();
    /**
     * Unlike the other maps, these entries take no value; runActions fires them.
     */
    private static final HashMap<String, Runnable> actionRunnables = new HashMap();
    private static final HashMap<String, Consumer<Integer>> purchaseCountListeners = new HashMap();
    private static final HashMap<String, Consumer<Integer>> levelListeners = new HashMap();
    private static final HashMap<String, Consumer<Integer>> rateListeners = new HashMap();
    private static final HashMap<String, Consumer<EventPayload>> recordListeners = new HashMap();
    private static final HashMap<String, Consumer<String>> statusEventListeners = new HashMap();
    private static final HashMap<String, Consumer<String>> messageListeners = new HashMap();

    /**
     * Each add method only picks the target map and log label; replacement of an existing key and
     * the logging happen in addListener.
     */
    public static void addStatListener(String key, Consumer<String> listener) {
        addListener(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), statListeners, key, listener);
    }

    public static void addRateListener(String key, Consumer<Integer> listener) {
        addListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), rateListeners, key, listener);
    }

    public static void addLevelListener(String key, Consumer<Integer> listener) {
        addListener(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), levelListeners, key, listener);
    }

    public static void addStatusEventListener(String key, Consumer<String> listener) {
        addListener(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), statusEventListeners, key, listener);
    }

    public static void addRecordListener(String key, Consumer<EventPayload> listener) {
        addListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), recordListeners, key, listener);
    }

    public static void addMetricNameListener(String key, Consumer<String> listener) {
        addListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), metricNameListeners, key, listener);
    }

    public static void addMessageListener(String key, Consumer<String> listener) {
        addListener(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), messageListeners, key, listener);
    }

    public static void addPurchaseCountListener(String key, Consumer<Integer> listener) {
        addListener(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), purchaseCountListeners, key, listener);
    }

    public static void addStringListener(String key, Consumer<String> listener) {
        addListener(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), stringListeners, key, listener);
    }

    public static void addClickCountListener(String key, Consumer<Integer> listener) {
        addListener(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), clickCountListeners, key, listener);
    }

    /**
     * Uses addRunnable, which keeps the same one-entry-per-key rule as addListener.
     */
    public static void addAction(String key, Runnable action) {
        addRunnable(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), actionRunnables, key, action);
    }

    public static void addSessionCountListener(String key, Consumer<Integer> listener) {
        addListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), sessionCountListeners, key, listener);
    }

    public static void addMetricValueListener(String key, Consumer<Integer> listener) {
        addListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), metricValueListeners, key, listener);
    }

    public static void addReportedEventListener(String key, Consumer<String> listener) {
        addListener(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), reportedEventListeners, key, listener);
    }

    public static void addAdImpressionListener(String key, Consumer<AdImpressionData> listener) {
        addListener(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), adImpressionListeners, key, listener);
    }

    public static void addRefreshCountListener(String key, Consumer<Integer> listener) {
        addListener(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), refreshCountListeners, key, listener);
    }

    /**
     * Runs every registered action once per call; actions stay registered, so calling again runs
     * them all again.
     */
    public static void runActions() {
        runRunnables(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), actionRunnables);
    }

    public static void notifyMessage(String value) {
        dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), messageListeners, value);
    }

    public static void notifyClickCount(int value) {
        dispatchEvent(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), clickCountListeners, value);
    }

    public static void notifyStat(String value) {
        dispatchEvent(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}), statListeners, value);
    }

    public static void notifyAdImpression(AdImpressionData value) {
        dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110), adImpressionListeners, value);
    }

    /**
     * The boxed Double score is unboxed into the primitive double field, so a null score throws
     * NullPointerException here before any listener runs; the string fields may be null.
     */
    public static void publishRecord(String name, String source, String description, Double score, String category) {
        EventPayload payload = new EventPayload();
        payload.name = name;
        payload.source = source;
        payload.description = description;
        payload.score = score;
        payload.category = category;
        // Each record listener receives this same payload instance, so a change one listener makes
        // to its fields is visible to listeners that run after it.
        dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}), recordListeners, payload);
    }

    /**
     * Builds a fresh AttributionData and swaps the reference in one assignment instead of editing
     * the old object, so an instance obtained earlier from getCurrentState keeps its previous
     * values.
     */
    public static void reportInstallIds(String status, String eventToken, String trackerToken) {
        AttributionData state = new AttributionData();
        state.status = status;
        state.eventToken = eventToken;
        state.trackerToken = trackerToken;
        currentState = state;
    }

    // Registering under an existing key replaces the previous entry.
    private static <T> void addFilter(String event, HashMap<String, Function<T, Boolean>> filters, String key, Function<T, Boolean> filter) {
        // Filters differ from listeners only in returning a Boolean, which dispatchFilters
        // collects.
        Logger.error(logTag, Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}) + event + " " + key);
        if (filters.containsKey(key)) {
            filters.remove(key);
        }

        filters.put(key, filter);
    }

    /**
     * A second registration under an existing key discards the earlier listener without any notice
     * beyond the log line, so two callers using the same key on one event silently override each
     * other.
     */
    private static <T> void addListener(String event, HashMap<String, Consumer<T>> listeners, String key, Consumer<T> listener) {
        Logger.error(logTag, Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}) + event + " " + key);
        if (listeners.containsKey(key)) {
            listeners.remove(key);
        }

        listeners.put(key, listener);
    }

    /**
     * Same replace-by-key behaviour as addListener, applied to the action map.
     */
    private static void addRunnable(String event, HashMap<String, Runnable> runnables, String key, Runnable runnable) {
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + event + " " + key);
        if (runnables.containsKey(key)) {
            runnables.remove(key);
        }

        runnables.put(key, runnable);
    }

    // A failing listener is logged and does not stop the others.
    private static <T> void dispatchEvent(String event, HashMap<String, Consumer<T>> listeners, T payload) {
        // The loop walks the live key set, so a listener that registers on the same map during
        // dispatch changes the map and makes the next iterator.next() throw
        // ConcurrentModificationException; that happens outside the try and escapes to the notify
        // caller.
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + event);
        // HashMap iteration has no defined order, so listeners must not rely on running before or
        // after one another.
        Iterator iterator = listeners.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            Consumer listener = listeners.get(key);
            // HashMap accepts null values, so a null registered listener is skipped instead of
            // being called.
            if (listener != null) {
                try {
                    // The same payload object reaches every listener.
                    listener.accept(payload);
                } catch (Exception e) {
                    // Only Exception is caught, so an Error from a listener still propagates and
                    // ends the loop; the log keeps the message but not the stack trace.
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}) + event + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + e.getMessage());
                }
            }
        }

    }

    // Returns true if any filter accepted the payload.
    private static <T> boolean dispatchFilters(String event, HashMap<String, Function<T, Boolean>> filters, T payload) {
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + event);
        // Starting at false means an empty filter map, or one whose filters all fail, yields
        // false.
        boolean accepted = false;
        Iterator iterator = filters.keySet().iterator();

        // No short-circuit: every filter runs even after one has already accepted, so side effects
        // in filters always happen.
        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            Function filter = filters.get(key);
            if (filter != null) {
                try {
                    // A filter returning null fails the Boolean unboxing with
                    // NullPointerException, which the catch below handles like any other failure,
                    // leaving accepted unchanged.
                    if ((Boolean)filter.apply(payload)) {
                        accepted = true;
                    }
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}) + event + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + e.getMessage());
                }
            }
        }

        return accepted;
    }

    private static <T> void runRunnables(String event, HashMap<String, Runnable> runnables) {
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + event);
        Iterator iterator = runnables.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            Runnable runnable = runnables.get(key);
            if (runnable != null) {
                // As in dispatchEvent, a failing action is logged and the remaining actions still
                // run; an Error is not caught.
                try {
                    runnable.run();
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}) + event + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + e.getMessage());
                }
            }
        }

    }

    /**
     * Callers must handle null; the returned object is the stored instance itself, not a copy.
     */
    public static AttributionData getCurrentState() {
        return currentState;
    }
}
