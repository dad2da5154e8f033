package vellaVia.deBracketExp.interactsClConfiguration;

import android.view.View;
import android.view.ViewGroup;

class AddChildViewTask implements Runnable {
    final ViewGroup val$viewGroup;
    final View val$view;

    AddChildViewTask(ViewGroup viewGroup, View view) {
        this.val$viewGroup = viewGroup;
        this.val$view = view;
    }

    @Override
    public void run() {
        if (val$viewGroup != null && this.val$view != null && this.val$view.getParent() == null) {
            val$viewGroup.addView(this.val$view);
        }
    }
}
