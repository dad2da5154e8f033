package app.sellaVel.softwarePale;

class PlayerResetTask implements Runnable {
    final ChildHost host;

    PlayerResetTask(ChildHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        ChildHost host = this.host;
        host.view.fullHeight = 0;
        paneRegisterClass.clearSurface(host.videoHost.surfaceHolder);
    }
}
