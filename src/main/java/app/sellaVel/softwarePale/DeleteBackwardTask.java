/*
 * Runnable that, when run, tells its owner's renderer that one character was deleted backward.
 */
package app.sellaVel.softwarePale;

class DeleteBackwardTask
    implements Runnable
{

    final childDi owner;

    DeleteBackwardTask(childDi host)
    {
        owner = host;
    }

    @Override
    public void run()
    {
        owner.renderer.deleteBackward();
    }
}
