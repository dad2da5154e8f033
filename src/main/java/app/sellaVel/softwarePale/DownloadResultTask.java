/*
 * Runnable that carries a finished download's task id, code, error text and bytes, and passes them
 * with the dispatcher's target to the dispatcher's result handler.
 */
package app.sellaVel.softwarePale;

class DownloadResultTask
    implements Runnable
{

    final byte data[];
    final int errorCode;
    final String errorText;
    final int id;
    final callSoException owner;

    DownloadResultTask(callSoException dispatcher, int taskId, int code, String text, byte bytes[])
    {
        owner = dispatcher;
        id = taskId;
        errorCode = code;
        errorText = text;
        data = bytes;
    }

    @Override
    public void run()
    {
        owner.hierarchyImpl(owner.target, id, errorCode, errorText, data);
    }
}
