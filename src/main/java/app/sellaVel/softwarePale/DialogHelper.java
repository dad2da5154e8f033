package app.sellaVel.softwarePale;

/** One engine dialog: the id it reports under and the listener that hears its buttons. */
class DialogHelper {

    interface ResultListener {
        void onDialogResult(int dialogId, int button);
    }

    static class Owner {
        ResultListener listener;
        int dialogId;
    }

    final Owner parent;

    DialogHelper(Owner parent) {
        this.parent = parent;
    }
}
