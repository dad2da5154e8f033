package vellaVia.deBracketExp.interactsClConfiguration.lifecycle;

import vellaVia.functorCaRaw.daSuspend.audiIdeRepresent.MessageListener;

/**
 * Takes the tracker's ready flag from the message hub: a Boolean message sets it, any other
 * message marks it ready.
 */
class FlagListener implements MessageListener {
    final ActivityTracker tracker;

    FlagListener(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onMessage(int what, Object obj) {
        tracker.ready = !(obj instanceof Boolean) || (Boolean) obj;
    }
}
