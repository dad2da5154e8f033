package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

public interface StateCallback {
    public void onSucceeded(MessageListener o);

    public void onFailed(MessageListener o);

    public void onCancelled();
}
