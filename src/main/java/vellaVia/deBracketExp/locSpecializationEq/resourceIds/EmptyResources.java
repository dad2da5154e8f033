/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package vellaVia.deBracketExp.locSpecializationEq.resourceIds;

public final class EmptyResources {

	private EmptyResources() {
	}

}
