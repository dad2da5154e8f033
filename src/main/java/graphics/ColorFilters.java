package graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Create a color filter using
 * public API only.
 */
public final class ColorFilters {
    public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
