package vellaVia.functorCaRaw.daSuspend;

/**
 * Callback that receives two strings.
 */
public interface StringPairCallback {
    void accept(String arg1, String arg2);
}
