package app.sellaVel.softwarePale;

/** Resumes the renderer on the GL thread. */
class RendererResumeTask implements Runnable {
    final childDi owner;

    RendererResumeTask(childDi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.renderer.resume();
    }
}
