package vellaVia.functorCaRaw.daSuspend.identifierHa;

/**
 * Simple no-arg callback.
 */
public interface Callback {
    void invoke();
}
