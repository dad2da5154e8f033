/*
 * Static helpers around HttpURLConnection for one request/response cycle. A caller opens a
 * connection from a URL string, then sets the method, headers, timeouts and an optional pinned
 * certificate, writes the body and connects. It then reads the status, headers and body and
 * finally disconnects. Most helpers return null or 0 or do nothing when the connection is null,
 * and most catch exceptions and log them at debug level rather than throw. Header helpers flatten
 * the connection's header map into newline-terminated text; one header type is reshaped by
 * formatRecords into tab-separated rows.
 */
package app.sellaVel.softwarePale;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class constantEf {
    /**
     * Method name for which setRequestMethod turns on output; compared case-insensitively.
     */
    private static final String outputMethod = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51);
    /**
     * Second method name that also turns on output in setRequestMethod.
     */
    private static final String secondOutputMethod = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{});
    /**
     * Tag passed to every debug log call in this class.
     */
    private static String logTag = constantEf.class.getSimpleName();

    /**
     * Returns the header entry at position index in the map's iteration order, formatted like one
     * line of getAllHeaders; a negative index or one past the last entry returns null.
     */
    static String getHeaderLine(HttpURLConnection connection, int index) {
        if (null == connection)
            return null;
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        if (null == headerFields)
            return null;
        int count = 0;
        String header = null;
        Set<Map.Entry<String, List<String>>> entries = headerFields.entrySet();
        for (Map.Entry<String, List<String>> entry : entries) {
            // count only advances past non-matching entries, so index 0 selects the first entry
            // the map yields.
            if (count == index) {
                String headerName = entry.getKey();
                // HttpURLConnection stores the status line under a null key, so that entry is
                // written as its joined values alone, without a name or separator.
                if (null == headerName) {
                    header = joinValues(entry.getValue(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{})) + "\n";
                } else {
                    header = headerName + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51) + joinValues(entry.getValue(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{})) + "\n";
                }
                break;
            }
            count++;
        }
        return header;
    }

    /**
     * Creates the connection object and sets one request property and doInput, but performs no
     * network I/O; any failure, such as a malformed URL or a URL whose connection is not an
     * HttpURLConnection, yields null.
     */
    static HttpURLConnection openConnection(String uriString) {
        if (null == uriString)
            return null;
        HttpURLConnection connection;
        try {
            URL url = new URL(uriString);
            // The cast throws ClassCastException for non-HTTP schemes, which the catch below turns
            // into a null result.
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51));
            connection.setDoInput(true);
        } catch (Exception e) {
            connection = null;
            Logger.debug(logTag, e.getMessage());
        }
        return connection;
    }

    /**
     * Returns 0 when connect succeeds and 1 when the connection is null or connecting throws.
     */
    static int connectQuietly(HttpURLConnection connection) {
        if (null == connection)
            return 1;
        try {
            connection.connect();
            return 0;
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
            return 1;
        }
    }

    /**
     * The connection must already have doOutput enabled, which setRequestMethod does only for the
     * two stored method names; otherwise getOutputStream throws and the error is only logged.
     */
    static void writeBody(HttpURLConnection connection, byte[] bytes) {
        if (null == connection)
            return;
        try {
            OutputStream output = connection.getOutputStream();
            // A null body still opens and closes the output stream, so an empty body is sent.
            if (null != bytes) {
                output.write(bytes);
                output.flush();
            }
            output.close();
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Concatenates every header entry as name, separator and joined values, each ending in a
     * newline; an empty header map gives an empty string rather than null.
     */
    static String getAllHeaders(HttpURLConnection connection) {
        if (null == connection)
            return null;
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        if (null == headerFields)
            return null;
        String headers = "";
        Set<Map.Entry<String, List<String>>> entries = headerFields.entrySet();
        for (Map.Entry<String, List<String>> entry : entries) {
            String headerName = entry.getKey();
            if (null == headerName) {
                headers += joinValues(entry.getValue(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{})) + "\n";
            } else {
                headers += headerName + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51) + joinValues(entry.getValue(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{})) + "\n";
            }
        }
        return headers;
    }

    /**
     * Returns the named header as an int, or 0 when the connection or label is missing or empty or
     * the header is absent.
     */
    static int getHeaderInt(HttpURLConnection connection, String headerLabel) {
        if ((null == connection) || (null == headerLabel) || (headerLabel.isEmpty()))
            return 0;
        int headerValue = 0;
        String headerStringValue = connection.getHeaderField(headerLabel);
        if (null == headerStringValue)
            return headerValue;
        // Nothing here catches NumberFormatException, so a non-integer header value propagates to
        // the caller.
        headerValue = Integer.parseInt(headerStringValue);
        return headerValue;
    }

    // Builds one tab-separated line per value from its key=value attributes.
    public static String formatRecords(List<String> values, String defaultHost) {
        // A null or empty list returns an empty string; that check is what makes the do-while
        // below safe, since it calls next() before hasNext().
        if ((null == values) || (values.isEmpty()))
            return "";
        StringBuilder records = new StringBuilder();
        final String fixedColumn = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51);
        Iterator<String> iterator = values.iterator();
        String item;
        // Each item becomes exactly one row with seven columns in this order: host, fixed column,
        // third, fourth, timestamp, name, value.
        do {
            item = iterator.next();
            String thirdColumn = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{});
            String fourthColumn = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51);
            String host = defaultHost;
            String name = null;
            String value = null;
            String timestamp = null;
            // The item is split into attribute pairs; each pair is cut at its first separator, and
            // the value starts one character after that position.
            String[] pairs = item.split(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51));
            for (String pair : pairs) {
                int index = pair.indexOf(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}));
                if (-1 == index)
                    continue;
                // Keys are compared trimmed and case-insensitively, while the stored values keep
                // their surrounding spaces, except the timestamp, which is trimmed before parsing.
                String[] parts = {pair.substring(0, index), pair.substring(index + 1)};
                if (Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51).equalsIgnoreCase(parts[0].trim())) {
                    timestamp = parseDate(parts[1].trim());
                } else if (Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}).equalsIgnoreCase(parts[0].trim())) {
                    thirdColumn = parts[1];
                } else if (Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}).equalsIgnoreCase(parts[0].trim())) {
                    fourthColumn = parts[1];
                } else if (Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}).equalsIgnoreCase(parts[0].trim())) {
                    host = parts[1];
                } else if ((!Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}).equalsIgnoreCase(parts[0].trim())) && (!Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}).equalsIgnoreCase(parts[0].trim()))) {
                    name = parts[0];
                    value = parts[1];
                }
            }
            // The host comes from the item's own attribute, then from defaultHost, and only then
            // from a decoded constant.
            if (null == host)
                host = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51);
            records.append(host);
            records.append('\t');
            records.append(fixedColumn);
            records.append('\t');
            records.append(thirdColumn);
            records.append('\t');
            records.append(fourthColumn);
            records.append('\t');
            // Unset timestamp, name or value fields are appended by StringBuilder as the text
            // "null". For example, an item with no recognized pairs yields host, fixed, third
            // default, fourth default, then null three times.
            records.append(timestamp);
            records.append("\t");
            records.append(name);
            records.append("\t");
            records.append(value);
            records.append('\n');
        } while (iterator.hasNext());
        return records.toString();
    }

    /**
     * Returns 0 for a null connection or when reading the status throws. The call connects
     * implicitly if needed, and HttpURLConnection itself returns -1 when the response has no valid
     * status code.
     */
    static int getResponseCode(HttpURLConnection connection) {
        if(null == connection)
            return 0;
        int responseCode = 0;
        try {
            responseCode = connection.getResponseCode();
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
        return responseCode;
    }

    /**
     * Finds the first header whose name equals the label ignoring case; the null-keyed status
     * entry never matches. One specific label is reshaped by formatRecords, with the URL's host as
     * the default host, while any other label gets its values joined.
     */
    static String getHeaderValue(HttpURLConnection connection, String headerLabel) {
        if ((null == headerLabel) || (null == connection))
            return null;
        String headerValue = null;
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        if (null == headerFields)
            return null;
        Set<Map.Entry<String, List<String>>> headerEntries = headerFields.entrySet();
        for (Map.Entry<String, List<String>> entry : headerEntries) {
            String headerName = entry.getKey();
            if (headerLabel.equalsIgnoreCase(headerName)) {
                if (headerLabel.equalsIgnoreCase(Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}))) {
                    List<String> values = entry.getValue();
                    headerValue = formatRecords(values, connection.getURL().getHost());
                } else {
                    headerValue = joinValues(entry.getValue(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}));
                }
                break;
            }
        }
        return headerValue;
    }

    /**
     * Arguments are in read-then-connect order, both in milliseconds, and must be set before
     * connecting; per HttpURLConnection, 0 means no timeout.
     */
    static void setTimeouts(HttpURLConnection connection, int read, int connect) {
        if (null == connection)
            return;
        connection.setReadTimeout(read);
        connection.setConnectTimeout(connect);
    }

    /**
     * Reads the whole response body into a byte array, or returns null when the connection is null
     * or any step fails.
     */
    static byte[] readResponseBody(HttpURLConnection connection) {
        if (null == connection)
            return null;
        InputStream inputStream;
        try {
            // For the two matched content encodings the stream is re-fetched and wrapped in a GZIP
            // or inflater decoder; any other encoding is read as is.
            inputStream = connection.getInputStream();
            String encoding = connection.getContentEncoding();
            if (null != encoding) {
                if (encoding.equalsIgnoreCase(Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}))) {
                    inputStream = new GZIPInputStream(connection.getInputStream());
                } else if (encoding.equalsIgnoreCase(Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}))) {
                    inputStream = new InflaterInputStream(connection.getInputStream());
                }
            }
        } catch (IOException e) {
            // getInputStream throws IOException for error statuses, so the error body is read
            // instead, without any decoding. getErrorStream can return null, in which case the
            // read below throws and the method returns null.
            inputStream = connection.getErrorStream();
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
            return null;
        }
        try {
            int size = 1024;
            byte[] buffer = new byte[size];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int numRead;
            // Copies the body 1024 bytes at a time until read returns -1 at end of stream.
            while ((numRead = inputStream.read(buffer, 0, size)) != -1)
                byteArrayOutputStream.write(buffer, 0, numRead);
            inputStream.close();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return bytes;
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
            return null;
        }
    }

    static void disconnect(HttpURLConnection connection) {
        if (null == connection)
            return;
        connection.disconnect();
    }

    /**
     * Sets the HTTP method, ignoring null arguments; a ProtocolException, raised for an
     * unsupported method or one set after connecting, is only logged.
     */
    static void setRequestMethod(HttpURLConnection connection, String method) {
        if ((null == connection) || (null == method))
            return;
        try {
            connection.setRequestMethod(method);
            // Output must be enabled before writeBody calls getOutputStream, and only these two
            // method names enable it.
            if ((method.equalsIgnoreCase(outputMethod)) || (method.equalsIgnoreCase(secondOutputMethod)))
                connection.setDoOutput(true);
        } catch (ProtocolException e) {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}) + e.toString());
        }
    }

    /**
     * Joins values with the separator between elements, turning null elements into empty strings;
     * for example ["a", null, "b"] with ", " gives "a, , b". An empty list gives "", while a null
     * list gives null.
     */
    public static String joinValues(List<String> values, String separator) {
        if (null == values)
            return null;
        StringBuilder valueList = new StringBuilder();
        // Despite its name, the flag becomes true after the first element, so the separator goes
        // before every later element.
        boolean first = false;
        for (String value : values) {
            if (first)
                valueList.append(separator);
            if (null == value)
                value = "";
            valueList.append(value);
            first = true;
        }
        return valueList.toString();
    }

    /**
     * Unlike the other helpers this has no null check, but the catch turns any failure, a null
     * connection included, into the exception's text, so failures never come back as null.
     */
    static String getResponseMessage(HttpURLConnection connection) {
        String responseMessage;
        try {
            responseMessage = connection.getResponseMessage();
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
            responseMessage = e.toString();
        }
        return responseMessage;
    }

    /**
     * Must be called before connecting, because HttpURLConnection throws IllegalStateException
     * afterwards and this helper does not catch it. A null value is passed through as is.
     */
    static void setHeader(HttpURLConnection connection, String label, String value) {
        if ((null == connection) || (null == label))
            return;
        connection.setRequestProperty(label, value);
    }

    /**
     * Makes an HTTPS connection trust only the CA in a single X.509 certificate, loaded from a
     * file path or from the app's assets. Plain HTTP connections are left unchanged, and so is the
     * connection when any step fails, because the failure is only logged.
     */
    static void setupSslCertificate(HttpURLConnection conn, String certificateString) {
        if ((null == conn) || (null == certificateString))
            return;
        if (!(conn instanceof HttpsURLConnection))
            return;
        HttpsURLConnection connection = (HttpsURLConnection) conn;
        try {
            InputStream cert;
            // With the first prefix, the whole string, prefix included, is used as a file path.
            if (certificateString.startsWith(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}))) {
                cert = new BufferedInputStream(new FileInputStream(certificateString));
            } else {
                final String prefix = Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{});
                // Otherwise the first prefix.length() characters are removed without checking that
                // they match, and the rest is opened as an asset through recoCleanup's activity.
                String path = certificateString.substring(prefix.length());
                cert = new BufferedInputStream(recoCleanup.getActivity().getAssets().open(path));
            }
            CertificateFactory cf = CertificateFactory.getInstance(Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}));
            X509Certificate ca = (X509Certificate) cf.generateCertificate(cert);
            System.out.println(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}) + ca.getSubjectDN());
            cert.close();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with nulls creates an empty keystore, so the certificate added next is its
            // only trusted entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51), ca);
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance(Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}));
            context.init(null, tmf.getTrustManagers(), null);
            // Must run before connecting, since the socket factory is only used when the TLS
            // connection is made.
            connection.setSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Converts a date string to epoch seconds as text. For example, a date that parses to 100000
     * ms after the epoch returns "100". A null input returns a decoded constant.
     */
    private static String parseDate(String dateString) {
        if (null == dateString)
            return Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 51);
        long seconds = 0;
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(Strings.decodeSeedFirst((byte) 51, new byte[]{}, new byte[]{}), Locale.US);
            Date date = formatter.parse(dateString);
            calendar.setTime(date);
            // Integer division drops the milliseconds, rounding toward zero.
            seconds = calendar.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 51, new byte[]{}) + e.toString());
        }
        return Long.toString(seconds);
    }
}
