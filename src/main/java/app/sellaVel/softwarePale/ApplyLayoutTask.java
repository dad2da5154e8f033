package app.sellaVel.softwarePale;

class ApplyLayoutTask implements Runnable {
    final String url;
    final int position;
    final boolean loop;
    final boolean mute;
    final String tag;
    final String label;

    ApplyLayoutTask(String url, int position, boolean loop, boolean mute, String tag, String label) {
        this.url = url;
        this.position = position;
        this.loop = loop;
        this.mute = mute;
        this.tag = tag;
        this.label = label;
    }

    @Override
    public void run() {
        immutableDereference.instance.applyLayout(url, position, loop, mute, tag, label);
    }
}
