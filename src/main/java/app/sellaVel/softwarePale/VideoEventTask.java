package app.sellaVel.softwarePale;

class VideoEventTask implements Runnable {
    final chainFunctionInst owner;
    private int first;
    private int second;

    public VideoEventTask(chainFunctionInst owner,int first,int second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        chainFunctionInst.instanceInfrTar(this.first, this.second);
    }
}
