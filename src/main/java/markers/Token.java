/*
 * Declares a final class with no fields or methods to extend.
 */
package markers;

public final class Token {}
