package app.ads.banner;

/**
 * Lets one task at a time wait in the queue: started while its GatedTask is posted and not run.
 */
class TaskStarter {
    boolean started;
}
