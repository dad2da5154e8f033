/*
 * Wraps the held activity's refresh() in a Runnable so whoever runs it triggers the call later.
 */
package app.sellaVel.softwarePale;

class RefreshTask implements Runnable {
    final slAssociative activity;

    RefreshTask(slAssociative activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }

}
