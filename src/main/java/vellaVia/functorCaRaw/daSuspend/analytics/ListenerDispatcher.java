/*
 * Keeps one static map of named AbstractEventListener objects and sends each static dispatch call
 * on to the listener method of the same name. addListener fills the map, and each dispatch method
 * walks its entries, skips null values and logs a failure together with that listener's key.
 * Nothing is queued, so a listener registered after a dispatch misses that event. The map is a
 * plain HashMap with no locking, so registration and dispatch are meant for one thread. Adding a
 * new key from inside a callback makes the iterator throw ConcurrentModificationException outside
 * the try.
 */
package vellaVia.functorCaRaw.daSuspend.analytics;

import android.app.Activity;
import android.text.TextUtils;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards every call to all registered {@link AbstractEventListener} objects.
 * An exception thrown by one listener is logged and does not stop the others.
 */
public class ListenerDispatcher {

    /**
     * Tag for every Logger.debug call in this class, computed once when the class loads.
     */
    private static final String logTag = Strings.decodeSeedFirst((byte) -96, new byte[]{}, new byte[]{});
    /**
     * Keyed by the name given to addListener. A second registration under the same key replaces
     * the first, so each key holds one listener. HashMap iteration order is undefined, so
     * listeners must not depend on being called before or after one another.
     */
    private static HashMap<String, AbstractEventListener> listeners = new HashMap<>();

    public static void dispatchMessage(String message) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            // Values only come from addListener, which rejects null, so this guard is not reached
            // by normal use.
            if (listener != null) {
                try {
                    // A listener that does not override dispatchMessage runs the empty default
                    // body.
                    listener.dispatchMessage(message);
                } catch (Exception e) {
                    // The key is appended so the log shows which listener failed. Only Exception
                    // is caught, so an Error from a listener still leaves the loop and the
                    // remaining listeners are skipped.
                    Logger.debug(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -96) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty key. So addListener("", l),
     * addListener(null, l) and addListener("k", null) each log and leave the map unchanged instead
     * of throwing.
     */
    public static void addListener(String key, AbstractEventListener listener) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            listeners.put(key, listener);
        } else {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -96, new byte[]{}));
        }
    }

    /**
     * dispatchActivityResumed is abstract in the listener, so every registered listener supplies
     * its own handling.
     */
    public static void dispatchActivityResumed(Activity activity) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchActivityResumed(activity);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -96) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The key argument reaches the listener as its token parameter, and the duration is passed on
     * unchanged.
     */
    public static void dispatchTimedEvent(String key, long duration) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchTimedEvent(key, duration);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -96, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Listeners without an override ignore key/value pairs.
     */
    public static void dispatchKeyValue(String key, String val) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchKeyValue(key, val);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -96) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Abstract on the listener side, like dispatchActivityResumed and dispatchCode.
     */
    public static void dispatchResult(String key, String result) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchResult(key, result);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -96, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The message goes only to listeners. The dispatcher itself does not log it.
     */
    public static void dispatchError(String errorMessage) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchError(errorMessage);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -96, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The int code is passed through as given, with no range check.
     */
    public static void dispatchCode(String key, int code) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchCode(key, code);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -96) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Same pattern as dispatchKeyValue, but routed to the separate dispatchAttribute callback.
     */
    public static void dispatchAttribute(String key, String val) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchAttribute(key, val);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -96, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * dispatchActivityPaused, dispatchActivityStopped and dispatchActivityDestroyed have no-op
     * defaults, so they reach only listeners that override them.
     */
    public static void dispatchActivityPaused(Activity activity) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchActivityPaused(activity);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeSeedFirst((byte) -96, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void dispatchActivityStopped(Activity activity) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchActivityStopped(activity);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -96, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The Activity is handed over as given. Any listener holding it past this call keeps a
     * destroyed Activity reachable.
     */
    public static void dispatchActivityDestroyed(Activity activity) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchActivityDestroyed(activity);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeSeedFirst((byte) -96, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The name is forwarded as given. Null and empty values are not checked here.
     */
    public static void dispatchName(String name) {
        for (Map.Entry<String, AbstractEventListener> entry : listeners.entrySet()) {
            AbstractEventListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.dispatchName(name);
                } catch (Exception e) {
                    Logger.debug(logTag, Strings.decodeSeedFirst((byte) -96, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }
}
