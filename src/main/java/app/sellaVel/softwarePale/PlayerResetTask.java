/*
 * Runnable that zeroes the view's fullHeight and passes its surface holder to
 * paneRegisterClass.clearSurface.
 */
package app.sellaVel.softwarePale;

class PlayerResetTask implements Runnable {
    final VideoPlayerView host;

    PlayerResetTask(VideoPlayerView host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.fullHeight = 0;
        paneRegisterClass.clearSurface(host.surfaceHolder);
    }
}
