/*
 * Runnable that invokes the holder's callback as set at run time, not at construction.
 */
package app.sellaVel.softwarePale;

class HeldCallbackTask implements Runnable {
    final CallbackHolder owner;
    
    HeldCallbackTask(CallbackHolder owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.callback.invoke();
    }
}
