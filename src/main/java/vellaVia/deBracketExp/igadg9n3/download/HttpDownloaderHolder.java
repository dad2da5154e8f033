/*
 * Holds the single HttpDownloader, which the JVM creates when getInstance first uses this class.
 */
package vellaVia.deBracketExp.igadg9n3.download;

class HttpDownloaderHolder {

    static final HttpDownloader INSTANCE = new HttpDownloader();

    private HttpDownloaderHolder() {}

}
