package app.sellaVel.softwarePale;

class HierarchyTask
    implements Runnable
{

    final byte flags[];
    final int flagsCombined;
    final String name;
    final int type;
    final callSoException owner;

    HierarchyTask(callSoException dispatcher, int i, int j, String s, byte data[])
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
