package agefilter;

import java.io.File;

/**
 * A trivial age filter that never
 * identifies an expiring file.
 */
public class NeverAgeFilter implements AgeAcceptor {
    @Override
    public boolean isExpired(final File candidate){
        return false;
    }
}
