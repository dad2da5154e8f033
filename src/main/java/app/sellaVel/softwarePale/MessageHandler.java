package app.sellaVel.softwarePale;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import app.resources.Strings;

import java.lang.ref.WeakReference;

public class MessageHandler extends Handler {
    public static final int MSG_SHOW_DIALOG = 1;
    private WeakReference<slAssociative> contextRef;

    public MessageHandler(slAssociative context) {
        contextRef = new WeakReference<slAssociative>(context);
    }

    private void showDialog(Message message) {
        slAssociative host = contextRef.get();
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
