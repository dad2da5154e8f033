/*
 * Static file and stream helpers: readers that turn streams, assets or paths into text or bytes,
 * writers for bitmaps and byte arrays, a channel-based file copy, and lookups of app-specific
 * external directories. Most readers and writers release their streams through closeQuietly, which
 * closes every stream it is given and rethrows only the first close failure afterwards.
 * readAssetAsString and readFileAsString open a stream, wrap any open failure in a
 * RuntimeException, and hand the stream to readStream. getExternalDir depends on
 * Logger.getContext() to reach the app's external files directory.
 */
package vellaVia.deBracketExp.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.resources.Strings;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils {

    /**
     * Each line gets a trailing newline, so "a\nb" comes back as "a\nb\n" and text without a final
     * newline gains one. Read errors are swallowed and whatever was collected so far is returned;
     * null comes back only for null input.
     */
    public static String readStream(InputStream in) {
        if (in == null)
            return null;
        BufferedReader br = null;
        StringBuilder builder = null;

        try {
            br = new BufferedReader(new InputStreamReader(in));
            builder = new StringBuilder();
            String line;

            while ((line = br.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (Exception e) {

        } finally {
            // Closes the caller's stream, so the stream is used up by this call.
            closeQuietly(in);
        }
        return builder != null ? builder.toString() : null;
    }

    /**
     * Writes PNG through an 8 KB buffer, and PNG compression ignores the quality value of 70.
     * Returns false for a null bitmap or for a path that cannot be opened.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null)
            return false;
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(path), 8192);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 70, os);
        } catch (FileNotFoundException e) {

        } finally {
            closeQuietly(os);
        }
        return false;
    }

    /**
     * Copies from position 0 through the source channel's size in one transferTo call; neither
     * stream is closed here.
     */
    public static void copyChannel(FileInputStream fi, FileOutputStream fo) throws IOException {
        FileChannel fic = fi.getChannel(), foc = fo.getChannel();
        fic.transferTo(0, fic.size(), foc);
    }

    /**
     * Returns silently when the source is missing or the target is null. Any failure while
     * creating, opening or copying becomes a RuntimeException, and both streams are closed in
     * every case.
     */
    public static void copyFile(File source, File target) {
        if (source == null || !source.exists()) return;
        if (target == null) return;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (!target.exists()) {
                target.createNewFile();
            }
            fis = new FileInputStream(source);
            fos = new FileOutputStream(target);
            copyChannel(fis, fos);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getClass().getName(), e);
        } finally {
            closeQuietly(fis, fos);
        }
    }

    /**
     * Null arrays, empty arrays and null entries are skipped.
     */
    public static void closeQuietly(Closeable... streams) {
        if (streams == null || streams.length <= 0)
            return;

        // Holding the first failure until the loop ends lets every remaining stream be closed
        // before the exception is thrown.
        RuntimeException failure = null;
        for (Closeable cs : streams) {
            if (cs != null) {
                try {
                    cs.close();
                } catch (IOException e) {
                    if (failure == null)
                        failure = new RuntimeException(FileUtils.class.getClass().getName(), e);
                }
            }
        }
        if (failure != null)
            throw failure;
    }

    /**
     * The returned directory sits under the app's external files directory, and the path ends with
     * a separator. The result of mkdirs is not checked, so an existing directory and one that
     * could not be created both return a File the same way.
     */
    public static File getExternalDir(String name) {
        String path = Logger.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + name + File.separator;
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }

    public static boolean checkExternalStorageState() {
        // Returns true only when the decoded constant exactly matches the current external storage
        // state.
        return Strings.decodeWithKeyFirst(new byte[]{}, (byte) 28, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    /**
     * Creation errors are ignored and an existing file is left untouched, so the returned File may
     * or may not exist on disk.
     */
    public static File createFile(String dirName, String fileName) {
        File file = new File(getExternalDirPath(dirName), fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        return file;
    }

    public static String readAssetAsString(Context context, String name) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(name);
        } catch (Exception e) {
            // The failure message embeds the asset name; on success readStream reads the text and
            // closes the stream.
            throw new RuntimeException(FileUtils.class.getName() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + name + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28));
        }
        return readStream(is);
    }

    public static String getExternalDirPath(String name) {
        return getExternalDir(name).getAbsolutePath();
    }

    /**
     * Queries the content provider with an empty projection and reads one named column from the
     * first row as a file path.
     */
    @SuppressLint("NewApi")
    public static File getRealPathFromUri(Activity activity, Uri contentUri) {
        // Before Honeycomb the query goes through Activity.managedQuery; later versions use a
        // CursorLoader whose loadInBackground runs synchronously on the calling thread.
        if (DeviceSecurityUtils.getSdkVersion() < Build.VERSION_CODES.HONEYCOMB) {
            Cursor cursor = activity.managedQuery(contentUri, new String[]{}, null, null,null);
            int columnIndex = cursor.getColumnIndexOrThrow(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28));
            cursor.moveToFirst();
            String path = cursor.getString(columnIndex);

            return new File(path);
        } else {
            CursorLoader cursorLoader = new CursorLoader(
                    activity,
                    contentUri, new String[]{}, null, null, null);
            Cursor cursor = cursorLoader.loadInBackground();
            int columnIndex = cursor.getColumnIndexOrThrow(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28));
            cursor.moveToFirst();
            String path = cursor.getString(columnIndex);

            return new File(path);
        }

    }

    /**
     * Reads in 100-byte chunks until read returns 0 or -1; an IOException stops reading and keeps
     * the bytes gathered so far. The stream is left open.
     */
    public static final byte[] readBytes(InputStream is) {
        if (is == null)
            return null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[100];
        int len = 0;
        try {
            while ((len = is.read(buf, 0, 100)) > 0) {
                outputStream.write(buf, 0, len);
            }
        } catch (IOException e) {
        }
        return outputStream.toByteArray();
    }

    public static String readFileAsString(String strPath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(strPath);
        } catch (Exception e) {
            // The failure message embeds the path; on success readStream reads the text and closes
            // the file stream.
            throw new RuntimeException(FileUtils.class.getName() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + strPath + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28));
        }
        return readStream(fis);
    }

    /**
     * Creates the directory tree, then writes only when the file does not already exist. An
     * existing file is therefore kept unchanged and the call does nothing. Bytes are copied
     * through a 1 KB buffer, and any write failure becomes a RuntimeException after both streams
     * are closed.
     */
    public static void writeBytesToFile(byte[] fileBytes, String dirFolder, String name) {
        File dir = new File(dirFolder);
        dir.mkdirs();
        File file = new File(dirFolder, name);
        OutputStream out = null;
        InputStream in = new ByteArrayInputStream(fileBytes);

        if (!file.exists()) {
            try {
                file.createNewFile();
                out = new FileOutputStream(file);
                byte buf[] = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1)
                    out.write(buf, 0, len);
                out.flush();
            } catch (Exception e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            } finally {
                closeQuietly(in, out);
            }
        }
    }
}
