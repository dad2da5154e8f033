/*
 * Static file helpers that read a whole file into a String, using a charset name decoded at run
 * time, and create a directory path when it is absent.
 */
package app.sellaVel.softwarePale;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {

    private static String TAG = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xC0, new byte[]{});

    public static String readFile(String path) {
        File file = new File(path);

        // A missing file returns null, the same result as any exception caught below.
        if (!file.exists()) {
            return null;
        }

        try {
            FileInputStream fis = new FileInputStream(file);

            byte[] bt = new byte[fis.available()];
            fis.read(bt);
            fis.close();

            return new String(bt, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xC0));
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            return null;
        }
    }

    public static void makeDirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
        }
    }
}
