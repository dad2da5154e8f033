package app.sellaVel.softwarePale;

/** Callback that the engine helper keeps for its owner. */
public interface HelperCallback {
}
