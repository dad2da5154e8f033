package graphics;

/**
 * A graphics utility that holds nothing.
 */
public final class EmptyHolder {}
