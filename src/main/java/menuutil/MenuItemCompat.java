package menuutil;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompat {
    /**
     * Sets the text which will be displayed in a tooltip for the {@code item}.
     *
     * @param item    {@link SupportMenuItem} to which a tooltip will be attached.
     * @param tooltip The tooltip text to display
     * @return the menu item returned by the item's setter.
     */
    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem item, @Nullable CharSequence tooltip) {
        return item.setTooltipText(tooltip);
    }

    /**
     * Sets the content description for the {@code item}.
     *
     * @param item               {@link SupportMenuItem} to which the description will be given.
     * @param contentDescription The content description
     * @return the menu item returned by the item's setter.
     */
    @NonNull
    public static MenuItem setContentDescriptionText(SupportMenuItem item, @Nullable CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }
}
