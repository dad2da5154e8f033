/*
 * Drives the app's ad flows end to end under Robolectric. Each test builds and shows
 * LaunchActivity, then triggers app-open, interstitial, rewarded, banner-overlay, native or
 * controller-placed ads the way the app or engine would. It then inspects the AdTemplateView
 * instances found in the window's view tree. The ad classes keep static state (layouts, timers,
 * load counts, the interval, the plugin map), so setup resets it before each start, and teardown
 * hides every plugin's ad before stopping the activity. Time moves only when the main looper is
 * idled, so every step that posts work is followed by idle or idleFor.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.banner.AdSlot;
import app.ads.banner.AdTemplateView;
import app.ads.banner.BannerAdBase;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.gb6cypr.AdController;
import vellaVia.deBracketExp.interactsClConfiguration.widget.TouchInterceptLayout;
import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;
import vellaVia.functorCaRaw.daSuspend.identifierHa.OrientationManager;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;

/** The ad jobs, each started the way its user starts it, after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * The activity for the current test, rebuilt in startApp. Tests cycle it through pause, stop,
     * restart, start and resume to model leaving the app and coming back.
     */
    private ActivityController<LaunchActivity> controller;

    @Before
    public void startApp() {
        // one activity per process in the app; each test starts a new one
        BannerAdBase.setBottomLayout(null);
        BannerAdBase.setOverlayLayout(null);
        // propertyHas's overlay flag, params and enabled state are static, so clearing them keeps
        // one test's banner overlay from reaching the next.
        propertyHas.viewAdded = false;
        propertyHas.overlayParams = null;
        propertyHas.overlayEnabled = false;
        // The banner timer and load count are zeroed so each test counts its loads from the start.
        BannerAdBase.resetTimer(0L);
        BannerAdBase.setLoadCount(0);
        // Sets the default 30-second interval between app-open ads. Tests that need a show on
        // every return set it to 0.
        AdManager.intervalMillis = 30000L;
        // visible() attaches the window so the decor view has children to search, and idle then
        // runs the startup work the activity posted.
        controller = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().visible();
        idle();
    }

    @After
    public void closeApp() {
        // The plugins live in a static map and outlive the activity, so any ad still on screen is
        // hidden before the activity stops.
        for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
            plugin.hideAd();
        }
        // Idling after pause and stop lets the lifecycle's posted work finish inside this test.
        controller.pause().stop();
        idle();
    }

    private static void idle() {
        // Runs every task that is due now on the paused main looper; delayed tasks wait for
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BannerAdBase plugin() {
        // Takes the first plugin in the map and throws NoSuchElementException if none is
        // registered.
        return MediationHub.pluginMap.values().iterator().next();
    }

    /** The ad views on screen. */
    private List<View> adViews() {
        List<View> found = new ArrayList<>();
        // Searching from the decor view finds ads added to window-level layouts as well as those
        // inside the activity's content.
        collect(controller.get().getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<View> found) {
        // An AdTemplateView is not searched any further, so it is counted once even if it contains
        // other views.
        if (view instanceof AdTemplateView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The player closes the full-screen ad; the next one loads. */
    private void closeAd() {
        // Clicking the first ad view closes it, and idle lets the close handling and the next load
        // run.
        adViews().get(0).performClick();
        idle();
    }

    @Test
    public void appOpenAdOnReturnThenRefusedWithinInterval() {
        // another test's app-open may have shown within the interval
        AdManager.intervalMillis = 0L;
        // The app's start already loaded the plugin's ad, so the return below can show it straight
        // away.
        assertTrue(plugin().isLoaded());
        // Going from pause to resume is the app leaving the foreground and returning, which
        // triggers the app-open ad.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, adViews().size());
        closeAd();
        // After the close the plugin holds a freshly loaded ad.
        assertTrue(plugin().isLoaded());

        // Back at 30 seconds, the show just made lies inside the interval, so this return shows no
        // ad.
        AdManager.intervalMillis = 30000L;
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(0, adViews().size());
    }

    @Test
    public void fallbackDialogWhenNoAppOpenAd() {
        AdManager.intervalMillis = 0L;
        // With the loaded native ad released there is nothing to show on return, so the app shows
        // its fallback dialog instead.
        plugin().releaseAdNative();
        controller.pause().stop().restart().start().resume();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void interstitialWaterfallShowsBestThenRefusesWithinDelay() {
        // The delay of 60 is set before the first run so that the second restartWaterfall below
        // falls inside it.
        AdDisplayManager.setInlineDelay(60);
        AdDisplayManager.restartWaterfall();
        idle();
        assertEquals(1, adViews().size());
        closeAd();
        // isReady after the close means the next interstitial has already loaded.
        assertTrue(AdDisplayManager.isReady());

        AdDisplayManager.restartWaterfall();
        idle();
        assertEquals(0, adViews().size());
        // The static delay is set back to 0 so it does not reach later tests.
        AdDisplayManager.setInlineDelay(0);
        idle();
    }

    @Test
    public void rewardedShowsAndReportsTheReward() {
        List<String> lines = new CopyOnWriteArrayList<>();
        // Captured Logger lines show whether the reward task ran; the printer is cleared right
        // after so the capture stays in this test.
        Logger.setPrinter((level, tag, msg) -> lines.add(tag + ":" + msg));
        deriAtomic.collectionSyntBusiness();
        idle();
        Logger.setPrinter(null);
        assertEquals(1, adViews().size());
        // the reward step ran (ViewAdTask); it goes on to the engine on the game thread
        assertTrue(lines.contains("BannerAdBase:" + plugin().getFullPath() + " start"));
    }

    @Test
    public void bannerOverlayAddedAlignedAndStopped() {
        // initOverlay followed by postVisibility(true) is how the engine turns the banner on; both
        // posts take effect on idle.
        propertyHas.initOverlay();
        propertyHas.postVisibility(true);
        idle();
        ViewGroup overlay = BannerAdBase.getOverlayLayout();
        assertNotNull(overlay.getParent());
        assertEquals(1, overlay.getChildCount());
        // The reference check proves the one ad view sits directly in the overlay, not in some
        // other layout.
        assertTrue(adViews().get(0).getParent() == overlay);

        propertyHas.postMargins(0, 0, false);
        idle();
        // The banner is still the only child after the margin change, so it was re-placed rather
        // than added a second time.
        assertEquals(1, overlay.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlay.getChildAt(0).getLayoutParams();
        assertTrue(params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);

        // postStop removes the banner, leaving the overlay empty.
        propertyHas.postStop();
        idle();
        assertEquals(0, overlay.getChildCount());
    }

    @Test
    public void bannerOverlayRefreshesOncePerRefreshTime() {
        propertyHas.initOverlay();
        propertyHas.postVisibility(true);
        idle();
        // the app-open loops load once a second for their first 30 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Shows are counted from after the first minute, so the app-open loads of the first 30
        // seconds are left out.
        int shown = plugin().getShownCount();
        // At one refresh per 30 seconds, five minutes allow 300 / 30 = 10 shows, which is the
        // bound asserted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // each show asks for the next banner in 30 seconds: those requests make one, not one each
        assertTrue(plugin().getShownCount() - shown <= 10);
    }

    @Test
    public void adControllerShowsIntoTheBottomLayout() {
        // the controller the start made (it hosts the plugins' dialogs)
        ((AdController) BannerAdBase.getDialogHost()).preload(controller.get(), true);
        idle();
        ViewGroup bottom = BannerAdBase.getBottomLayout();
        // The controller puts its ad into the bottom layout as that layout's only child.
        assertEquals(1, bottom.getChildCount());
        assertTrue(bottom.getChildAt(0) instanceof AdTemplateView);
    }

    @Test
    public void autoShowSchedulerShowsTheReadyAd() {
        // the system reports the app in the foreground
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(controller.get().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // in landscape the scheduler leaves full-screen ads to the engine (PrefetchManager.canShowFor)
        OrientationManager.setOverrideState(true, false);
        // triggerCheck posts the scheduler's check, and idle runs both the check and the show.
        PrefetchManager.triggerCheck();
        idle();
        // The orientation override is undone right away so later tests see the real state.
        OrientationManager.setOverrideState(false, false);
        assertEquals(1, adViews().size());
    }

    @Test
    public void nativeAdClickHidesItsSlotAndFreesTheCache() {
        propertyHas.initOverlay();
        propertyHas.postVisibility(true);
        idle();
        // The slot is read before the click, while it is still at the head of queue 3's pending
        // requests.
        AdSlot slot = (AdSlot) plugin().getQueues(3).pendingRequests.peek();
        adViews().get(0).performClick();
        idle();
        // The slot's view is made INVISIBLE rather than removed, and the slot leaves the queue.
        assertEquals(View.INVISIBLE, slot.getAdView().getVisibility());
        assertFalse(plugin().getQueues(3).pendingRequests.contains(slot));
    }

    @Test
    public void adRevenueReachesTheAttributionSdk() {
        // A nonzero revenue makes the loader report a paid impression; it is reset to 0 after the
        // load so other tests report none.
        MaxNativeAdLoader.revenue = 0.25;
        plugin().releaseAdNative();
        plugin().loadAd(controller.get());
        idle();
        MaxNativeAdLoader.revenue = 0;
        boolean reported = false;
        // The attribution SDK logs each event it receives under its tag, and one impression line
        // is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TenjinSDK")) {
            reported |= item.msg.startsWith("eventAdImpressionAppLovin");
        }
        assertTrue(reported);
    }

    /** The engine turns the banner overlay on and shows its banner. */
    private void showBanner() {
        propertyHas.initOverlay();
        propertyHas.postVisibility(true);
        idle();
    }

    @Test
    public void bannerLeavesTheNextAdToAppOpen() {
        AdManager.intervalMillis = 0L;
        showBanner();
        // the next ad loads within the app-open loops' first seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The next interstitial loaded while the banner was up, and the return below has to use it
        // as an app-open ad.
        assertTrue(AdDisplayManager.isReady());
        controller.pause().stop().restart().start().resume();
        idle();
        // The ad shown on return is not inside the banner overlay, so it went to app-open and not
        // to the banner.
        assertTrue(adViews().get(0).getParent() != BannerAdBase.getOverlayLayout());
    }

    @Test
    public void interstitialAfterABannerClosesOnATap() {
        showBanner();
        // Five seconds let the next ad load before the waterfall starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AdDisplayManager.restartWaterfall();
        idle();
        View interstitial = adViews().get(0);
        interstitial.performClick();
        idle();
        // A null parent means the tap took the interstitial out of the window.
        assertNull(interstitial.getParent());
    }

    @Test
    public void bannerBackInTheOverlayAfterAnInterstitialCloses() {
        showBanner();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AdDisplayManager.restartWaterfall();
        idle();
        // While the interstitial shows, the overlay holds no banner.
        assertEquals(0, BannerAdBase.getOverlayLayout().getChildCount());
        closeAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds after the close, the banner is back as the overlay's only child.
        assertEquals(1, BannerAdBase.getOverlayLayout().getChildCount());
    }

    @Test
    public void appOpenAdOnReturnAfterTheOverlayHides() {
        AdManager.intervalMillis = 0L;
        // The overlay is hidden first, so the check is that an app-open show still happens once a
        // banner has been up.
        propertyHas.hideOverlay();
        idle();
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, adViews().size());
    }

    @Test
    public void oneNativeSlotOverSeveralLoads() {
        AdManager.intervalMillis = 0L;
        for (int i = 0; i < 3; i++) {
            controller.pause().stop().restart().start().resume();
            idle();
            closeAd();
        }
        // Three load-and-close rounds reuse one native slot, so queue 3 still holds a single
        // request.
        assertEquals(1, plugin().getQueues(3).pendingRequests.size());
    }

    @Test
    public void adControllerPlacesFromTheTopWhenAsked() {
        AdController host = (AdController) BannerAdBase.getDialogHost();
        // With the flag true the placement is measured from the top. As the asserts show,
        // ALIGN_PARENT_BOTTOM stays unset and the 50 becomes the top margin.
        host.placeAt(0, 50, true, -1001, 2, 200, 100);
        host.requestAd(controller.get(), -1001, 2, null, false, false);
        idle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) BannerAdBase.getBottomLayout().getChildAt(0).getLayoutParams();
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(50, params.topMargin);
    }

    @Test
    public void adControllerKeepsTheRequestsActivityForTheReplayOnDismiss() {
        ConfigManager.onConfigResult("{\"mode\":\"2\"}");
        AdController host = (AdController) BannerAdBase.getDialogHost();
        host.requestAd(controller.get(), -1001, 2, null, false, false);
        ConfigManager.onConfigResult("{}");
        // The assertion runs after the config is set back to "{}", so the kept activity outlives
        // the change of mode.
        assertSame(controller.get(), host.pendingActivity);
    }

    @Test
    public void nativeAdFrameBelowTheTopLetsTouchesOnItsTargetThrough() {
        showBanner();
        // The frame is moved below the top before the touch test, with the flag true as in placeAt
        // above.
        propertyHas.postMargins(0, 100, true);
        idle();
        TouchInterceptLayout frame = ((AdSlot) plugin().getQueues(3).pendingRequests.peek()).getAdView();
        View target = frame.getChildAt(0);
        frame.setTargetView(target);
        // Interception is switched on with the frame's first child as its target, so only the
        // target rule can let the touch through.
        frame.setIntercepting(true);
        // a touch near the target's top: the frame's own coordinates, as its parent hands them down
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, target.getWidth() / 2f, 10, 0);
        // false means the frame passes the touch on to its children instead of taking it.
        assertFalse(frame.onInterceptTouchEvent(touch));
    }
}
