package agefilter;

import java.io.File;

/**
 * Decides whether a file is older
 * than a configured maximum age.
 */
public interface AgeAcceptor {
    boolean isExpired(final File candidate);
}
