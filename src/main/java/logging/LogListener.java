package logging;

/**
 * Interface representing a log event listener.
 */
public interface LogListener {
    void onEvent(String tag, Integer level, String message);
}
