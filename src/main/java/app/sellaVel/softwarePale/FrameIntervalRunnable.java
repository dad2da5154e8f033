package app.sellaVel.softwarePale;

class FrameIntervalRunnable implements Runnable {
    final float interval;
    
    FrameIntervalRunnable(float interval) {
        this.interval = interval;
    }

    
    @Override
    public void run() {
        slAssociative.frameIntervalMs =(long) (1.0f/interval*1000.0f);
    }
}
