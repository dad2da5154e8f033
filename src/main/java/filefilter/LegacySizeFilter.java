/*
 * Accepts files strictly longer than maxLength bytes; a missing file has length 0, so a
 * non-negative limit rejects it.
 */
package filefilter;

import java.io.File;

/**
 * Size-based file filter.
 */

@Deprecated
public class LegacySizeFilter implements AcceptFilter{
    private long maxLength;

    public LegacySizeFilter(long maxLength){
        this.maxLength = maxLength;
    }

    @Override
    public boolean accept(File file){
        return file.length() > this.maxLength;
    }
}
