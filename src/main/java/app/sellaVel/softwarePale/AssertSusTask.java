/*
 * Captures five arguments and, when run, passes them unchanged and in the same order to
 * compileInitDocument.ovAssertSus, so the call can be queued and executed later.
 */
package app.sellaVel.softwarePale;

class AssertSusTask implements Runnable {
    final int count;
    final float scale;
    final String name;
    final int index;
    final boolean enabled;

    AssertSusTask(String name,int count,int index,float scale, boolean enabled) {
        this.name = name;
        this.count = count;
        this.index = index;
        this.scale = scale;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        compileInitDocument.ovAssertSus(this.name, this.count, this.index, this.scale, this.enabled);
    }
}
