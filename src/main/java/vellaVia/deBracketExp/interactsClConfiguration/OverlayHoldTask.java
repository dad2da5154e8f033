package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * Sets whether the banner overlay holds its shows (true) or shows again when asked (false).
 */
class OverlayHoldTask implements Runnable {
    final boolean hold;

    OverlayHoldTask(boolean hold) {
        this.hold = hold;
    }

    @Override
    public void run() {
        ThrottleBase.holding = hold;
    }
}
