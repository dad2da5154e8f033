/*
 * Clears the gate's started flag first, then runs the wrapped task; the flag stays cleared even if
 * the task throws.
 */
package app.ads.banner;

class GatedTask implements Runnable {

    final TaskStarter gate;
    final Runnable task;

    GatedTask(TaskStarter gate, Runnable task) {
        this.gate = gate;
        this.task = task;
    }

    @Override
    public void run() {
        gate.started = false;
        task.run();
    }
}
