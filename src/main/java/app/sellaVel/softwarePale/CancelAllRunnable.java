/*
 * Runnable that cancels every non-null call held in the owner's activeTasks map, leaving the
 * entries in place.
 */
package app.sellaVel.softwarePale;

import okhttp3.Call;

import java.util.Iterator;
import java.util.Map;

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
        Iterator<Map.Entry<Integer, Call>> iterator = owner.activeTasks.entrySet().iterator();

        do
        {
            if (!iterator.hasNext())
                break;
            Map.Entry<Integer, Call> entry = iterator.next();
            // Null values are skipped; the loop ends when the iterator is exhausted.
            if (entry.getValue() != null)
                entry.getValue().cancel();
        } while (true);
    }
}
