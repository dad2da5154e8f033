/*
 * Final class with an empty body, holding no state or methods.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

public final class EmptyMarkerD {}
