/*
 * Turns each video-view callback into a task queued on the game thread of the owner's activity, so
 * native code hears it there.
 */
package app.sellaVel.softwarePale;

class VideoEventForwarder implements VideoEventListener {
    final chainFunctionInst inst;

    VideoEventForwarder(chainFunctionInst inst) { this.inst = inst; }

    @Override
    public void onVideoEvent(int playerId, int event) {
        inst.activity.runOnGameThread(new VideoEventTask(inst, playerId, event));
    }
}
