package vellaVia.logging.core.printer.file.naming;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log file per day, named after the date of its lines.
 */
public class DateFileNameGenerator implements FileNameGenerator {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    public boolean shouldRotate() {
        return true;
    }

    @Override
    public synchronized String generateName(int level, long millis) {
        return dateFormat.format(new Date(millis));
    }
}
