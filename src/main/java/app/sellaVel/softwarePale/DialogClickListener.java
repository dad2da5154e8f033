/*
 * A dialog click listener that keeps a reference to its MessageHandler but does nothing when any
 * button is clicked.
 */
package app.sellaVel.softwarePale;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final MessageHandler owner;

    DialogClickListener(MessageHandler messageHandler) {
        this.owner = messageHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}
