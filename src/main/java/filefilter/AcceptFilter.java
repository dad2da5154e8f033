package filefilter;

import java.io.File;

/**
 * Skeleton interface for internally used file inclusion filter.
 */
public interface AcceptFilter {
    /**
     * Evaluate file.
     */
    boolean accept(File file);
}
