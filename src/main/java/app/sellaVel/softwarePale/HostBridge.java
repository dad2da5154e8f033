package app.sellaVel.softwarePale;

/** What the engine helper asks of the activity that hosts the engine. */
public interface HostBridge {
    /** Shows a dialog with the given title and message. */
    void showDialog(String title, String message);

    /** Runs the given work on the engine's thread. */
    void sendMessage(Runnable runnable);
}
