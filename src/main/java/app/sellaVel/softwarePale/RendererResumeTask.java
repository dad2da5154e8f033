package app.sellaVel.softwarePale;

/** Asks for the updater to be reset. */
class RendererResumeTask implements Runnable {
    final childDi world;

    RendererResumeTask(childDi world) {
        this.world = world;
    }

    @Override
    public void run() {
        world.renderer.resume();
    }
}
