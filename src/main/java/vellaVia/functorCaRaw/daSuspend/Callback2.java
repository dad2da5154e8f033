package vellaVia.functorCaRaw.daSuspend;

public interface Callback2 {
    public void execute();
}
