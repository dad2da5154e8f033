package kotlin.io.path;

/**
 * Final class whose single static method has an empty body.
 */
public final class K2wgrjI_2 {
    public static void xvA6zAG() {
    }
}
