/*
 * Final class without members, so instances carry no data at all.
 */
package stubs;

public final class Blank {}
