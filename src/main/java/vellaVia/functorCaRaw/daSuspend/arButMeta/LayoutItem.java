package vellaVia.functorCaRaw.daSuspend.arButMeta;

public class LayoutItem {
    public int valueOne;
    public int valueTwo;
    public String label;

    public int valueThree;
    public int valueFour;
}
