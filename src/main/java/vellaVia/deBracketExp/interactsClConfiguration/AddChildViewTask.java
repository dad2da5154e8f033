/*
 * Adds a view to a parent when run, skipping null views and any child that already has a parent,
 * since addView would throw then.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.view.View;
import android.view.ViewGroup;

class AddChildViewTask implements Runnable {
    final ViewGroup parent;
    final View child;

    AddChildViewTask(ViewGroup viewGroup, View view) {
        this.parent = viewGroup;
        this.child = view;
    }

    @Override
    public void run() {
        if (parent != null && this.child != null && this.child.getParent() == null) {
            parent.addView(this.child);
        }
    }
}
