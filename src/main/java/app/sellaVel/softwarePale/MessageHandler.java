/*
 * Shows an alert dialog on the host when a message with code MSG_SHOW_DIALOG arrives, using the
 * StringPair in the message's obj as title and text. Other message codes are ignored.
 */
package app.sellaVel.softwarePale;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import app.resources.Strings;

import java.lang.ref.WeakReference;

public class MessageHandler extends Handler {
    public static final int MSG_SHOW_DIALOG = 1;
    /**
     * Held weakly so a queued message does not keep the host alive; once the host is collected,
     * showDialog drops the message.
     */
    private WeakReference<slAssociative> activityRef;

    public MessageHandler(slAssociative context) {
        activityRef = new WeakReference<slAssociative>(context);
    }

    private void showDialog(Message message) {
        slAssociative host = activityRef.get();
        if (host == null)
            return;
        StringPair data = (StringPair)message.obj;
        new AlertDialog.Builder(host).setTitle(data.first)
                .setMessage(data.second).setPositiveButton(Strings.decodeSeedFirst((byte)100, new byte[]{}, new byte[]{}),
                new DialogClickListener(this)).create().show();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SHOW_DIALOG)
            showDialog(msg);
    }
}
