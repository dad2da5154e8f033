package filefilter;

/**
 * Provide a common API for naming and filtering files.
 */
public interface BackupPolicy  extends AcceptFilter{
    static final int UNLIMITED_BACKUPS = 0;
    /**
     * Get the backup name for the base logfile at the given index.
     */
    String backupName(String originalName, int index);

    /**
     * Get number of max backups. 0 means backups are numbered without limit.
     */
    int getMaxBackups();

}
