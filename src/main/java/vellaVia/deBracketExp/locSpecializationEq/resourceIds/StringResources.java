/*
 * Holds one fixed string resource id, and the class cannot be instantiated.
 */
package vellaVia.deBracketExp.locSpecializationEq.resourceIds;

public final class StringResources {

	private StringResources() {
	}

	public static int textDefault = 2131820632;
}
