/*
 * Runnable that reports a failed download to the downloader's result handler with code 0, the
 * error text and no data.
 */
package app.sellaVel.softwarePale;

class DownloadErrorTask implements Runnable {
    final DownloadTask host;
    final String text;

    DownloadErrorTask(DownloadTask host, String text) {
        this.host = host; this.text = text;
    }

    @Override
    public void run() {
        callSoException downloader = host.downloader;
        downloader.hierarchyImpl(downloader.target, host.id, 0, text, null);
    }
}
