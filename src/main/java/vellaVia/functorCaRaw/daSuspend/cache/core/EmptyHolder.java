/*
 * An empty package-private class that declares no fields or methods.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

class EmptyHolder {
}
