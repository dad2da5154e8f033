// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the tooltip restriction hook called by com/yandex/div/core/K2wgrjI_2.
package com.yandex.div.core;

import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public interface DivTooltipRestrictor {
    /** Restricts nothing. */
    DivTooltipRestrictor STUB = new DivTooltipRestrictor() {
    };

    default boolean canShowTooltip(View target, DivTooltip tooltip) {
        return true;
    }

    default boolean canShowTooltip(Div2View divView, View target, DivTooltip tooltip) {
        return canShowTooltip(target, tooltip);
    }

    interface DivTooltipShownCallback {
    }
}
