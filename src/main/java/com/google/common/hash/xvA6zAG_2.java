/*
 * Static helpers that each pass one value to a Hasher's matching put method and return what it
 * returns, typed as PrimitiveSink. Callers can keep chaining puts on the returned sink, and the
 * order of calls sets the order in which values feed the hash.
 */
package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class xvA6zAG_2 {
  public static PrimitiveSink L5ZCao6l_3SYS0Fi(Hasher hasher, long value) {
    return hasher.putLong(value);
  }

  /**
   * Feeds the characters as they are, with no charset encoding, unlike the charset-based overload
   * below.
   */
  public static PrimitiveSink Wr8pE24AvQMoO0au5lW(Hasher hasher, CharSequence charSequence) {
    return hasher.putUnencodedChars(charSequence);
  }

  public static PrimitiveSink X3tNIlxL_PEEG3X(Hasher hasher, char value) {
    return hasher.putChar(value);
  }

  /**
   * Hashes the buffer's remaining bytes, from its position up to its limit.
   */
  public static PrimitiveSink aI87N(Hasher hasher, ByteBuffer buffer) {
    return hasher.putBytes(buffer);
  }

  public static PrimitiveSink ckfpEK9mp(Hasher hasher, byte[] bytes) {
    return hasher.putBytes(bytes);
  }

  /**
   * Only the slice of length bytes starting at offset is hashed, so offset 2 and length 3 feed
   * indices 2, 3 and 4.
   */
  public static PrimitiveSink d1(Hasher hasher, byte[] bytes, int offset, int length) {
    return hasher.putBytes(bytes, offset, length);
  }

  public static PrimitiveSink e0wfwEZOYz(Hasher hasher, int value) {
    return hasher.putInt(value);
  }

  public static PrimitiveSink jfGZFuz08(Hasher hasher, float value) {
    return hasher.putFloat(value);
  }

  public static PrimitiveSink kqNOocv(Hasher hasher, byte value) {
    return hasher.putByte(value);
  }

  public static PrimitiveSink oSK_KJ(Hasher hasher, short value) {
    return hasher.putShort(value);
  }

  public static PrimitiveSink pHx2_U(Hasher hasher, double value) {
    return hasher.putDouble(value);
  }

  /**
   * Encodes the characters with the given charset first, so the same text hashes differently under
   * different charsets.
   */
  public static PrimitiveSink vv(Hasher hasher, CharSequence charSequence, Charset charset) {
    return hasher.putString(charSequence, charset);
  }

  public static PrimitiveSink xvA6zAG(Hasher hasher, boolean value) {
    return hasher.putBoolean(value);
  }
}
