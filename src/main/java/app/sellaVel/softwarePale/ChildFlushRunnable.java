package app.sellaVel.softwarePale;

class ChildFlushRunnable
    implements Runnable
{

    final childDi owner;

    ChildFlushRunnable(childDi host)
    {
        owner = host;
    }

    @Override
    public void run()
    {
        owner.renderer.flush();
    }
}
