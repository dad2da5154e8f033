package vellaVia.functorCaRaw.daSuspend.fbeat5;

import vellaVia.deBracketExp.util.log.Logger;

import app.resources.aI87N;

class TaskRunnable implements Runnable {

    final Task task;
    final TaskScheduler owner;

    TaskRunnable(TaskScheduler scheduler, Task task) {
        this.owner = scheduler;
        this.task = task;
    }

    /**
     * Unit of work
     */
    @Override
    public void run() {

        if (owner.paused && task.isRetryable()) {
            owner.deferred = true;
            task.setPriority(TaskScheduler.PRIORITY_HIGHEST);
            Logger.error(aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}),
                    aI87N.xvA6zAG((byte) 85, new byte[]{}, new byte[]{}) + task.toString());
            TaskScheduler.queue.add(task);
            return;
        }


        long timeStarted = System.currentTimeMillis();
        Logger.error(aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}),
                aI87N.ckfpEK9mp(new byte[]{}, new byte[]{}, (byte) 85) + timeStarted
                        + aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}) + task.toString());


        try {
            task.getRunnable().run();

        } catch (Exception e) {
            Logger.debug(aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}),
                    aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}) + e.getMessage());
            if (!task.isCritical()) {
                //--- Stop
                owner.released = true;
                throw new RuntimeException(
                        aI87N.ckfpEK9mp(new byte[]{}, new byte[]{}, (byte) 85),
                        e.getCause());
            }
        }

        long timeDone = System.currentTimeMillis();
        long time = timeDone - timeStarted;
        Logger.error(aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}),
                aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}) + time
                        + aI87N.kqNOocv(new byte[]{}, (byte) 85, new byte[]{}) + task.toString());
        owner.runNext();
    }

}
