package filefilter;

/**
 * Implement default Backup naming policies for subclasses.
 */
public abstract class BasePolicy implements  BackupPolicy{
    @Override
    public String backupName(String originalName, final int index){
        //Roughly:
        // logfile.txt -> logfile.txt1 -> logfile.txt2 -> and so on
        return originalName + index;
    }
}
