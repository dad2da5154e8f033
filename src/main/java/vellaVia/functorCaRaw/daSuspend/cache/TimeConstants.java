/*
 * Durations in seconds, the unit Cache.put expects, so put(key, value, HOUR) expires 3,600,000 ms
 * later.
 */
package vellaVia.functorCaRaw.daSuspend.cache;

public interface TimeConstants {
    int SECOND = 1;
    int MINUTE = 60;
    int HOUR = 60 * 60;
    int DAY = 24 * 60 * 60;
}
