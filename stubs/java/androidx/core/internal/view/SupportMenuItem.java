// Stand-in for androidx.core (AAR only): the menu item interface named by menuutil/MenuItemCompat.
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
    @Override
    SupportMenuItem setTooltipText(CharSequence tooltipText);

    @Override
    SupportMenuItem setContentDescription(CharSequence contentDescription);
}
