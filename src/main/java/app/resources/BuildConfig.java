package app.resources;

public final class BuildConfig {
    /**
     * The Android application ID
     */
    public static final String APPLICATION_ID = "com.example.app";
    /**
     * Build type of this build.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;
    /**
     * Version code of the application - number.
     */
    public static final int VERSION_CODE = 1;
    /**
     * Version name of the application - string.
     */
    public static final String VERSION_NAME = "1.0.0";
    /**
     * The name of the product flavor used to generate this APK.
     */
    public static final String FLAVOR = "google";

}
