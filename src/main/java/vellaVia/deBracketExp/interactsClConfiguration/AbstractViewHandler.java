/*
 * Base for handlers tied to an activity's lifecycle: subclasses supply setup, GUI changes and
 * pause/resume handling. This class holds a public enabled flag, false by default, and a
 * completion callback that stays null until set.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

public abstract class AbstractViewHandler {
    private static String TAG = "vellaVia.deBracketExp.interactsClConfiguration.ccsl3m8jip";
    public boolean enabled = false;
    public CompletionCallback handler;

    public AbstractViewHandler() {}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHandler(CompletionCallback callback) {
        this.handler = callback;
    }

    public CompletionCallback getHandler() {
        return this.handler;
    }

    public abstract void initialize();

    public abstract void guiModifier(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);
}
