package vellaVia.logging.core.printer.file.naming;

/**
 * Names the file a file printer writes to.
 */
public interface FileNameGenerator {
    /**
     * @return true when the name may change between two lines, so that it is asked again before each line
     */
    boolean shouldRotate();

    String generateName(int level, long millis);
}
