/*
 * Declares a package-private class with no fields or methods.
 */
package vellaVia.deBracketExp.common.util;

class EmptyHolder {

}
