/*
 * A package-private class with an empty body and no members.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

class EmptyStub {
}
