/*
 * Backup policy that passes the accept decision to the wrapped filter, names a backup by appending
 * its index (app.log with 1 gives app.log1), and keeps one backup.
 */
package backup;

import filefilter.AcceptFilter;
import filefilter.BackupPolicy;

import java.io.File;

public class BackupNamer implements BackupPolicy{
    private AcceptFilter filter;

    public BackupNamer(AcceptFilter filter){
        this.filter = filter;
    }

    @Override
    public String backupName(String original, final int index) {
        return original + index;
    }

    @Override
    public boolean accept(File file) {
        return filter.accept(file);
    }

    @Override
    public int getMaxBackups() {
        return 1;
    }
}
