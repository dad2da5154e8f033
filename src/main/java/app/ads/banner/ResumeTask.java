/*
 * Runnable that records a start mark for the instance's full path with markStart2, then calls
 * onHidden.
 */
package app.ads.banner;

class ResumeTask implements Runnable {
    final BannerAdBase ref;

    ResumeTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.markStart2(this.ref.getFullPath());
        this.ref.onHidden();
    }
}
