/*
 * Empty and final: nothing to configure, nothing to override or inherit.
 */
package stubs;

public final class Sentinel {}
