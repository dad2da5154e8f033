package agefilter;

import java.io.File;

/**
 * File Age Filter expires files
 * when they get older than a specified Age.
 */
public class AgeFilter implements  AgeAcceptor{

    private long maxAge;

    /**
     * Constructor for AgeFilter
     *
     * @param maxAge the maximum file age in miliseconds.
     */
    public AgeFilter(long maxAge){
        this.maxAge = maxAge;
    }

    @Override
    public boolean isExpired(final File candidate){
        final long difference = System.currentTimeMillis() - candidate.lastModified();
        return difference > this.maxAge;
    }


}
