package app.sellaVel.softwarePale;

// Holds the callback that HeldCallbackTask runs
class CallbackHolder {
    VoidCallback callback;
}
