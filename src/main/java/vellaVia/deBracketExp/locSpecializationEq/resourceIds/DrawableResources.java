/*
 * Fixed integer resource ids for four drawable icons, kept as static fields.
 */
package vellaVia.deBracketExp.locSpecializationEq.resourceIds;

public final class DrawableResources {

	private DrawableResources() {
	}

	public static int iconArrow = 2131231360;

	public static int iconBackground = 2131230949;

	public static int iconClose = 2131231367;

	public static int iconInfo = 2131231355;
}
