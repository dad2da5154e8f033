/*
 * Runnable that turns a frame rate into slAssociative.frameIntervalMs when it runs. For example,
 * 60 fps gives 16 ms after truncation.
 */
package app.sellaVel.softwarePale;

class FrameIntervalRunnable implements Runnable {
    final float framesPerSecond;
    
    FrameIntervalRunnable(float framesPerSecond) {
        this.framesPerSecond = framesPerSecond;
    }

    
    @Override
    public void run() {
        slAssociative.frameIntervalMs =(long) (1.0f/framesPerSecond*1000.0f);
    }
}
