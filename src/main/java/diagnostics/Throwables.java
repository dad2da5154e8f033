package diagnostics;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text of throwables.
 */
public final class Throwables {
    private Throwables() {
    }

    /**
     * @return The throwable's stack trace, causes included
     */
    public static String describe(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
