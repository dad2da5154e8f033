/*
 * When run, attaches the child to the parent only if both are set and the child is not already
 * attached elsewhere.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.view.View;
import android.view.ViewGroup;

class AddViewTask implements Runnable {
    final ViewGroup parent;
    final View child;

    AddViewTask(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        if (parent != null && child != null && child.getParent() == null) {
            parent.addView(child);
        }
    }
}
