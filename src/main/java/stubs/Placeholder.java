/*
 * Has no fields or methods, and being final, allows no subclasses.
 */
package stubs;

public final class Placeholder {}
