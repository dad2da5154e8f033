/*
 * Fixed integer view ids for an icon, two buttons, four text fields and several container views,
 * held as static fields. The private constructor stops instantiation.
 */
package vellaVia.deBracketExp.locSpecializationEq.resourceIds;

public final class IdResources {

	private IdResources() {
	}

	public static int imageIcon = 2131099732;

	public static int buttonOk = 2131099734;

	public static int textTitle = 2131099770;

	public static int textBody = 2131099771;

	public static int textLabel = 2131099772;

	public static int textMessage = 2131099773;

	public static int buttonCancel = 2131099774;

	public static int viewHeader = 2131099874;

	public static int viewFooter = 2131100026;

	public static int layoutMain = 2131100064;

	public static int viewList = 2131100122;

	public static int viewRoot = 2131100123;
}
