/*
 * Decides whether to show an ad and which one. It first asks plugins whose shown count has reached
 * their stage to reload with zero retries. It then checks the throttle: if blocked it reschedules;
 * otherwise it sets the throttle flag and stops at the first failed check (hub not initialized,
 * not available, or throttle holding). Outside modes FIRST and SECOND it shows the first plugin
 * with an attached overlay. In those two modes it walks the ranked items and shows the first
 * attached, failed plugin, counting it and posting an event.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.banner.BannerAdBase;
import app.ads.banner.AdItem;

class StateCheckTask implements Runnable {
    /**
     * When false, a run that gets past the checks sets BannerAdBase.adShown; when true, it only
     * logs a different message.
     */
    final boolean forced;

    StateCheckTask(boolean forced) {
        this.forced = forced;
    }

    @Override
    public void run() {
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();

        while (iterator.hasNext()) {
            BannerAdBase plugin = iterator.next();
            // Example: a plugin with stage 3 that has been shown 3 times is reloaded; at 2 shows
            // it is left alone.
            if (plugin.getShownCount() >= plugin.getStage()) {
                plugin.setMaxRetries(0);
                plugin.requestLoad();
            }
        }

        Logger.error(propertyHas.logTag, Strings.decodeSeedFirst((byte) -2, new byte[]{}, new byte[]{}));

        // When the throttle refuses, the task is rescheduled and nothing else happens in this
        // pass.
        if (!ThrottleBase.canProceed()) {
            propertyHas.schedule();
            Logger.error(propertyHas.logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -2));
        } else {
            // Set before the hub checks, so it stays true even if a later check ends the run.
            ThrottleBase.flagged = true;

            if (!MediationHub.isInitialized()) {
                Logger.error(propertyHas.logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -2));
            } else if (!MediationHub.isAvailable()) {
                Logger.error(propertyHas.logTag, Strings.decodeSeedFirst((byte) -2, new byte[]{}, new byte[]{}));
            } else if (ThrottleBase.holding) {
                Logger.error(propertyHas.logTag, Strings.decodeSeedFirst((byte) -2, new byte[]{}, new byte[]{}));
            } else {
                if (!this.forced) {
                    BannerAdBase.adShown = true;
                    Logger.error(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}));
                } else {
                    Logger.error(propertyHas.logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -2));
                }

                // Reached for any mode other than FIRST or SECOND.
                if (MediationHub.getState() != AdMode.FIRST && MediationHub.getState() != AdMode.SECOND) {
                    Iterator<BannerAdBase> pluginIterator = MediationHub.pluginMap.values().iterator();

                    // Show the first enabled plugin only
                    BannerAdBase plugin;
                    // If the iterator runs out before any plugin has an attached overlay, the run
                    // returns without showing anything.
                    do {
                        if (!pluginIterator.hasNext()) {
                            return;
                        }

                        plugin = pluginIterator.next();
                    } while (!plugin.isOverlayAttached());

                    // A NullPointerException or NoClassDefFoundError from this plugin is logged at
                    // debug level and does not escape the task.
                    try {
                        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}), plugin.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}));
                        plugin.showAd();
                        initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}), plugin.getFullPath());
                    } catch (NullPointerException e) {
                        Logger.debug(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}));
                    } catch (NoClassDefFoundError e) {
                        Logger.debug(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}));
                    }
                } else {
                    Logger.error(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}));
                    // Items are tried in the order this list gives them.
                    ArrayList<AdItem> rankedItems = MediationHub.getRankedItems();
                    if (!ThrottleBase.flagged) {
                        Logger.error(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}) + ThrottleBase.flagged);
                    } else {
                        Logger.error(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}) + ThrottleBase.flagged);

                        for (int i = 0; i < rankedItems.size(); ++i) {
                            AdItem item = rankedItems.get(i);
                            Logger.error(propertyHas.logTag, Strings.decodeSeedFirst((byte) -2, new byte[]{}, new byte[]{}) + item.getName());

                            try {
                                // Each item's name is the key into pluginMap; an item with no
                                // plugin, or whose plugin is not both attached and failed, is
                                // skipped.
                                BannerAdBase plugin = MediationHub.pluginMap.get(item.getName());
                                if (plugin != null && plugin.isOverlayAttached() && plugin.isFailed()) {
                                    Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}), Strings.decodeSeedFirst((byte) -2, new byte[]{}, new byte[]{}));
                                    plugin.showAd();
                                    item.incrementTotal();
                                    initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}), item.getName());
                                    // At most one ad is shown per pass.
                                    break;
                                }
                            } catch (Exception e) {
                                // An exception for one item is logged and the loop moves on to the
                                // next item.
                                Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -2), e.getMessage());
                            }
                        }
                    }
                }

            }
        }
    }
}
