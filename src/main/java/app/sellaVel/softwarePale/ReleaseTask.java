package app.sellaVel.softwarePale;

class ReleaseTask implements Runnable {
    @Override
    public void run() {
        immutableDereference.instance.hideIfVisible();
    }
}
