package app.sellaVel.softwarePale;

import okhttp3.Call;

import java.util.Iterator;

class CancelAllRunnable
    implements Runnable
{

    final callSoException owner;

    CancelAllRunnable(callSoException dispatcher)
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
                ((Call)entry.getValue()).cancel();
        } while (true);
    }
}
