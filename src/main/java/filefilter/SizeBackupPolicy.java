package filefilter;

import java.io.File;

/**
 * Triggers rotation when the file size
 * of the base log file exceeds a certain threshold.
 */
public class SizeBackupPolicy extends BasePolicy {
    private long maxLength;
    private int maxBackups;

    public SizeBackupPolicy(final long maxLength, final int maxBackups){
        this.maxLength = maxLength;
        this.maxBackups = maxBackups;
    }

    @Override
    public boolean accept(final File file){
        return file.length() > this.maxLength;
    }

    @Override
    public int getMaxBackups() {
        return this.maxBackups;
    }
}
