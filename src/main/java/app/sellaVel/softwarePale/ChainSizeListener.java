package app.sellaVel.softwarePale;

class ChainSizeListener implements SizeChangeListener {
    final chainFunctionInst inst;

    ChainSizeListener(chainFunctionInst inst) { this.inst = inst; }

    @Override
    public void onSizeChanged(int playerId, int event) {
        inst.handler.runOnGameThread(new InstanceTask(inst, playerId, event));
    }
}
