package backup;

import filefilter.BackupPolicy;

import java.io.File;

/**
 * Provide a common API for rotating files through
 * a series of backups.
 */
public class FileRotator{

    public static void validate(final BackupPolicy policy){
        final int maxBackupIndex = policy.getMaxBackups();
        if(maxBackupIndex < 0) {
            throw new IllegalArgumentException(
                    "Max backup index should not be less than 0");
        }
        if(maxBackupIndex == Integer.MAX_VALUE ){
            throw new IllegalArgumentException(
                    "Max backup index too big: " + maxBackupIndex
            );
        }
    }

    /**
     * Rotates backups based on the rotation strategy.
     */
    public static void rotate(final File original, BackupPolicy policy){
        final String logName = original.getName();
        final String fileDir = original.getParent();

        final int maxBackupIndex = policy.getMaxBackups();
        /*
        Rules:
        maxBackupIndex > 0  -> shift existing backups up by one index, dropping the oldest
        maxBackupIndex == 0 -> move the file to the first unused backup index
         */
        if(maxBackupIndex > 0 ){
            final File lastBackup = new File(
                    fileDir, policy.backupName(logName, maxBackupIndex)
            );
            //If last backup exists, remove it so we don't overflow.
            if(lastBackup.exists()){
                lastBackup.delete();
            }
            //Start at the second last backup an increment the index
            for(int i = maxBackupIndex - 1 ;i > 0; i--){
                final File logFile = new File(
                        fileDir, policy.backupName(logName, i)
                );
                //This file does not exist in this case.
                if(!logFile.exists()){
                    continue;
                }
                //If there is a file, increment the backup count
                logFile.renameTo(new File(
                        fileDir, policy.backupName(logName, i + 1)));
            }
            //The base file becomes the first backup
            original.renameTo(new File(
                        fileDir, policy.backupName(logName, 1)));
        }else if(maxBackupIndex == BackupPolicy.UNLIMITED_BACKUPS){
            for(int i = 1; i < Integer.MAX_VALUE; i++ ){
                final File toCheck = new File(
                        fileDir, policy.backupName(logName, i)
                );
                if(!toCheck.exists()){
                    original.renameTo(toCheck);
                    break;
                }
            }
        }
    }
}
