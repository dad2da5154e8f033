package app.sellaVel.softwarePale;

import android.content.Context;
import android.webkit.WebView;

// A web view that the engine places over the game
class PaneView extends WebView {
    PaneView(Context context) {
        super(context);
    }
}
