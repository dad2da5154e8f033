/*
 * Static front for Cache: each operation has one overload that takes an explicit Cache and one
 * that uses the default, and the default overloads simply delegate to the explicit ones. The
 * default is whatever setDefaultCache last stored, or Cache.getInstance() when none is set.
 */
package vellaVia.functorCaRaw.daSuspend.cache;

import androidx.annotation.NonNull;

public final class CacheUtils {

  private static Cache defaultCache;

  public static void setDefaultCache(Cache cache) {
    CacheUtils.defaultCache = cache;
  }

  /**
   * Resolved on every call rather than stored, so setDefaultCache affects all later calls, and
   * passing null falls back to Cache.getInstance() again.
   */
  private static Cache resolveCache() {
    return defaultCache == null ? Cache.getInstance() : defaultCache;
  }

  public static void put(@NonNull String key, Object value) {
    put(key, value, resolveCache());
  }

  public static void put(@NonNull String key, Object value, int expireDuration) {
    put(key, value, expireDuration, resolveCache());
  }

  public static <T> T get(@NonNull String key) {
    return get(key, resolveCache());
  }

  public static <T> T get(@NonNull String key, T defaultValue) {
    return get(key, defaultValue, resolveCache());
  }

  public static Object remove(@NonNull String key) {
    return remove(key, resolveCache());
  }

  public static int size() {
    return size(resolveCache());
  }

  public static void clear() {
    clear(resolveCache());
  }

  /**
   * The explicit-cache overloads do no work of their own; results, nulls and expiry are all
   * decided by the given Cache.
   */
  public static void put(@NonNull String key, Object value, @NonNull Cache cache) {
    cache.put(key, value);
  }

  public static  void put(@NonNull String key, Object value, int expireDuration, @NonNull Cache cache) {
    cache.put(key, value, expireDuration);
  }

  public static <T> T get(@NonNull String key, @NonNull Cache cache) {
    return cache.get(key);
  }

  /**
   * defaultValue is passed through to Cache.get, which decides when it is returned instead of a
   * stored value.
   */
  public static  <T> T get(@NonNull String key, T defaultValue, @NonNull Cache cache) {
    return cache.get(key, defaultValue);
  }

  public static Object remove(@NonNull String key, @NonNull Cache cache) {
    return cache.remove(key);
  }

  public static int size(@NonNull Cache cache) {
    return cache.size();
  }

  public static void clear(@NonNull Cache cache) {
    cache.clear();
  }

}
