/*
 * Accepts a file name only when it starts with one decoded constant and ends with another; the
 * directory argument is ignored.
 */
package app.sellaVel.softwarePale;

import app.resources.Strings;

import java.io.File;
import java.io.FilenameFilter;

class PrefixSuffixFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return (name.startsWith(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -1, new byte[]{})) && name.endsWith(Strings.decodeSeedFirst((byte) -1, new byte[]{}, new byte[]{})));
    }
}
