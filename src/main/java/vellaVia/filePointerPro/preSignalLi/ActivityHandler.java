package vellaVia.filePointerPro.preSignalLi;

import vellaVia.deBracketExp.common.app.OnExitListener;
import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

/** On exit, tells the listeners that the activity goes away. */
class ActivityHandler implements OnExitListener {

    @Override
    public void onExit() {
        ListenerDispatcher.dispatchActivityStopped(initializeFieldLink.getActivity());
    }
}
