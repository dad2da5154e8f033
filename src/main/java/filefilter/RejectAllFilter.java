package filefilter;

import java.io.File;

/**
 * Provide a filter that rejects all files.
 */
public class RejectAllFilter implements AcceptFilter{

    @Override
    public boolean accept(File file){
        return false;
    }

}
