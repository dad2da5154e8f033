package app.sellaVel.softwarePale;

public interface VideoEventListener {
    void onSizeChanged(int w, int h);
}
