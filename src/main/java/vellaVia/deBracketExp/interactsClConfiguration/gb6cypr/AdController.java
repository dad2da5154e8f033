/*
 * Routes each ad request, keyed by a position id and an ad type, to one ad plugin from the shared
 * MediationHub registry, then places the ad and reports the outcome. loadAndShow and preload wait
 * for MediationHub to be ready before calling requestAd, and requestAd and requestAdSimple call it
 * directly; every path ends in requestAdInternal. That method applies the initialization,
 * interval, cooldown and NetworkMonitor mode gates and may hand the request to AdDisplayManager.
 * After that it tries scored selection through AdWaterfall.selectBest, and then walks the plugins
 * directly or in MediationHub item order. start must run first, because it sets the flag that
 * resumeAll checks and creates the shared bottom layout that every placement draws into.
 */
package vellaVia.deBracketExp.interactsClConfiguration.gb6cypr;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.DisplayUtils;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.AdScoringEntry;
import vellaVia.deBracketExp.interactsClConfiguration.AdMode;
import vellaVia.deBracketExp.interactsClConfiguration.ViewConsumer;
import vellaVia.deBracketExp.interactsClConfiguration.DefaultDoubleFunction;
import vellaVia.deBracketExp.interactsClConfiguration.AdWaterfall;
import vellaVia.deBracketExp.interactsClConfiguration.AdDisplayManager;
import vellaVia.deBracketExp.interactsClConfiguration.MediationHub;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import app.ads.banner.BannerAdBase;
import app.ads.banner.AdItem;
import vellaVia.deBracketExp.interactsClConfiguration.ThrottleBase;
import app.ads.banner.AdLifecycle;

/**
 * Implements AdLifecycle so that BannerAdBase can call onDismiss on it; start registers this
 * instance as the dialog host. Load timing and the loading flag are static fields of BannerAdBase,
 * so they are shared with the plugins rather than held per controller.
 */
public class AdController implements AdLifecycle {
    /**
     * Position ids that loadAndShow places and requests when the placement config flag is on. It
     * is empty as shown, so the min() cap in loadAndShow brings the position count to zero.
     */
    public static final int[] DEFAULT_AD_TYPES = {};
    public static final int PAGE_LIMIT = 5;
    private static final int SIDE_MARGIN_DP = 10;
    private static final int BOTTOM_MARGIN_DP = 40;
    /**
     * Log tag for the calls in this class, except those inside loadAndShow's runnable and close
     * action, which decode their own tags.
     */
    private static final String TAG = Strings.decodeSeedFirst((byte) 12,
            new byte[]{},
            new byte[]{});
    public static final String LOG_PREFIX = Strings.decodeSeedFirst((byte) 12,
            new byte[]{},
            new byte[]{});
    private Activity currentActivity;
    /**
     * Set once by start and never cleared here. resumeAll does nothing until it is true.
     */
    private boolean started = false;
    private boolean paused = false;
    /**
     * Ensures the bottom layout is added to an activity's content view at most once, even if start
     * creates a new layout later.
     */
    private boolean bannerAdded = false;
    /**
     * Maps a position id to TRUE whenever requestAdInternal runs for it. updateAll clears the map
     * when given position -1. The WATERFALL and BIDDING branch of requestAdInternal continues only
     * when the entry is TRUE.
     */
    private Map<Integer, Boolean> requestedTypes = new HashMap<>();
    /**
     * Snapshot of the last request with NetworkMonitor mode 2 and ad type 2. onDismiss replays it.
     * Until such a request has run, these fields hold their defaults: null, 0 and false.
     */
    public int pendingAdType, pendingPositionId;
    public Activity pendingActivity;
    public String pendingTag;
    public boolean pendingSpecified, pendingBootNetwork;

    /**
     * Returns true when global NetworkMonitor flags cover the type, when any plugin reports it is
     * skipped (types 0, 8 and 10 only), or when any plugin has content for this position and type
     * and is failed or the hub is in PRIORITY mode. requestAdInternal uses it in mode 0 to decide
     * whether AdDisplayManager may take over.
     */
    public boolean isBlocked(int positionId, int adType) {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 12, new byte[]{},
                new byte[]{}) + positionId + Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{}) + adType);
        // Types are grouped by flag: the skip flag covers 0, 8 and 10, group one covers 1, group
        // two covers 2 and 7, group three covers 3, and forceAll covers every type.
        if (NetworkMonitor.isForceAll() || (NetworkMonitor.isSkipEnabled() && (adType == 0 || adType == 8 || adType == 10))
                || (NetworkMonitor.isGroupOneEnabled() && adType == 1)
                || (NetworkMonitor.isGroupTwoEnabled() && (adType == 2 || adType == 7))
                || (NetworkMonitor.isGroupThreeEnabled() && adType == 3)) {
            return true;
        } else {
            // The skip check comes first and covers every plugin. For example, a skipped plugin
            // blocks type 8 even if no plugin has content.
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                if (ad.isSkipped() && (adType == 0 || adType == 8 || adType == 10)) {
                    return true;
                }
            }

            // Content alone is not enough here. The plugin must also be failed, or the hub must be
            // in PRIORITY mode, which matches the load condition used in start.
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                if (ad.hasContent(positionId, adType)
                        && (ad.isFailed() || MediationHub.getMode() == AdMode.PRIORITY)) {
                    return true;
                }
            }

            return false;
        }
    }

    private static String labelFor(int code) {
        return BannerAdBase.lookupLabel(code);
    }

    /**
     * Shows one chosen plugin for a given type; the tryShow methods use it as their candidate
     * action. It reports the show, places the ad in the shared bottom layout, starts the plugin's
     * request, and posts the plugin's path as an event. A null bottom layout is passed straight to
     * the plugin.
     */
    static void displayAd(BannerAdBase ad, int positionId, boolean specified, String tag, Activity context, int adType, boolean bootNetwork) {
        // The suffix is added to the reported label only when fallback is enabled, the plugin has
        // content, and either forceAll or the bootNetwork argument is set.
        boolean hasFallbackContent = NetworkMonitor.isFallbackEnabled() && ad.hasContent(positionId, adType);
        String suffix = "";
        if ((NetworkMonitor.isForceAll() || bootNetwork) && hasFallbackContent) {
            suffix = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 12,
                    new byte[]{});
        }
        // When specified is set, an extra labelled event is sent before the main show event.
        if (specified) {
            signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}),
                    Strings.decodeSeedFirst((byte) 12, new byte[]{},
                            new byte[]{}) + labelFor(adType));
        }
        signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) 12),
                Strings.decodeSeedFirst((byte) 12, new byte[]{},
                        new byte[]{}) + labelFor(adType) + suffix);
        Logger.error(TAG, ad.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 12) + positionId
                + Strings.decodeSeedFirst((byte) 12, new byte[]{}, new byte[]{})
                + adType);
        // Types 2, 7, 9 and 6 are always placed at position -1001, whatever the caller's position
        // or tag. Each type uses a different plugin method: placeView for 2 and 6, addToLayout for
        // 7, and placeBanner for 9.
        if (adType == 2) {
            ad.placeView(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 7) {
            ad.addToLayout(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 9) {
            ad.placeBanner(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 6) {
            ad.placeView(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }

        // Types 0, 8 and 10 are placed at the caller's own position, and only when a non-empty tag
        // is given. Without a tag, the plugin gets only the onAdRequest call below.
        if (!TextUtils.isEmpty(tag)) {
            if (adType == 0) {
                ad.placeView(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), positionId, adType);
            }
            if (adType == 8) {
                ad.addToLayout(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), positionId, adType);
            }
            if (adType == 10) {
                ad.placeBanner(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), positionId, adType);
            }
        }
        // Placement happens before the request, so the plugin already has its layout when
        // onAdRequest runs.
        ad.onAdRequest(context, positionId, adType, tag);
        // BannerAdBase decides which types are terminal; for those, the shared terminal marker is
        // set after the request.
        if (BannerAdBase.isTerminalState(adType)) {
            BannerAdBase.markTerminal();
        }
        initializeFieldLink.postEvent(Strings.decodeSeedFirst((byte) 12,
                new byte[]{},
                new byte[]{}), ad.getFullPath());
    }

    /**
     * Builds scoring candidates for types 0, 8 and 10 and lets AdWaterfall.selectBest choose and
     * run one. The result is that method's boolean. The caller's adType is not used to filter the
     * candidates, so all three types compete.
     */
    private static boolean tryShowSecondary(Activity context, int positionId, int adType, boolean specified, String tag) {
        List<AdScoringEntry> candidates = new ArrayList<>();
        AdScoringEntry typeZeroCandidate = new AdScoringEntry();
        typeZeroCandidate.label = Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) 12);
        // The score is the plugin's sortQueueByPriority value for that type. selectBest compares
        // these scores across plugins and candidates.
        typeZeroCandidate.score = new DefaultDoubleFunction() {
            @Override
            public Double apply(BannerAdBase ad) {
                return ad.sortQueueByPriority(0);
            }
        };
        // The action captures the caller's position, flags, tag and activity. It forces its own
        // type, and sets bootNetwork when the global skip flag is on or this plugin is skipped.
        typeZeroCandidate.action = new ViewConsumer() {
            @Override
            public void accept(BannerAdBase ad) {
                displayAd(ad, positionId, specified, tag, context, 0,
                        NetworkMonitor.isSkipEnabled() || ad.isSkipped());
            }
        };
        candidates.add(typeZeroCandidate);

        AdScoringEntry typeEightCandidate = new AdScoringEntry();
        typeEightCandidate.label = Strings.decodeWithKeyFirst(new byte[]{},
                (byte) 12, new byte[]{});
        typeEightCandidate.score = new DefaultDoubleFunction() {
            @Override
            public Double apply(BannerAdBase ad) {
                return ad.sortQueueByPriority(8);
            }
        };
        typeEightCandidate.action = new ViewConsumer() {
            @Override
            public void accept(BannerAdBase ad) {
                displayAd(ad, positionId, specified, tag, context, 8,
                        NetworkMonitor.isSkipEnabled() || ad.isSkipped());
            }
        };
        candidates.add(typeEightCandidate);

        AdScoringEntry typeTenCandidate = new AdScoringEntry();
        typeTenCandidate.label = Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) 12);
        typeTenCandidate.score = new DefaultDoubleFunction() {
            @Override
            public Double apply(BannerAdBase ad) {
                return ad.sortQueueByPriority(10);
            }
        };
        typeTenCandidate.action = new ViewConsumer() {
            @Override
            public void accept(BannerAdBase ad) {
                displayAd(ad, positionId, specified, tag, context, 10,
                        NetworkMonitor.isSkipEnabled() || ad.isSkipped());
            }
        };
        candidates.add(typeTenCandidate);

        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 12,
                new byte[]{}));
        // A false result means no candidate was shown. requestAdInternal then falls through to its
        // plugin walk.
        if (!AdWaterfall.selectBest(candidates.toArray(new AdScoringEntry[candidates.size()]), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 12, new byte[]{}))) {
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) 12));
            return false;
        }
        return true;
    }

    /**
     * Same scheme as tryShowSecondary for types 2, 7 and 9, plus 6 when NetworkMonitor enables it.
     * Types 2 and 7 use the TwoValueMapper and SevenValueMapper classes with their own actions
     * instead of inline lambdas.
     */
    private static boolean tryShowPrimary(Activity context, int positionId, int adType, boolean specified, String tag) {
        List<AdScoringEntry> candidates = new ArrayList<>();
        AdScoringEntry typeTwoCandidate = new AdScoringEntry();
        typeTwoCandidate.label = Strings.decodeWithKeyFirst(new byte[]{},
                (byte) 12, new byte[]{});
        typeTwoCandidate.score = new TwoValueMapper();
        typeTwoCandidate.action = new ShowTypeTwoAction(positionId, specified, tag, context);
        candidates.add(typeTwoCandidate);

        AdScoringEntry typeSevenCandidate = new AdScoringEntry();
        typeSevenCandidate.label = Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) 12);
        typeSevenCandidate.score = new SevenValueMapper();
        typeSevenCandidate.action = new ShowTypeSevenAction(positionId, specified, tag, context);
        candidates.add(typeSevenCandidate);

        AdScoringEntry typeNineCandidate = new AdScoringEntry();
        typeNineCandidate.label = Strings.decodeWithKeyFirst(new byte[]{},
                (byte) 12, new byte[]{});
        // Type 9 is scored and shown like the secondary types, but its bootNetwork comes from the
        // group-two flag rather than the skip flags.
        typeNineCandidate.score = new DefaultDoubleFunction() {
            @Override
            public Double apply(BannerAdBase ad) {
                return ad.sortQueueByPriority(9);
            }
        };
        typeNineCandidate.action = new ViewConsumer() {
            @Override
            public void accept(BannerAdBase ad) {
                displayAd(ad, positionId, specified, tag, context, 9, NetworkMonitor.isGroupTwoEnabled());
            }
        };
        candidates.add(typeNineCandidate);

        // Type 6 is a candidate only while NetworkMonitor enables it, so the candidate array has
        // three or four entries.
        if (NetworkMonitor.isTypeSixEnabled()) {
            AdScoringEntry typeSixCandidate = new AdScoringEntry();
            typeSixCandidate.label = Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) 12);
            typeSixCandidate.score = new DefaultDoubleFunction() {
                @Override
                public Double apply(BannerAdBase ad) {
                    return ad.sortQueueByPriority(6);
                }
            };
            typeSixCandidate.action = new ViewConsumer() {
                @Override
                public void accept(BannerAdBase ad) {
                    displayAd(ad, positionId, specified, tag, context, 6, NetworkMonitor.isGroupTwoEnabled());
                    // The shared BannerAdBase.debugMode flag is set after a type-6 display; no
                    // other candidate sets it.
                    BannerAdBase.debugMode = true;
                }
            };
            candidates.add(typeSixCandidate);
        }

        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{},
                (byte) 12, new byte[]{}));
        // Returning true tells requestAdInternal to stop, because selectBest has already run a
        // display action.
        if (!AdWaterfall.selectBest(candidates.toArray(new AdScoringEntry[candidates.size()]), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 12))) {
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) 12));
            return false;
        }
        return true;
    }

    // Enforces the configured minimum interval (in seconds) since the last load.
    public static boolean checkInterval() {
        int intervalSeconds;
        try {
            // Reads the interval in seconds from config. Any text that Integer.parseInt rejects,
            // including an empty value, falls back to 1 second.
            intervalSeconds = Integer.parseInt(NetworkMonitor.getConfigString(Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) 12, new byte[]{})));
        } catch (NumberFormatException e) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 12,
                    new byte[]{}, new byte[]{}));
            intervalSeconds = 1;
        }
        // Converts seconds to milliseconds, so a config value of 30 becomes 30000.
        int interval = intervalSeconds * 1000;
        Logger.info(TAG, Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) 12) + interval);
        long currentTimeMillis = System.currentTimeMillis();
        long intervalMillis = interval;
        // Example: lastLoadTime 100000 ms, interval 30000 ms, now 120000 ms. Since 120000 < 130000
        // the check fails, and the log reports 10 seconds remaining.
        if (currentTimeMillis < BannerAdBase.lastLoadTime + intervalMillis) {
            Logger.debug(TAG, String.format(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 12, new byte[]{}),
                    interval));
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                    new byte[]{}, new byte[]{}) + interval / 1000 + Strings.decodeSeedFirst((byte) 12,
                    new byte[]{}, new byte[]{})
                    + (BannerAdBase.lastLoadTime + intervalMillis - currentTimeMillis) / 1000L
                    + Strings.decodeSeedFirst((byte) 12, new byte[]{}, new byte[]{}));
            return false;
        }
        // On success the log reports the whole seconds elapsed past the deadline, which can be 0
        // for less than one second.
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{}) + interval / 1000 + Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{})
                + (currentTimeMillis - BannerAdBase.lastLoadTime - intervalMillis) / 1000L
                + Strings.decodeSeedFirst((byte) 12, new byte[]{}, new byte[]{}));
        // Returning true does not record the load time; requestAdInternal calls recordLoadTime
        // itself after a successful check.
        return true;
    }

    /**
     * Builds a small JSON event body in which both the type and the position are shifted up by
     * one. For example, position -1001 and type 2 give -1000 and 3. It returns an empty string if
     * JSONObject.put throws.
     */
    protected String buildPayload(int positionId, int adType) {
        try {
            JSONObject object = new JSONObject();
            object.put(Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) 12), "");
            object.put(Strings.decodeSeedFirst((byte) 12, new byte[]{},
                    new byte[]{}), adType + 1);
            object.put(Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) 12), positionId + 1);

            return object.toString();
        } catch (Exception e) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 12,
                    new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return "";
    }

    /**
     * Asks every plugin to schedule its timers, but only after start has run and while not paused.
     */
    public void resumeAll(Activity activity) {
        if (!paused && started) {
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                ad.scheduleTimers(activity);
            }
        }

    }

    /**
     * Non-strict load with bootNetwork off; it ends in loadAndShow.
     */
    public void preload(Context context, boolean specified) {
        preloadAll(context, specified, false);
    }

    /**
     * Does nothing until start has created the bottom layout, so positions set before start are
     * dropped.
     */
    public void placeAt(int x, int y, boolean fromTop, int positionId, int adType, int width, int height) {
        if (BannerAdBase.getBottomLayout() != null)
            placeLayoutAll(BannerAdBase.getBottomLayout(), x, y, fromTop, positionId, adType, width, height);
    }

    /**
     * Gives every plugin a view at the same place in the given layout. x is always the left
     * margin; y is the top margin when fromTop is set, and otherwise the bottom margin with the
     * view aligned to the parent's bottom.
     */
    public void placeLayoutAll(RelativeLayout layout, final int x, final int y, boolean fromTop, int positionId, int adType, int width, int height) {
        if (layout != null) {
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 12) + ad.getFullPath());
                // A new params object is made for each plugin, so no two plugin views share one
                // LayoutParams instance.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.width = width;
                params.height = height;
                if (fromTop) {
                    params.setMargins(x, y, 0, 0);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(x, 0, 0, y);
                }

                ad.placeView(layout, params, positionId, adType);
            }
        }

    }

    /**
     * Forwards an activity result for the position and type to every plugin. The whole loop sits
     * in one try, so an exception from one plugin stops the rest from being notified.
     */
    public void updateAll(Activity activity, int positionId, int adType) {
        try {
            Logger.debug(Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) 12), Strings.decodeSeedFirst((byte) 12,
                    new byte[]{}, new byte[]{}));
            // Position -1 resets every requested-position mark, so later WATERFALL or BIDDING
            // requests need a fresh requestAdInternal call to pass the mark check.
            if (positionId == -1) {
                requestedTypes.clear();
            }

            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                Logger.debug(Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) 12), Strings.decodeSeedFirst((byte) 12,
                        new byte[]{}, new byte[]{}) + ad.getFullPath());
                ad.onActivityResult(activity, positionId, adType);
            }
        } catch (Exception e) {
            Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}) + e.getMessage());
        }

    }

    /**
     * Runs its setup only on the first call; later calls only log.
     */
    public void start(Activity activity) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) 12));
        if (!started) {
            started = true;
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                // Loads the plugins that are failed, or every plugin when the hub is in PRIORITY
                // mode. This is the same condition isBlocked uses.
                if (ad.isFailed() || MediationHub.getMode() == AdMode.PRIORITY) {
                    Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                            new byte[]{}, new byte[]{}));
                    ad.checkAndLoad(activity);
                }
            }

            // The shared bottom layout is made only if none exists. The layout fills the whole
            // content area, so views placed in it can sit anywhere on screen.
            if (BannerAdBase.getBottomLayout() == null) {
                BannerAdBase.setBottomLayout(new RelativeLayout(activity));
                if (!bannerAdded) {
                    bannerAdded = true;
                    activity.addContentView(BannerAdBase.getBottomLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            // Registers this controller as the dialog host so its onDismiss can replay deferred
            // requests. It also installs a ResumeAllTask bound to this controller and activity as
            // the ad listener.
            BannerAdBase.setDialogHost(this);
            BannerAdBase.setAdListener(new ResumeAllTask(this, activity));
        }
    }

    /**
     * The work is deferred until MediationHub is ready. context is cast to Activity inside, so it
     * must be an Activity or a ClassCastException is thrown. strict skips only the ThrottleBase
     * check; a loading ad still stops both modes.
     */
    public void loadAndShow(final Context context, final boolean specified, final boolean bootNetwork, final boolean strict) {
        MediationHub.runWhenReady(new Runnable() {
            @Override
            public void run() {
                Logger.error(Strings.decodeWithKeyFirst(new byte[]{},
                        (byte) -23, new byte[]{}), Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) -23) + BannerAdBase.adLoading);
                // On refusal, a payload for position -1001 and type 2 is logged and posted. The
                // page index is reset when configured, and nothing is requested.
                if (!strict) {
                    if (isAdLoading() || !ThrottleBase.canProceed()) {
                        Logger.error(Strings.decodeWithKeyFirst(
                                new byte[]{}, (byte) -23, new byte[]{}), Strings.decodeWithSeed(
                                new byte[]{}, new byte[]{}, (byte) -23) + buildPayload(-1001, 2));
                        initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -23, new byte[]{}),
                                buildPayload(-1001, 2));
                        if (NetworkMonitor.isResetOnLoad()) {
                            BannerAdBase.setPageIndex(0);
                        }

                        return;
                    }
                } else if (isAdLoading()) {
                    Logger.error(Strings.decodeWithKeyFirst(new byte[]{},
                            (byte) -23, new byte[]{}), Strings.decodeWithSeed(
                            new byte[]{}, new byte[]{}, (byte) -23) + buildPayload(-1001, 2));
                    initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{},
                            (byte) -23, new byte[]{}), buildPayload(-1001, 2));
                    if (NetworkMonitor.isResetOnLoad()) {
                        BannerAdBase.setPageIndex(0);
                    }

                    return;
                }
                // placePositions comes from a boolean config string. Anything other than a
                // case-insensitive true leaves it false.
                final int[] adTypes = DEFAULT_AD_TYPES;
                int count = adTypes.length;
                final boolean placePositions = Boolean.parseBoolean(NetworkMonitor.getConfigString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -23),
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte) -23, new byte[]{})));
                if (placePositions) {
                    try {
                        count = NetworkMonitor.getConfigInt(Strings.decodeWithSeed(new byte[]{},
                                new byte[]{}, (byte) -23), 0);
                        // Caps the configured count at the array length, so a config value of 7
                        // with 4 ids still gives only 4 iterations. If getConfigInt throws, count
                        // keeps its earlier value, the array length.
                        count = Math.min(count, adTypes.length);
                        Logger.error(Strings.decodeWithKeyFirst(new byte[]{},
                                (byte) -23, new byte[]{}), Strings.decodeSeedFirst((byte) -23,
                                new byte[]{}, new byte[]{}) + count);
                    } catch (Exception e) {
                        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -23,
                                new byte[]{}), e.getMessage());
                    }

                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            Logger.info(Strings.decodeWithKeyFirst(new byte[]{},
                                    (byte) -23, new byte[]{}), Strings.decodeWithKeyFirst(
                                    new byte[]{}, (byte) -23, new byte[]{}) + adTypes[i]);
                            // Each configured id is placed in the layout and then requested as
                            // type 1 with specified set.
                            AdController.this.placeByPosition(context, adTypes[i]);
                            AdController.this.requestAdSimple((Activity) context,
                                    adTypes[i], 1, null, true);
                        }
                    } else
                        Logger.info(Strings.decodeWithKeyFirst(new byte[]{},
                                (byte) -23, new byte[]{}), Strings.decodeWithSeed(
                                new byte[]{}, new byte[]{}, (byte) -23));
                }
                // The main view at position -1001 covers the full screen: bottom-aligned, zero
                // margins, screen width and height. It is placed before the type-2 request so the
                // chosen plugin already has its view.
                placeLayoutAll(BannerAdBase.getBottomLayout(), 0, 0, false, -1001, 2, DisplayUtils.getScreenWidth((Activity) context),
                        DisplayUtils.getScreenHeight((Activity) context));
                requestAd((Activity) context, -1001, 2, null, specified, bootNetwork);
                final int positionCount = count;
                // When the ad closes, updateAll is sent for each placed position with type 1,
                // using the activity from initializeFieldLink. This uses the count captured now,
                // not a fresh config read.
                BannerAdBase.setCloseAction(new Runnable() {
                    @Override
                    public void run() {
                        if (placePositions) {
                            Activity activity = initializeFieldLink.getActivity();
                            if (positionCount > 0) {
                                for (int i = 0; i < positionCount; i++) {
                                    Logger.info(Strings.decodeSeedFirst((byte) -90,
                                            new byte[]{}, new byte[]{}), Strings.decodeWithKeyFirst(
                                            new byte[]{}, (byte) -90, new byte[]{}) + adTypes[i]);
                                    updateAll(activity,
                                            adTypes[i], 1);
                                }
                            } else
                                Logger.info(Strings.decodeSeedFirst((byte) -90,
                                        new byte[]{}, new byte[]{}), Strings.decodeWithSeed(
                                        new byte[]{}, new byte[]{}, (byte) -90));
                        }

                    }
                });
            }

        });
    }

    /**
     * Places the 10 by 10 dp type-1 view for one of four corner position ids. Example: a screen
     * 1080 px wide at density 3 gives a 40 dp offset of 120 px, so x = 960 and the size is 30 px.
     * Unknown ids are only logged.
     */
    private void placeByPosition(Context ctx, int position) {
        switch (position) {
            // -1005 is right-aligned at the bottom, -1004 left at the bottom, -1003 right at the
            // top and -1002 left at the top. The y margin is 0 for all four.
            case -1005:
                placeLayoutAll(BannerAdBase.getBottomLayout(), DisplayUtils.getScreenWidth((Activity)
                        ctx) - DisplayUtils.dpToPx(ctx, 40.0f), 0, false, -1005, 1,
                        DisplayUtils.dpToPx(ctx, 10.0f), DisplayUtils.dpToPx(ctx, 10.0f));
                break;
            case -1004:
                placeLayoutAll(BannerAdBase.getBottomLayout(), DisplayUtils.dpToPx(ctx, 40.0f), 0,
                        false, -1004, 1, DisplayUtils.dpToPx(ctx, 10.0f), DisplayUtils.dpToPx(ctx, 10.0f));
                break;
            case -1003:
                placeLayoutAll(BannerAdBase.getBottomLayout(), DisplayUtils.getScreenWidth((Activity)
                        ctx) - DisplayUtils.dpToPx(ctx, 40.0f), 0, true, -1003, 1, DisplayUtils.dpToPx(ctx, 10.0f), DisplayUtils.dpToPx(ctx, 10.0f));
                break;
            case -1002:
                placeLayoutAll(BannerAdBase.getBottomLayout(), DisplayUtils.dpToPx(ctx, 40.0f), 0, true,
                        -1002, 1, DisplayUtils.dpToPx(ctx, 10.0f), DisplayUtils.dpToPx(ctx, 10.0f));
                break;
            default:
                Logger.debug(TAG, Strings.decodeSeedFirst((byte) 12, new byte[]{},
                        new byte[]{}) + position);
        }

    }

    /**
     * Normal entry point; it never marks the call as a replay, so the AdDisplayManager hand-off
     * branches stay active.
     */
    public void requestAd(Activity activity, int positionId, int adType, String tag, boolean specified, boolean bootNetwork) {
        requestAdInternal(activity, positionId, adType, tag, specified, bootNetwork, false);
    }

    public void requestAdSimple(Activity activity, int positionId, int adType, String tag, boolean specified) {
        requestAd(activity, positionId, adType, tag, specified, false);
    }

    /**
     * Reads the shared loading flag in BannerAdBase, so the value reflects every controller and
     * plugin.
     */
    public boolean isAdLoading() {
        return BannerAdBase.adLoading;
    }

    public void preloadAll(Context context, boolean specified, boolean bootNetwork) {
        loadAndShow(context, specified, bootNetwork, false);
    }

    @Override
    public void onDismiss() {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{}));
        // Only NetworkMonitor mode 2 replays. The replay flag makes requestAdInternal skip the
        // AdDisplayManager branches and go straight to ad selection.
        if (NetworkMonitor.getMode() == 2) {
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}));
            requestAdInternal(pendingActivity, pendingPositionId, pendingAdType, pendingTag, pendingSpecified, pendingBootNetwork, true);
        }
    }

    /**
     * Core request path. It runs a fixed series of gates, each of which can return early; stops at
     * the first handler that shows an ad; and otherwise reports a failure event, plus a payload
     * for type 2. replay is true only when called from onDismiss.
     */
    public void requestAdInternal(final Activity context, final int positionId, final int adType,
                                  final String tag, final boolean specified, final boolean bootNetwork, boolean replay) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) 12) + positionId + Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{}) + adType + Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{}) + tag);
        // The reload flag is cleared and the position marked before any gate, so both happen even
        // when the request stops at the checks below.
        BannerAdBase.forceReload = false;
        requestedTypes.put(positionId, Boolean.TRUE);
        if (!MediationHub.isInitialized()) {
            return;
        }

        if (!MediationHub.isEnabled()) {
            return;
        }

        // The interval gate applies only to type 0 away from position -1000. Passing it records
        // the load time right away, so the next type-0 request measures from this one.
        if (adType == 0 && positionId != -1000) {
            if (!checkInterval()) {
                return;
            }
            BannerAdBase.recordLoadTime();
        }

        // The cooldown applies to types 0, 8 and 10. Example: a cooldown of 60000 ms with the last
        // show 20000 ms ago drops the request.
        if (NetworkMonitor.isCooldownEnabled() && (adType == 0 || adType == 8 || adType == 10)
                && (System.currentTimeMillis() - BannerAdBase.lastAdShownTime) < NetworkMonitor.getCooldownMillis()) {
            Logger.verbose(TAG, Strings.decodeSeedFirst((byte) 12,
                    new byte[]{},
                    new byte[]{}));
            return;
        }

        if (specified) {
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}) + buildPayload(positionId, adType));
            initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}), buildPayload(positionId, adType));
        }

        signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 12,
                new byte[]{},
                new byte[]{}), Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{}) + labelFor(adType));
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                new byte[]{}, new byte[]{}));
        // Mode 4 drops every type-2 request after the request event has been sent.
        if (NetworkMonitor.getMode() == 4 && adType == 2) {
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}));
            return;
        }

        // In mode 0, AdDisplayManager takes a type-2 request only when its loader is enabled, type
        // 2 is not blocked, and (when fallback is on) neither type 7 nor type 9 is blocked at this
        // position.
        if (NetworkMonitor.getMode() == 0 && adType == 2) {
            boolean fallbackBlocked = (NetworkMonitor.isFallbackEnabled() && (isBlocked(positionId, 7) || isBlocked(positionId, 9)));
            if (NetworkMonitor.isLoaderEnabled() && !isBlocked(positionId, adType) && !fallbackBlocked && AdDisplayManager.isReady()) {
                AdDisplayManager.restartWaterfall();
                return;
            }
        }

        boolean randomPick = false;
        boolean isRandomMode = (NetworkMonitor.getMode() == 3 && adType == 2);
        if (isRandomMode) {
            // nextInt(100) returns 0 to 99. A threshold of 30 picks for values 0 to 29, which is
            // 30 percent of draws; a threshold of 0 never picks and 100 always does.
            int randomValue = (new Random()).nextInt(100);
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                    new byte[]{},
                    new byte[]{}) + randomValue);
            if (NetworkMonitor.getRandomThreshold() > randomValue) {
                randomPick = true;
            }
        }

        // Saves the arguments before the mode-2 hand-off below, so onDismiss can later replay this
        // exact request.
        if (NetworkMonitor.getMode() == 2 && adType == 2) {
            pendingActivity = context;
            pendingPositionId = positionId;
            pendingAdType = adType;
            pendingTag = tag;
            pendingSpecified = specified;
            pendingBootNetwork = bootNetwork;
        }

        // In mode 1, or on a random pick, a non-replayed type-2 request goes to AdDisplayManager.
        // With the loader disabled it returns whether or not AdDisplayManager was ready. With the
        // loader enabled and AdDisplayManager not ready, it falls through to normal selection.
        if ((NetworkMonitor.getMode() == 1 || randomPick) && adType == 2 && !replay) {
            if (!NetworkMonitor.isLoaderEnabled()) {
                Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                        new byte[]{}, new byte[]{}));
                if (AdDisplayManager.isReady()) {
                    AdDisplayManager.restartWaterfall();
                }
                return;
            }

            if (AdDisplayManager.isReady()) {
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{},
                        (byte) 12, new byte[]{}));
                AdDisplayManager.restartWaterfall();
                return;
            }

        }

        // Mode 2 hands off only when AdDisplayManager is ready. A replayed request skips this
        // step, so a request saved during a hand-off can reach plugin selection when onDismiss
        // runs.
        if (NetworkMonitor.getMode() == 2 && adType == 2 && !replay) {
            if (AdDisplayManager.isReady()) {
                AdDisplayManager.restartWaterfall();
                return;
            }
        }

        // Scored fallback runs only when fallback is enabled, and only for the type's own group:
        // 2, 7 and 9 use primary, while 0, 8 and 10 use secondary. The && short-circuits, so
        // neither tryShow method runs for other types.
        if (NetworkMonitor.isFallbackEnabled() && ((adType == 2 || adType == 7 || adType == 9)
                && tryShowPrimary(context, positionId, adType, bootNetwork, tag)
                || (adType == 0 || adType == 8 || adType == 10) && tryShowSecondary(context, positionId, adType, bootNetwork, tag))) {
            return;
        }


        // Outside WATERFALL and BIDDING modes, the first plugin in pluginMap iteration order that
        // qualifies is used. That order depends on the map implementation.
        if (MediationHub.getMode() != AdMode.WATERFALL && MediationHub.getMode() != AdMode.BIDDING) {
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                // When fallback is enabled, a type-2 request also qualifies through type-7
                // content, and a type-0 request through type-8 or type-10 content.
                boolean primeFallback = (NetworkMonitor.isFallbackEnabled() && adType == 2
                        && ad.hasContent(positionId, 7));
                boolean secondaryFallback = (NetworkMonitor.isFallbackEnabled() && adType == 0
                        && (ad.hasContent(positionId, 8) || ad.hasContent(positionId, 10)));
                if (ad.hasContent(positionId, adType) || primeFallback || secondaryFallback
                        || NetworkMonitor.isForceAll() || (NetworkMonitor.isSkipEnabled()
                        || ad.isSkipped()) && (adType == 0 || adType == 8 || adType == 10)
                        || (NetworkMonitor.isGroupOneEnabled() && adType == 1)
                        || (NetworkMonitor.isGroupTwoEnabled() && adType == 2)
                        || (NetworkMonitor.isGroupThreeEnabled() && adType == 3)) {
                    // After a qualifying plugin is found the method returns, even if showing it
                    // threw one of the caught errors, so no other plugin is tried.
                    try {
                        String suffix = "";
                        if ((NetworkMonitor.isForceAll() || (NetworkMonitor.isSkipEnabled() || ad.isSkipped())
                                && (adType == 0 || adType == 8 || adType == 10)) || (NetworkMonitor.isGroupOneEnabled()
                                && adType == 1) || (NetworkMonitor.isGroupTwoEnabled() && adType == 2)
                                || (NetworkMonitor.isGroupThreeEnabled() && adType == 3)) {
                            if (ad.hasContent(positionId, adType) || primeFallback || secondaryFallback) {
                                suffix = Strings.decodeWithKeyFirst(new byte[]{},
                                        (byte) 12, new byte[]{});
                            }
                        }

                        signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(
                                new byte[]{}, new byte[]{}, (byte) 12), Strings.decodeSeedFirst(
                                (byte) 12, new byte[]{}, new byte[]{}) + labelFor(adType) + suffix);
                        Logger.error(AdController.TAG, ad.getFullPath()
                                + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 12));
                        // Unlike displayAd, this path uses placeView for every type, and only when
                        // a tag is present.
                        if (!TextUtils.isEmpty(tag)) {
                            ad.placeView(BannerAdBase.getBottomLayout(),
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), positionId, adType);
                        }

                        ad.onAdRequest(context, positionId, adType, tag);
                        if (adType == 2) {
                            BannerAdBase.markTerminal();
                        }

                        initializeFieldLink.postEvent(Strings.decodeSeedFirst((byte) 12,
                                new byte[]{},
                                new byte[]{}), ad.getFullPath());
                    } catch (NullPointerException e) {
                        Logger.debug(AdController.TAG, Strings.decodeSeedFirst((byte) 12,
                                new byte[]{}, new byte[]{}));
                    } catch (NoClassDefFoundError e) {
                        Logger.debug(AdController.TAG, Strings.decodeWithKeyFirst(new byte[]{},
                                (byte) 12, new byte[]{}));
                    }
                    return;
                }
            }

            // Reached when no plugin qualified. Type 2 also posts the -1001 payload as a failure
            // event.
            signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}), Strings.decodeSeedFirst((byte) 12,
                    new byte[]{}, new byte[]{}) + labelFor(adType));
            if (adType == 2) {
                Logger.error(AdController.TAG, Strings.decodeWithKeyFirst(new byte[]{},
                        (byte) 12, new byte[]{}) + buildPayload(-1001, 2));
                initializeFieldLink.postEvent(Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) 12), buildPayload(-1001, 2));
            }
            return;
        } else {
            ArrayList<AdItem> adItem = MediationHub.getItems();
            // In WATERFALL and BIDDING modes, the position must be marked TRUE in requestedTypes;
            // a missing or FALSE entry stops the request here.
            if (requestedTypes.get(positionId) == null || !requestedTypes.get(
                    positionId).booleanValue()) {
                Logger.error(TAG, Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) 12)
                        + requestedTypes.get(positionId));
                return;
            }

            // Items are tried in the list order returned by MediationHub.getItems. Each item name
            // is looked up in pluginMap.
            for (int i = 0; i < adItem.size(); i++) {
                AdItem item = adItem.get(i);
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{},
                        (byte) 12, new byte[]{}) + item.getName());
                try {
                    final BannerAdBase ad = MediationHub.pluginMap.get(item.getName());
                    boolean primeFallback = (NetworkMonitor.isFallbackEnabled() && adType == 2
                            && ad.hasContent(positionId, 7));
                    boolean secondaryFallback = (NetworkMonitor.isFallbackEnabled() && adType == 0
                            && (ad.hasContent(positionId, 8)
                            || ad.hasContent(positionId, 10)));
                    // Besides the same content and flag conditions as the branch above, a plugin
                    // here must also report isFailed before it is used.
                    if (ad != null && (ad.hasContent(positionId, adType) || primeFallback || secondaryFallback
                            || NetworkMonitor.isForceAll() || (NetworkMonitor.isSkipEnabled()
                            || ad.isSkipped()) && (adType == 0 || adType == 8 || adType == 10)
                            || (NetworkMonitor.isGroupOneEnabled() && adType == 1)
                            || (NetworkMonitor.isGroupTwoEnabled() && adType == 2)
                            || (NetworkMonitor.isGroupThreeEnabled() && adType == 3))
                            && ad.isFailed()) {
                        String suffix = "";
                        if ((NetworkMonitor.isForceAll() || (NetworkMonitor.isSkipEnabled() || ad.isSkipped())
                                && (adType == 0 || adType == 8 || adType == 10)
                                || NetworkMonitor.isGroupOneEnabled() && adType == 1
                                || NetworkMonitor.isGroupTwoEnabled() && adType == 2
                                || NetworkMonitor.isGroupThreeEnabled() && adType == 3)
                                && (ad.hasContent(positionId, adType) || primeFallback || secondaryFallback)) {
                            suffix = Strings.decodeWithKeyFirst(new byte[]{},
                                    (byte) 12, new byte[]{});
                        }

                        if (bootNetwork) {
                            signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(
                                    new byte[]{}, (byte) 12, new byte[]{}), Strings.decodeSeedFirst(
                                    (byte) 12, new byte[]{}, new byte[]{}) + labelFor(adType));
                        }

                        signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(
                                new byte[]{}, new byte[]{}, (byte) 12), Strings.decodeSeedFirst(
                                (byte) 12, new byte[]{}, new byte[]{}) + labelFor(adType) + suffix);
                        Logger.error(TAG, Strings.decodeSeedFirst((byte) 12,
                                new byte[]{},
                                new byte[]{}) + positionId + Strings.decodeSeedFirst(
                                (byte) 12, new byte[]{}, new byte[]{}) + adType);
                        if (!TextUtils.isEmpty(tag)) {
                            ad.placeView(BannerAdBase.getBottomLayout(),
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), positionId, adType);
                        }

                        ad.onAdRequest(context, positionId, adType, tag);
                        if (adType == 2) {
                            BannerAdBase.markTerminal();
                        }

                        // The item's total is increased only after a successful show, and the item
                        // name, not the plugin path, is posted.
                        item.incrementTotal();
                        initializeFieldLink.postEvent(Strings.decodeSeedFirst(
                                (byte) 12, new byte[]{}, new byte[]{}), item.getName());
                        return;
                    }
                } catch (Exception e) {
                    // An exception for one item is logged and the loop goes on to the next item,
                    // so one bad plugin does not end the waterfall.
                    Logger.debug(Strings.decodeWithSeed(new byte[]{},
                            new byte[]{}, (byte) 12), e.getMessage());
                }

            }
            // Every item was passed over, so the same failure event and type-2 payload as the
            // non-waterfall branch are reported.
            signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{},
                    (byte) 12, new byte[]{}), Strings.decodeSeedFirst((byte) 12,
                    new byte[]{}, new byte[]{}) + labelFor(adType));
            if (adType == 2) {
                Logger.error(AdController.TAG, Strings.decodeWithKeyFirst(new byte[]{},
                        (byte) 12, new byte[]{}) + buildPayload(-1001, 2));
                initializeFieldLink.postEvent(Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) 12), buildPayload(-1001, 2));
            }

            return;
        }
    }
}
