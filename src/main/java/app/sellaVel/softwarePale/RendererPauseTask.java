/*
 * Runnable that pauses its owner's renderer, which stops sounds before pausing the engine.
 */
package app.sellaVel.softwarePale;

class RendererPauseTask implements Runnable {
    final childDi owner;

    RendererPauseTask(childDi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.renderer.pause();
    }
}
