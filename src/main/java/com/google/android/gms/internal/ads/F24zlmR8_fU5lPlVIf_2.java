/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.google.android.gms.internal.ads;

public final class F24zlmR8_fU5lPlVIf_2 {
}
