/*
 * Declares a package-private class with no fields or methods.
 */
package vellaVia.filePointerPro.preSignalLi;

class EmptyHolder {
}
