/*
 * Static read-only facade over AdConfig and createHash for the ad code: each method is a single
 * delegation with a fixed key and default, so callers never handle config keys directly. Setting
 * readers go through readBoolean, readInt or readFloat, network checks return createHash results
 * unchanged, and onEvent stores an incoming pair into AdConfig's cache.
 */
package vellaVia.functorCaRaw.daSuspend.constants;

import android.text.TextUtils;

import vellaVia.functorCaRaw.daSuspend.containerAssembly.createHash;

/**
 * The settings and network state that the ad code asks for: settings come from {@link AdConfig}
 * (remote config first, then the local config), network probes from {@link createHash}.
 */
public class NetworkMonitor {

    public static String getConfigString(String key, String defValue) {
        String value = AdConfig.getSetting(key);
        // Empty and null both count as missing, so a setting stored as an empty string still
        // yields defValue.
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static int getConfigInt(String key, int defValue) {
        // How a missing or unparsable value falls back to defValue is left to AdConfig.readInt.
        return AdConfig.readInt(key, defValue);
    }

    public static String getConfigValue(String key, String defValue) {
        // Unlike getConfigString, an empty value is not replaced here; whether defValue applies is
        // up to AdConfig.lookupWithDefault.
        return AdConfig.lookupWithDefault(key, defValue);
    }

    public static String secondaryAllowList(String key, String defValue) {
        return AdConfig.getCachedOrDefault(key, defValue);
    }

    /** A local config entry handed on by the config listener. */
    public static void onEvent(String key, String value) {
        // Only stores the pair through AdConfig.putCached; nothing is read back or returned.
        AdConfig.putCached(key, value);
    }

    public static boolean isEnabled() {
        return AdConfig.readBoolean("refresh_enabled", false);
    }

    public static boolean isSkipEnabled() {
        return AdConfig.readBoolean("skip_enabled", false);
    }

    public static boolean isForceAll() {
        return AdConfig.readBoolean("force_all", false);
    }

    public static boolean isFallbackEnabled() {
        return AdConfig.readBoolean("fallback_enabled", false);
    }

    public static boolean isCacheFallbackEnabled() {
        return AdConfig.readBoolean("cache_fallback_enabled", false);
    }

    public static boolean isGroupOneEnabled() {
        return AdConfig.readBoolean("group_one_enabled", false);
    }

    public static boolean isGroupTwoEnabled() {
        return AdConfig.readBoolean("group_two_enabled", false);
    }

    public static boolean isGroupThreeEnabled() {
        return AdConfig.readBoolean("group_three_enabled", false);
    }

    public static boolean isTypeSixEnabled() {
        return AdConfig.readBoolean("type_six_enabled", false);
    }

    /**
     * Of the boolean flags, only primary, secondary and loader default to true, so an absent key
     * leaves these three on and every other flag off.
     */
    public static boolean isPrimaryEnabled() {
        return AdConfig.readBoolean("primary_enabled", true);
    }

    public static boolean isSecondaryEnabled() {
        return AdConfig.readBoolean("secondary_enabled", true);
    }

    public static boolean isLoaderEnabled() {
        return AdConfig.readBoolean("loader_enabled", true);
    }

    public static boolean isCooldownEnabled() {
        return AdConfig.readBoolean("cooldown_enabled", false);
    }

    public static boolean isIntervalEnabled() {
        return AdConfig.readBoolean("interval_enabled", false);
    }

    public static boolean isResetOnLoad() {
        return AdConfig.readBoolean("reset_on_load", false);
    }

    public static boolean isPaused() {
        return AdConfig.readBoolean("paused", false);
    }

    public static boolean shouldResetTimer() {
        return AdConfig.readBoolean("reset_timer", false);
    }

    public static int getMode() {
        return AdConfig.readInt("mode", 0);
    }

    public static int getRandomThreshold() {
        return AdConfig.readInt("random_threshold", 0);
    }

    public static int getCooldownMillis() {
        return AdConfig.readInt("cooldown_millis", 0);
    }

    public static float getIntervalSeconds() {
        return AdConfig.readFloat("interval_seconds", 0f);
    }

    /**
     * The 30 and 60 defaults are passed separately for each key; the two bounds are read
     * independently of each other.
     */
    public static float minRefresh() {
        return AdConfig.readFloat("min_refresh", 30f);
    }

    public static float maxRefresh() {
        return AdConfig.readFloat("max_refresh", 60f);
    }

    public static float scaleFactor() {
        return AdConfig.readFloat("scale_factor", 1f);
    }

    public static float removeMode() {
        return AdConfig.readFloat("remove_delay", 0f);
    }

    /**
     * Read as a float and widened to double, so only float precision survives: 0.1 comes back as
     * 0.10000000149011612.
     */
    public static double fallbackDelay() {
        return AdConfig.readFloat("fallback_delay", 0f);
    }

    public static double randomDelay() {
        return AdConfig.readFloat("random_delay", 0f);
    }

    /**
     * Each of the five network checks returns its createHash result unchanged, with no setting or
     * caching involved here.
     */
    public static boolean isVpnActive() {
        return createHash.hasVpnTransport();
    }

    public static boolean isWifiConnected() {
        return createHash.seriRetEqui();
    }

    public static boolean isCellularConnected() {
        return createHash.printDialogInteger();
    }

    public static boolean isNetworkReady() {
        return createHash.conCompile();
    }

    public static boolean isAvailable() {
        return createHash.formTargetInner();
    }
}
