package vellaVia.deBracketExp.igadg9n3;

public final class ViewIds
{
    public static int closeButtonId = 2131362557;

    public static int titleViewId = 2131362556;

    // Suppress default constructor to ensure non-instantiability.
    private ViewIds()
    {
    }
}
