package app.ads.banner;

class ResumeTask implements Runnable {
    final AdInstance ref;

    ResumeTask(AdInstance instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.markStart2(this.ref.getFullPath());
        this.ref.onHidden();
    }
}
