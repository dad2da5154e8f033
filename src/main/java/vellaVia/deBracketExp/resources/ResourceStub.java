/*
 * Empty final class whose private constructor blocks instantiation; it holds no members.
 */
package vellaVia.deBracketExp.resources;

public final class ResourceStub {

	private ResourceStub() {}
}
