/*
 * Static helpers around a tooltip restrictor: two return fixed answers and two ask the restrictor
 * whether a tooltip may show.
 */
package com.yandex.div.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public final class K2wgrjI_2 {
  static {
    // Reading STUB initializes DivTooltipRestrictor when this class loads.
    DivTooltipRestrictor restrictor = DivTooltipRestrictor.STUB;
  }

  @Nullable
  public static DivTooltipRestrictor.DivTooltipShownCallback aI87N(DivTooltipRestrictor restrictor) {
    return null;
  }

  public static boolean ckfpEK9mp(View view, DivTooltip divTooltip) {
    return true;
  }

  /**
   * isOnlyHover is not passed on; the answer comes from the three-argument canShowTooltip.
   */
  public static boolean kqNOocv(DivTooltipRestrictor restrictor, @NonNull final Div2View divView, @NonNull final View target, @NonNull final DivTooltip tooltip, final boolean isOnlyHover) {
    return restrictor.canShowTooltip(divView, target, tooltip);
  }

  @Deprecated
  public static boolean xvA6zAG(DivTooltipRestrictor restrictor, @NonNull final Div2View divView, @NonNull final View target, @NonNull final DivTooltip tooltip) {
    // divView is not passed on; only the target view and tooltip reach the two-argument
    // canShowTooltip.
    return restrictor.canShowTooltip(target, tooltip);
  }
}
