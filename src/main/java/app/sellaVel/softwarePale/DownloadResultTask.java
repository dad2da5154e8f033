package app.sellaVel.softwarePale;

class DownloadResultTask
    implements Runnable
{

    final byte flags[];
    final int flagsCombined;
    final String name;
    final int type;
    final callSoException owner;

    DownloadResultTask(callSoException dispatcher, int i, int j, String s, byte data[])
    {
        owner = dispatcher;
        type = i;
        flagsCombined = j;
        name = s;
        flags = data;
    }

    @Override
    public void run()
    {
        owner.hierarchyImpl(owner.target, type, flagsCombined, name, flags);
    }
}
