package app.sellaVel.softwarePale;

// Holds the callback that ProfileRunnable runs
class formProfile {
    VoidCallback callback;
}
