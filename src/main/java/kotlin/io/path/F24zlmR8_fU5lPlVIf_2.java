/*
 * An empty final class; it declares no members at all.
 */
package kotlin.io.path;

public final class F24zlmR8_fU5lPlVIf_2 {
}
