package vellaVia.logging.core.printer;

/** Prints one log line somewhere. */
public interface Printer {

    void log(int level, String tag, String msg);
}
