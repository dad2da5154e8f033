package app.sellaVel.softwarePale;

class ProfileRunnable implements Runnable {
    final formProfile owner;
    
    ProfileRunnable(formProfile owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.callback.invoke();
    }
}
