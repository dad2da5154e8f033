package graphics;

/**
 * An empty class.
 */
public final class Unused {}
