/*
 * Each helper reads the display metrics from the given context's resources on every call and
 * caches nothing, so the results follow whatever context is passed in.
 */
package vellaVia.deBracketExp.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density conversions for the ad layouts.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Math.round gives the nearest whole pixel: 10 dp at density 2.75 is 27.5, which becomes
        // 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
