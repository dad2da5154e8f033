package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

public interface StateCallback {
    public void removeListener(MessageListener o);

    public void addListener(MessageListener o);

    public void notifyListeners();
}
