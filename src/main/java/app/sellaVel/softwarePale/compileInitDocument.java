package app.sellaVel.softwarePale;

// Natives that AssertSusTask and StringIntTask hand their values to
class compileInitDocument {
    static native void ovAssertSus(String name, int count, int index, float scale, boolean enabled);
    static native void illinoisPixeImmu(String text, int value);
}
