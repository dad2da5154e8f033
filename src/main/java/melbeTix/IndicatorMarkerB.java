/*
 * Declares an empty final class, so it cannot be subclassed elsewhere.
 */
package melbeTix;

public final class IndicatorMarkerB {}
