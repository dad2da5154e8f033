package app.sellaVel.softwarePale;

class ChildFlushRunnable
    implements Runnable
{

    final ChildHost owner;

    ChildFlushRunnable(ChildHost host)
    {
        owner = host;
    }

    @Override
    public void run()
    {
        owner.child.flush();
    }
}
