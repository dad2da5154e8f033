/*
 * Sends each line to every given printer in array order. An exception from one printer stops the
 * printers after it.
 */
package vellaVia.logging.core.appender;

import vellaVia.logging.core.printer.Printer;

/**
 * Hands each line to several printers.
 */
public class CompositeAppender implements Printer {
    private final Printer[] printers;

    public CompositeAppender(Printer... printers) {
        this.printers = printers;
    }

    @Override
    public void log(int level, String tag, String msg) {
        for (Printer printer : printers) {
            printer.log(level, tag, msg);
        }
    }
}
