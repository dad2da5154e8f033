package app.sellaVel.softwarePale;

class VideoEventForwarder implements VideoEventListener {
    final chainFunctionInst inst;

    VideoEventForwarder(chainFunctionInst inst) { this.inst = inst; }

    @Override
    public void onSizeChanged(int playerId, int event) {
        inst.handler.runOnGameThread(new VideoEventTask(inst, playerId, event));
    }
}
