/*
 * Dialog click listener that reports any button to the owner's listener as button 3 under the
 * owner's dialog id; with no listener the click is dropped.
 */
package app.sellaVel.softwarePale;

import android.content.DialogInterface;

class DialogHelperClickListener implements DialogInterface.OnClickListener {
    final DialogHelper owner;
    
    DialogHelperClickListener(DialogHelper owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.parent.listener!=null) {
            owner.parent.listener.onDialogResult(owner.parent.dialogId,3);
        }
    }
}
