package vellaVia.deBracketExp.igadg9n3;

public final class EmptyResources
{
    // Suppress default constructor to ensure non-instantiability.
    private EmptyResources()
    {
    }
}
