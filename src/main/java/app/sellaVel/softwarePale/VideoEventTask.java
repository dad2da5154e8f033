/*
 * Runnable that carries one player id and event code to the native video callback; it is queued on
 * the game thread and runs there.
 */
package app.sellaVel.softwarePale;

class VideoEventTask implements Runnable {
    final chainFunctionInst owner;
    private int playerId;
    private int event;

    public VideoEventTask(chainFunctionInst owner,int playerId,int event) {
        this.owner = owner;
        this.playerId = playerId;
        this.event = event;
    }

    @Override
    public void run() {
        chainFunctionInst.instanceInfrTar(this.playerId, this.event);
    }
}
