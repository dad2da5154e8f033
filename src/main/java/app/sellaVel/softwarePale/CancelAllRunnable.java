package app.sellaVel.softwarePale;

import app.core.tasks.CancellableTask;

import java.util.Iterator;

class CancelAllRunnable
    implements Runnable
{

    final RequestDispatcher owner;

    CancelAllRunnable(RequestDispatcher dispatcher)
    {
        owner = dispatcher;
    }

    @Override
    public void run()
    {
        Iterator iterator = owner.activeTasks.entrySet().iterator();

        do
        {
            if (!iterator.hasNext())
                break;
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            if (entry.getValue() != null)
                ((CancellableTask)entry.getValue()).cancel();
        } while (true);
    }
}
