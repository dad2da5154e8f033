/*
 * An empty final class; it declares no members at all.
 */
package kotlin.io.path;

public final class TxsDlbAtOIugy5 {
}
