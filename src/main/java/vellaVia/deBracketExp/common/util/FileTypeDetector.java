/*
 * Works out a file's type from its leading bytes. The first five bytes of a file, or of a caller's
 * byte array, are turned into a lowercase hex string by bytesToHex. detectType looks that string
 * up in the SIGNATURES table, which the static initializer fills once when the class loads.
 * isKnownHeader and isKnownSignature skip the table and compare the hex against two fixed strings.
 * Failures are logged through Logger rather than thrown, so callers see only a null type or a
 * false result.
 */
package vellaVia.deBracketExp.common.util;

import app.resources.Strings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FileTypeDetector {
    /**
     * Tag passed to every Logger call in this class; it is decoded once, when the class
     * initializes.
     */
    private static final String LOG_TAG = Strings.decodeSeedFirst((byte) -17, new byte[]{}, new byte[]{});
    /**
     * Maps a hex signature to a type name. It is written only by loadSignatures during class
     * initialization and only read afterwards. Because it is a HashMap, a later put with an equal
     * key replaces the earlier value, and iteration order is unspecified.
     */
    private static final Map<String, String> SIGNATURES = new HashMap();

    static {
        // Runs before any static method can be called, so detectType never sees an empty or
        // half-filled table.
        loadSignatures();
    }

    /**
     * Returns the type mapped to the first matching signature, or null if nothing matches. It also
     * returns null when the file cannot be opened or read, since both exception types are caught
     * and logged here.
     */
    public static String detectType(File file) {
        // Stays null unless a signature matches, and that null is what the method hands back on
        // every failure path.
        String type = null;
        // Declared outside the try so the finally block can close the stream when opening
        // succeeded but a later step threw.
        FileInputStream initialStream = null;
        try {
            initialStream = new FileInputStream(file);
            // Five bytes give a ten-character hex string. If the file is shorter, read fills fewer
            // slots and the rest stay zero, so a two-byte file 0x0A 0xFF becomes "0aff000000".
            byte[] signatureBytes = new byte[5];
            // The return count is not checked, so the zero padding above is what gets compared.
            initialStream.read(signatureBytes, 0, signatureBytes.length);
            // Lowercase hex comes from bytesToHex, for example bytes 0x0A 0xFF become "0aff".
            String fileSignature = bytesToHex(signatureBytes);
            // A known signature matches when either hex string is a prefix of the other
            for (String signature : SIGNATURES.keySet()) {
                // Both sides are lowercased, so the table's case does not matter. Example: key
                // "0aff" matches file hex "0aff1234ab" because the file hex starts with the key,
                // and key "0aff1234ab99" matches because the key starts with the file hex. When
                // several keys match, the winner depends on HashMap iteration order.
                if (signature.toLowerCase().startsWith(fileSignature.toLowerCase()) || fileSignature.toLowerCase().startsWith(signature.toLowerCase())) {
                    type = SIGNATURES.get(signature);
                    // Stops at the first match, so at most one type is chosen.
                    break;
                }
            }
            // Builds a trace line of a decoded label plus the raw hex signature.
            StringBuilder line = new StringBuilder().append(Strings.decodeWithKeyFirst(new byte[]{-10, 119, 57, 43, 80, 84, -93, -77, -4, 42}, (byte) -17, new byte[]{})).append(fileSignature);
            // These bytes are decoded by Strings.decodeSeedFirst into the second label of the
            // trace line.
            byte[] messageBytes = new byte[18];
            messageBytes[0] = -2;
            messageBytes[1] = 7;
            messageBytes[2] = -34;
            messageBytes[3] = -29;
            messageBytes[4] = -29;
            messageBytes[5] = -9;
            messageBytes[6] = -122;
            messageBytes[7] = 89;
            messageBytes[8] = 18;
            messageBytes[9] = 104;
            messageBytes[10] = -100;
            messageBytes[11] = 20;
            messageBytes[12] = Byte.MAX_VALUE;
            messageBytes[13] = 117;
            messageBytes[14] = -12;
            messageBytes[15] = -114;
            messageBytes[16] = 85;
            messageBytes[17] = -52;
            // StringBuilder.append(Object) writes "null" when no type matched, so the line is
            // printed on every successful read, matched or not.
            System.out.println(line.append(Strings.decodeSeedFirst((byte) -17, messageBytes, new byte[]{})).append(type).toString());
            initialStream.close();
        } catch (FileNotFoundException exc) {
            // A missing or unreadable file ends here with type still null.
            Logger.debug(LOG_TAG, exc.getMessage());
        } catch (IOException exc) {
            Logger.debug(LOG_TAG, exc.getMessage());
        } finally {
            // Null only when the FileInputStream constructor threw, so there is nothing to close
            // then.
            if (initialStream != null) {
                try {
                    initialStream.close();
                } catch (IOException exc) {
                    Logger.debug(LOG_TAG, exc.getMessage());
                }
            }
        }
        return type;
    }

    /**
     * Fills SIGNATURES with hex-signature keys and type-name values, each produced by one of the
     * Strings decode helpers. It is called only from the static initializer.
     */
    private static void loadSignatures() {
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]), Strings.decodeWithKeyFirst(new byte[0], (byte) -17, new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]));
        SIGNATURES.put(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
        SIGNATURES.put(Strings.decodeSeedFirst((byte) -17, new byte[0], new byte[0]), Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -17));
    }

    /**
     * Takes at most the first five bytes so the hex width matches detectType. A longer array is
     * truncated with Arrays.copyOf, and a shorter one is used as it is. The header must not be
     * null, because header.length is read first.
     */
    public static boolean isKnownHeader(byte[] header) {
        String hex = bytesToHex(header.length > 5 ? Arrays.copyOf(header, 5) : header);
        // Logs the computed hex at error level before comparing, whatever the outcome.
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -17) + hex);
        // An empty array makes bytesToHex return null, and equalsIgnoreCase(null) is false, so
        // empty input yields false rather than an exception. Unlike detectType, this is a
        // whole-string, case-insensitive comparison with no prefix matching.
        return Strings.decodeSeedFirst((byte) -17, new byte[]{}, new byte[]{}).equalsIgnoreCase(hex) || Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -17).equalsIgnoreCase(hex);
    }

    /**
     * Returns null instead of an empty string for null or zero-length input, which the callers
     * above depend on for their false or no-match results.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // The mask maps the signed byte to 0..255, so -1 becomes "ff" rather than the
            // sign-extended "ffffffff".
            String hex = Integer.toHexString(bytes[i] & 255);
            // Single-digit values are left-padded, so 10 gives "a" and then "0a", which keeps
            // every byte at exactly two characters.
            if (hex.length() < 2) {
                hexString.append(0);
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Same five-byte truncation, logging and two-constant comparison as isKnownHeader, and
     * likewise it throws on a null array and returns false on an empty one.
     */
    public static boolean isKnownSignature(byte[] signature) {
        String hex = bytesToHex(signature.length > 5 ? Arrays.copyOf(signature, 5) : signature);
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -17, new byte[]{}, new byte[]{}) + hex);
        // The first constant is built with the same decode call and arguments as the logged label
        // on the line above.
        return Strings.decodeSeedFirst((byte) -17, new byte[]{}, new byte[]{}).equalsIgnoreCase(hex) || Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -17).equalsIgnoreCase(hex);
    }
}
