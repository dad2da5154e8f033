/*
 * Runnable that requests a new layout and a redraw of a DelayedLayoutView, continuing that view's
 * delayed relayout cycle.
 */
package app.sellaVel.softwarePale;

class RelayoutTask implements Runnable {
    final DelayedLayoutView view;

    RelayoutTask(DelayedLayoutView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
        view.invalidate();
    }
}
