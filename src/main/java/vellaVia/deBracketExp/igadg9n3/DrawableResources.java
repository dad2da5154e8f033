/*
 * Holds Android drawable resource ids as public static ints, each a fixed numeric id, in a class
 * that cannot be instantiated. The fields are not final, so other code can reassign them at
 * runtime.
 */
package vellaVia.deBracketExp.igadg9n3;

public final class DrawableResources
{
    public static int iconAlert = 2131231363;
    public static int iconCart = 2131231085;
    public static int iconCheck = 2131231076;
    public static int iconDone = 2131231077;
    public static int iconError = 2131231084;
    public static int iconHistory = 2131231362;
    public static int iconInfo = 2131231357;
    public static int iconPending = 2131230975;
    public static int iconPrimary = 2131231365;
    public static int iconSecondary = 2131231356;
    public static int iconWarning = 2131230809;

    // Suppress default constructor to ensure non-instantiability.
    private DrawableResources()
    {
    }
}
