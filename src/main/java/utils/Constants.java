/*
 * Holds no members, and its private constructor blocks instantiation from outside.
 */
package utils;

public final class Constants {
    private Constants() {}
}
