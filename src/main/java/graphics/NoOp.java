package graphics;

/**
 * Provide a no-op entry point.
 */
public final class NoOp {
    public static void doNothing(){
        return ;
    }
}
