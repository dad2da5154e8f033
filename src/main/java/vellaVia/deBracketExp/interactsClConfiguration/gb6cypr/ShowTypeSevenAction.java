package vellaVia.deBracketExp.interactsClConfiguration.gb6cypr;

import android.app.Activity;

/**
 * Shows the picked plugin's ad of type 7 at the requested position.
 */
class ShowTypeSevenAction extends ShowTypeTwoAction {
    ShowTypeSevenAction(int positionId, boolean specified, String tag, Activity context) {
        super(positionId, specified, tag, context, 7);
    }
}
