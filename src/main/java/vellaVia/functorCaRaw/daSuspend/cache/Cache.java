/*
 * Keeps named, process-wide in-memory caches built on androidx LruCache, with each value wrapped
 * in an optional expiry time. getInstance looks up a Cache by name in a static map, or creates
 * one, so callers asking for the same name share one LruCache. put stores a CacheEntry with an
 * absolute expiry in milliseconds. get checks that expiry lazily and removes a stale entry only
 * when it is read.
 */
package vellaVia.functorCaRaw.daSuspend.cache;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import app.resources.Strings;

import java.util.HashMap;
import java.util.Map;

public final class Cache implements TimeConstants {

  /**
   * Passed to LruCache as maxSize; with LruCache's default sizeOf of 1 per entry, this caps the
   * entry count at 1,048,576.
   */
  private static final int DEFAULT_MAX_SIZE = 1024 * 1024;

  /**
   * Maps a cache name to its shared instance; entries are never removed from it, so each named
   * cache lives for the whole process.
   */
  private static final Map<String, Cache> instances = new HashMap<>();

  private final LruCache<String, CacheEntry> cache;

  private final String name;

  private Cache(String name, LruCache<String, CacheEntry> cache) {
    this.name = name;
    this.cache = cache;
  }

  public static Cache getInstance() {
    return getInstance(DEFAULT_MAX_SIZE);
  }

  /**
   * An existing cache for the name is returned as is and maxSize is ignored, so a second call with
   * the same name but another size gets the first size. On a miss the map is checked again inside
   * the class lock, so two threads that both miss create only one instance.
   */
  public static Cache getInstance(String name, int maxSize) {
    Cache cache = instances.get(name);
    if (cache == null) {
      synchronized (Cache.class) {
        cache = instances.get(name);
        if (cache == null) {
          cache = new Cache(name, new LruCache<String, CacheEntry>(maxSize));
          instances.put(name, cache);
        }
      }
    }
    return cache;
  }

  /**
   * Names the cache after its size, so getInstance(100) and getInstance("100", 100) return the
   * same object.
   */
  public static Cache getInstance(int maxSize) {
    return getInstance(String.valueOf(maxSize), maxSize);
  }

  public int size() {
    return cache.size();
  }

  public void clear() {
    cache.evictAll();
  }

  @Override
  public String toString() {
    return name + Strings.decodeSeedFirst((byte) 23, new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode());
  }

  public void put(@NonNull String key, Object value) {
    put(key, value, -1);
  }

    /**
     * A null value is ignored rather than stored, so it neither adds nor replaces an entry.
     * Example: expireDuration 60 (MINUTE) gives expiresAt = now + 60,000 ms; the long cast keeps
     * large durations from overflowing int.
     */
    public void put(@NonNull String key, Object value, int expireDuration) {
    if (value == null) {
      return;
    }

    // a negative duration (in seconds) keeps the entry until it is evicted
    long expiresAt;
    if (expireDuration < 0) {
      expiresAt = -1L;
    } else {
      expiresAt = System.currentTimeMillis() + ((long) expireDuration * 1000);
    }
    cache.put(key, new CacheEntry(expiresAt, value));
  }

  public <T> T get(@NonNull String key) {
    return get(key, null);
  }

  @SuppressWarnings("unchecked")
  public <T> T get(@NonNull String key, T defaultValue) {
    CacheEntry cacheEntry = cache.get(key);
    if (cacheEntry == null) {
      return defaultValue;
    }

    long expiresAt = cacheEntry.expiresAt;
    if (expiresAt != -1L && expiresAt < System.currentTimeMillis()) {
      cache.remove(key);
      return defaultValue;
    }

    return (T) cacheEntry.value;
  }

  /**
   * Returns the stored value even when its expiry has passed, because no time check is made;
   * returns null when the key is absent.
   */
  public Object remove(@NonNull String key) {
    CacheEntry cacheEntry = cache.remove(key);
    if (cacheEntry == null) {
      return null;
    }

    return cacheEntry.value;
  }

}
