package app.ads.banner;

class DestroyTask implements Runnable {
    final AdInstance ref;

    DestroyTask(AdInstance instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.releaseResources();
    }
}
