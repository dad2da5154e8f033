package app.sellaVel.softwarePale;

class KeepScreenOnTask implements Runnable {
    final ScreenOwner owner;
    final boolean keepOn;

    KeepScreenOnTask(ScreenOwner owner, boolean keepOn) {
        this.owner = owner;
        this.keepOn = keepOn;
    }

    @Override
    public void run() {
        owner.view.setKeepScreenOn(keepOn);
    }
}
