package app.sellaVel.softwarePale;

/** Asks for the updater to be reset. */
class ResetTask implements Runnable {
    final childDi world;

    ResetTask(childDi world) {
        this.world = world;
    }

    @Override
    public void run() {
        world.renderer.reset();
    }
}
