/*
 * Sends the program's HTTP requests, mostly through one shared OkHttpClient, and uses
 * java.net.HttpURLConnection for the file upload and for the header-heavy POST. The blocking
 * OkHttp methods build a Request and wait on execute. They then return the body as text or write
 * it to a file, and throw an IOException that carries the response when the status is not
 * successful. Most async methods pass the call to a callback object wrapped around a
 * ResultListener. The HttpURLConnection methods catch every exception, log it under logTag and
 * return whatever text they had collected.
 */
package vellaVia.deBracketExp.igadg9n3.http;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    /**
     * Tag passed to Logger.debug in every catch block below.
     */
    static private final String logTag =
            Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20);
    /**
     * Charset used by getText and the two-argument postText to re-decode response text, and sent
     * as a request property value by uploadFile.
     */
    static private final String charset =
            Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{});
    /**
     * A single client shared by every OkHttp-based method here, so all of them run with its
     * default settings and share its connection pool and dispatcher.
     */
    static private final OkHttpClient httpClient = new OkHttpClient();
    static public String getText(String baseURL, String path) throws IOException {
        // The URL is plain concatenation of baseURL, a decoded separator and path, with no
        // escaping of path.
        String url = baseURL + Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}) + path;
        Request.Builder builder = new Request.Builder().url(url);
        Request request =builder.build();

        // execute blocks the calling thread until the response headers arrive, so this must not
        // run on a thread that cannot wait.
        Response response = httpClient.newCall(request).execute();

        if (response.isSuccessful()) {
            // The body is decoded by OkHttp, turned back into bytes with the platform default
            // charset, then decoded again with the charset field.
            byte[] bytes = response.body().string().getBytes();
            return new String(bytes, charset);
        }
        throw new IOException(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20) + response);
    }

    /**
     * Streams a multipart-style POST of one file by hand and returns the response text, joined
     * without line breaks. Any failure is logged and yields an empty or partial string rather than
     * an exception.
     */
    public static String uploadFile(String imageUrl, File loadFile){
        String BOUNDARY = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20);

        String PREFIX = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{});
        // Every boundary line and header line in the body must end with CRLF.
        String LINE_END ="\r\n";
        String returnStr="";
        DataOutputStream os=null;
        FileInputStream fis=null;
        DataInputStream dsi=null;
        BufferedReader in=null;
        try {
            URL url = new URL(imageUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Only the connect timeout is set here, 5 * 1000 = 5000 ms.
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestProperty(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}));
            conn.setRequestProperty(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}), charset);
            // The content-type value ends with BOUNDARY, and the body below must use that same
            // BOUNDARY as its delimiter or the server cannot split the parts.
            conn.setRequestProperty(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                    Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{})
                            + BOUNDARY);

            os = new DataOutputStream(conn.getOutputStream());

            // Part header: PREFIX + BOUNDARY + CRLF opens the part, then a disposition line
            // carrying loadFile's name, another header line, and an empty line (two CRLFs) that
            // separates headers from the file bytes.
            StringBuilder sb=new StringBuilder();
            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINE_END);
            StringBuilder sb2=new StringBuilder();
            sb2.append
                    (Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20)).
                    append(loadFile.getName()).append(Strings.decodeSeedFirst((byte) -20, new byte[]{},
                    new byte[]{}));
            sb.append(sb2.toString());
            sb.append(LINE_END);
            sb.append(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}));
            sb.append(LINE_END);
            sb.append(LINE_END);
            os.write(sb.toString().getBytes(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20)));
            fis = new FileInputStream(loadFile);
            dsi = new DataInputStream(fis);
            // read may fill less than the buffer, so only count bytes are written each time. With
            // a 20000-byte file the writes are 8192, 8192 and 3616 bytes before read returns -1.
            byte[] buffer = new byte[8192]; // 8k
            int count = 0;
            while ((count = dsi.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            // The closing delimiter is CRLF, PREFIX, BOUNDARY, then PREFIX again, which marks the
            // end of the last part.
            String endData = LINE_END + PREFIX + BOUNDARY + PREFIX + LINE_END;
            os.write(endData.getBytes(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20)));
            // The body must be fully written and flushed before getInputStream, which completes
            // the request and waits for the response.
            os.flush();
            
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // readLine strips line terminators, so a two-line reply "a" and "b" becomes "ab".
            String line = null;
            while ((line = in.readLine()) != null)
                returnStr+=line;
            returnStr = new String(returnStr.getBytes(),Strings.decodeWithSeed(new byte[]{}, new byte[]{},
                    (byte) -20));

        }catch (Exception e) {
            // Every exception type ends up here, including a malformed URL or a missing file, and
            // the method still returns returnStr.
            System.out.println(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20)+e);
            Logger.debug(logTag, e.getMessage());
        } finally{
            // Each stream is closed only if it was opened, so a failure early in the try leaves
            // the later ones null and skipped.
            try {
                if (os != null)
                    os.close();
                if (dsi != null)
                    dsi.close();
                if (fis != null)
                    fis.close();
                if(in!=null)
                    in.close();
            } catch (IOException e) {
                Logger.debug(logTag, e.getMessage());
            }
        }
        return returnStr;
    }

    public static String postText(String baseURL, String content) throws IOException {

        // OkHttp encodes content with the charset named in this media type, or UTF-8 if it names
        // none.
        MediaType mediaType = MediaType.parse(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}));

        RequestBody requestBody = RequestBody.create(mediaType, content);
        Request.Builder builder = new Request.Builder().url(baseURL)
                .header(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}))
                .post(requestBody);

        Request request = builder.build();

        Response response = httpClient.newCall(request).execute();

        if (response.isSuccessful()) {
            byte[] bytes = response.body().string().getBytes();
            return new String(bytes, charset);
        }
        throw new IOException(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20) + response);
    }

    /**
     * Gives callers the shared client for a Request they built themselves. The caller owns the
     * returned Response and must close it.
     */
    public static Response execute(Request request) throws IOException{
        return httpClient.newCall(request).execute();
    }
    
    /**
     * Returns at once, and OkHttp calls responseCallback later on one of its dispatcher threads.
     */
    public static void enqueue(Request request,Callback responseCallback){
    	  httpClient.newCall(request).enqueue(responseCallback);
    }
    
    /**
     * Sends params as a form-encoded POST without blocking. The result goes to listener through a
     * FormCallback.
     */
    public static void postFormAsync(String baseURL, Map<String,String> params,
                                              ResultListener listener) throws IOException {
    	FormBody.Builder formBuilder = new FormBody.Builder();  
  	  
        //遍历keySet()，也可以遍历entrySet()  
  	  
        Set<String> keys = params.keySet();  
  	  
        // Fields are added in the map's key iteration order. An empty map sends an empty form
        // body.
        for (String s : keys) {  
  	  
        formBuilder.add(s, params.get(s));  
  	  
        }  
  	  
        FormBody body = formBuilder.build();
        Request.Builder builder = new Request.Builder().url(baseURL)
                .header(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}))
                .post(body);

        Request request = builder.build();
        httpClient.newCall(request).enqueue(new FormCallback(listener));
        
    }
    
    /**
     * Plain GET of baseURL with no path joining, reported through a GetCallback.
     */
    public static void getAsync(String baseURL,ResultListener listener) throws IOException {
    	 Request.Builder builder = new Request.Builder().url(baseURL);
    	 Request request = builder.build();
    	 httpClient.newCall(request).enqueue(new GetCallback(listener));
    }
    
    /**
     * Returns true on success. Every failure throws instead, so false is never returned.
     */
    public static boolean downloadFile(String baseURL,String path, String filePath) throws IOException {
        String url = baseURL + Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}) + path;
        Request.Builder builder = new Request.Builder().url(url);
        Request request =builder.build();
        Response response = httpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            // String.valueOf turns a missing content type into the text "null", so this check does
            // not fail on a body without one.
            String responseType = String.valueOf(response.body().contentType());
            if ((responseType.toLowerCase().contains(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20,
                    new byte[]{})))||
                    (responseType.toLowerCase().contains(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20,
                    new byte[]{})))) {
                // A response whose type matches either decoded marker is refused before the file
                // is opened, so filePath is neither created nor truncated.
                throw new IOException(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}) + url);

            }

            InputStream is = response.body().byteStream();
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                byte[] buffer = new byte[2048];
                int len;
                // read with a positive length blocks until it gets at least one byte or reaches
                // the end, so stopping at a result of 0 or less ends only at end of stream.
                while ((len = is.read(buffer, 0, 2048)) > 0) {
                    fos.write(buffer, 0, len);
                }
            } finally {
                // The file is closed before the network stream, and both close even if a read or
                // write fails.
                fos.close();
                is.close();
            }
            return true;
        }
        throw new IOException(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20) + response);

    }

    /**
     * Fires the request and hands the outcome to a new NoOpCallback instead of a caller's
     * callback.
     */
    public static void enqueueQuietly(Request request) {
        httpClient.newCall(request).enqueue(new NoOpCallback());
    }
    
    public static void getTextAsync(String baseURL, String path,ResultListener listener) throws IOException {
        // Builds the URL the same way as getText, but the result is delivered through a
        // TextGetCallback.
        String url = baseURL + Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}) + path;
        Request.Builder builder = new Request.Builder().url(url);
        Request request =builder.build();
        httpClient.newCall(request).enqueue(new TextGetCallback(listener));
    }

    /**
     * Async form of the two-argument postText. The result goes to listener through a
     * TextPostCallback.
     */
    public static void postTextAsync(String baseURL, String content,ResultListener listener) throws IOException {

        MediaType mediaType = MediaType.parse(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}));

        RequestBody requestBody = RequestBody.create(mediaType, content);
        Request.Builder builder = new Request.Builder().url(baseURL)
                .header(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}))
                .post(requestBody);

        Request request = builder.build();
        httpClient.newCall(request).enqueue(new TextPostCallback(listener));

    }

    /**
     * The charset parameter hides the static field. A null or empty value such as "" returns the
     * body exactly as OkHttp decoded it, and any other value re-decodes it through the platform
     * default bytes.
     */
    public static String getTextWithCharset(String baseURL, String path, String charset) throws IOException {
        String url = baseURL + Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}) + path;
        Request.Builder builder = new Request.Builder().url(url);
        Request request =builder.build();

        Response response = httpClient.newCall(request).execute();

        if (response.isSuccessful()) {
            String s = response.body().string();
            if (charset != null && !charset.equals("")) {
                byte[] bytes = s.getBytes();
                return new String(bytes, charset);
            }
            else {
                return s;
            }
        }
        throw new IOException(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20) + response);
    }
    /**
     * Sends content through HttpURLConnection with six request properties, two of them the
     * caller's transformFlag and receiveFlag, and returns the reply joined without line breaks.
     * All errors are logged and give "" or partial text.
     */
    public static String postWithHeaders(String baseURL,String content,String encoding,
                                         String transformFlag ,String receiveFlag ){
        String result = "";
        PrintWriter out = null;
        BufferedReader in = null;
        try {
            URL url = new URL(baseURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}));
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestProperty(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}));
            conn.setRequestProperty(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}));
            conn.setRequestProperty(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}));
            conn.setRequestProperty(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}));
            conn.setRequestProperty(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}),
                    transformFlag);
            conn.setRequestProperty(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}),
                    receiveFlag);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // 得到请求的输出流对象
            out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), encoding));
            // PrintWriter buffers, so flush must come before getInputStream, or the server may get
            // an incomplete body. A null or unknown encoding already failed when the writer was
            // built and goes to the catch block.
            out.write(content);

            // 写入请求的字符串
            out.flush();

            // 获取服务端的响应
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            while ((line = in.readLine()) != null)
                result += line;
            // The reply was read with the platform default charset and is re-decoded here with
            // encoding.
            result = new String(result.getBytes(),encoding);
        } catch (Exception e) {
            System.out.println(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20)+e);
            Logger.debug(logTag, e.getMessage());
        } finally {
            try {
                if (out != null)
                    out.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                Logger.debug(logTag, e.getMessage());
            }
        }
        return result;

    }

    /**
     * POST格式自定义编码
     */
    public static String postText(String baseURL, String content, String encoding) throws IOException {

        // Unlike the two-argument postText, this one re-decodes with the caller's encoding. It
        // returns the OkHttp-decoded body unchanged when encoding is null or empty.
        MediaType mediaType = MediaType.parse(Strings.decodeSeedFirst((byte) -20, new byte[]{}, new byte[]{}));

        RequestBody requestBody = RequestBody.create(mediaType, content);
        Request.Builder builder = new Request.Builder().url(baseURL)
                .header(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20),
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte) -20, new byte[]{}))
                .post(requestBody);

        Request request = builder.build();

        Response response = httpClient.newCall(request).execute();

        // A non-successful status falls through to the IOException below, which appends the
        // response's description to a decoded prefix.
        if (response.isSuccessful()) {
            String s = response.body().string();
            if (encoding != null && !encoding.equals("")) {
                byte[] bytes = s.getBytes();
                return new String(bytes, encoding);
            }
            else {
                return s;
            }
        }
        throw new IOException(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -20) + response);
    }
}
