/*
 * Final class with an empty body and no declared members.
 */
package kotlin.io.path;

public final class ZYoGgMrifzsQ_2 {
}
