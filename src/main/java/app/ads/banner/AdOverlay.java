/*
 * Holds an ad overlay's views, click listener, size and ad unit id, and decides how long to wait
 * before the next ad based on time since one was last shown. The time of the last showing is
 * static, so every instance shares it: setLastShownTime writes it and computeRetryDelay reads it.
 * createIconView and playScaleAnimation build and animate views, and dismiss later stops and hides
 * the views collected in childViews and iconView.
 */
package app.ads.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import vellaVia.deBracketExp.igadg9n3.DrawableResources;
import vellaVia.deBracketExp.common.util.DeviceSecurityUtils;
import vellaVia.deBracketExp.common.util.DisplayUtils;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds an ad's views, click listener and ad unit id, and tracks when an ad was last shown.
 */
public class AdOverlay {
    /**
     * Static, so shared by every AdOverlay. At 0, meaning nothing shown yet, elapsed in
     * computeRetryDelay equals the whole current epoch time and exceeds any wait it picks.
     */
    private static long lastShownTime = 0;
    private final String logTag = Strings.decodeSeedFirst((byte) -35, new byte[]{}, new byte[]{});
    Context context;
    protected String adUnitId;
    View contentView;

    protected int size;
    View iconView;
    /**
     * dismiss hides exactly the views in this list; getChildViews hands out the list itself, so
     * views callers add to it are hidden too.
     */
    List<View> childViews = new ArrayList<>();
    public static final float DEFAULT_SIZE = 25f;
    protected View.OnClickListener clickListener;

    public AdOverlay(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public void setLastShownTime(long time) {
        Logger.error(logTag, Strings.decodeSeedFirst((byte) -35, new byte[]{}, new byte[]{}) + time);
        lastShownTime = time;
    }

    protected boolean checkSignature() {
        return DeviceSecurityUtils.isSignatureFileValid(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    /**
     * Builds a size-by-size pixel icon with 2dp padding on each side that sits in the top end
     * corner when placed in a FrameLayout.
     */
    protected ImageView createIconView(Context context, int size) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(DrawableResources.iconSecondary);
        int padding = DisplayUtils.dpToPx(context, 2.0F);
        icon.setPadding(padding, padding, padding, padding);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.TOP | Gravity.END;
        icon.setLayoutParams(params);

        return icon;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Starts from fallbackDelay, and only when NetworkMonitor is enabled compares the time since
     * the last showing against a random wait; the delay's unit is whatever NetworkMonitor returns.
     */
    public double computeRetryDelay() {

        double delay = NetworkMonitor.fallbackDelay();

        if (NetworkMonitor.isEnabled()) {
            long now = System.currentTimeMillis();
            long elapsed = now - lastShownTime;
            Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -35) + now + Strings.decodeSeedFirst((byte) -35, new byte[]{}, new byte[]{}) + lastShownTime);
            float min = NetworkMonitor.minRefresh();
            float max = NetworkMonitor.maxRefresh();
            // The assignment inside the log call really changes max, forcing a range of at least
            // one second; for example min 40, max 30 becomes max 41.
            if (min >= max)
                Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -35, new byte[]{}) + max + Strings.decodeSeedFirst((byte) -35, new byte[]{}, new byte[]{}) + min + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -35) + (max = min + 1));

            // random wait between min and max seconds, in milliseconds
            long needed = (long) (min + new Random().nextInt(Math.max(1, (int) (max - min)))) * 1000;

            Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -35) + elapsed + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -35, new byte[]{}) + needed);

            // Example: min 30, max 60 gives nextInt(30), so needed is 30000 to 59000 ms and never
            // reaches max; with 20000 ms elapsed the shorter randomDelay replaces the fallback.
            if (elapsed < needed) {
                Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -35, new byte[]{}));
                delay = NetworkMonitor.randomDelay();
            }
        }

        return delay;
    }

    public void onReset() {
    }

    /**
     * Pulses the view around its centre between normal size and scaleFactor, 500 ms each way,
     * reversing forever until clearAnimation is called.
     */
    protected void playScaleAnimation(View view) {
        float scale = NetworkMonitor.scaleFactor();
        ScaleAnimation animation = new ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    public List<View> getChildViews() {
        return childViews;
    }

    /** Takes the overlay's views off the screen. */
    public void dismiss() {
        // Clearing first stops the endless pulse from playScaleAnimation, which would otherwise
        // keep running on the hidden view.
        for (View view : childViews) {
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
    }
}
