package vellaVia.deBracketExp.igadg9n3;

public final class StringResources
{
    public static int stringMessage = 2131886545;

    public static int stringTitle = 2131886340;

    // Suppress default constructor to ensure non-instantiability.
    private StringResources()
    {
    }
}
