/*
 * Static helpers for text: blank checks, two fixed regex tests, parse methods that return 0 or
 * false instead of throwing, hex conversion both ways, a list lookup, and a short code built from
 * a string hash. The pattern tests call isBlank first, so blank input is rejected before any regex
 * runs.
 */
package vellaVia.deBracketExp.common.util;

import android.text.TextUtils;

import app.resources.Strings;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final String EMPTY = "";
    /**
     * Both patterns are compiled once at class load and must match the whole input, since the
     * tests use matches().
     */
    private static final Pattern PATTERN_PRIMARY = Pattern.compile(Strings.decodeSeedFirst((byte) 0x77, new byte[]{}, new byte[]{}));
    private static final Pattern PATTERN_SECONDARY = Pattern.compile(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x77));

    public static boolean matchesSecondaryPattern(CharSequence text) {
        if (true == isBlank(text)) {
            return false;
        }
        Matcher matcher = PATTERN_SECONDARY.matcher(text);
        return matcher.matches();
    }

    /**
     * Any failure, including null or out-of-range input such as "2147483648", yields 0, so the
     * result cannot tell bad input from a real zero.
     */
    public static int parseIntOrZero(String raw) {
        try {
            return Integer.parseInt(raw);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLongOrZero(String raw) {
        try {
            return Long.parseLong(raw);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean matchesPrimaryPattern(CharSequence text) {
        if (true == isBlank(text)) {
            return false;
        }
        Matcher matcher = PATTERN_PRIMARY.matcher(text);
        return matcher.matches();
    }

    public static boolean isInteger(String raw) {
        try {
            Integer.parseInt(raw);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only space, tab, carriage return and line feed count as blank; other whitespace, such as a
     * form feed, makes the text non-blank.
     */
    public static boolean isBlank(CharSequence s) {
        if (true == TextUtils.isEmpty(s)) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static double parseDoubleOrZero(String raw) {
        try {
            return Double.parseDouble(raw);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * parseBoolean returns true only for "true" in any letter case, and false for null or anything
     * else.
     */
    public static boolean parseBooleanOrFalse(String raw) {
        try {
            return Boolean.parseBoolean(raw);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Reads two hex digits per byte, high digit first: "1F" gives 0x1F = 31. The input is expected
     * to have even length.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }


    public static final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps negative bytes to 0..255, e.g. -1 becomes 255 and prints as
            // "ff"; below 0x10, toHexString gives one digit, so a prefix string is appended first.
            int i = b & 0xff;
            if (i < 0x10) {
                sb.append(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x77, new byte[]{}));
            }
            sb.append(Integer.toHexString(i));
        }
        // The result is upper-cased with the default locale.
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    public static String makeShortCode(String src) {
        byte[] bytes = CryptoUtils.hashString(src.trim()).getBytes();
        StringBuffer sb = new StringBuffer();
        int salt = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Each hash byte maps into 65..122: byte 200 gives 200 % 58 = 26, plus 65 = 91. Values
            // 91..96 are moved with b % 26 + 97, so 91 becomes 13 + 97 = 110, which is 'n'.
            int b = (bytes[i] & 0xFF) % 58 + 65;
            salt += b;

            if (b > 90 && b < 97) {
                b = b % 26 + 97;
            }
            sb.append((char) b);
        }
        String re = sb.toString();
        // salt sums the values before that adjustment. Codes longer than 15 characters are cut to
        // 4 + salt % 12, so 4 to 15 characters. Equal trimmed input yields the same code.
        if (re.length() > 15) {
            re = re.substring(0, 4 + (salt) % 12);
        }
        return re;
    }

    /**
     * A null list is logged and treated as not containing the item; a null item never matches,
     * since equals(null) is false.
     */
    public static boolean listContains(List<String> list, String item) {
        if (list == null) {
            Logger.error(EMPTY, Strings.decodeSeedFirst((byte) 0x77, new byte[]{}, new byte[]{}));
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                return true;
            }
        }
        return false;
    }
}
