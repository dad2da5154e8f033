package app.sellaVel.softwarePale;

public interface SizeChangeListener {
    void onSizeChanged(int w, int h);
}
