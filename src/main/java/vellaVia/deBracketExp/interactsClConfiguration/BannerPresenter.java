package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * The banner presenter: places the banner overlay where it is asked, and shows the dialog that
 * stands in when no app-open ad is there to show.
 */
public class BannerPresenter {
    public static final BannerPresenter instance = new BannerPresenter();
    public static final AdManager adManager = AdManager.getInstance();
    private AlertDialog dialog;

    public static BannerPresenter getInstance() {
        return instance;
    }

    public static BannerPresenter getManager() {
        return instance;
    }

    /** The fallback dialog. */
    public void show(Context context, boolean cancelable, boolean withButton) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (withButton) {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        dialog = builder.show();
    }

    /** The banner overlay, its top-left corner at the given offset. */
    public void show(Activity activity, int x, int y, String placement, boolean alignTop) {
        bindActivity(activity);
        propertyHas.initOverlay();
        propertyHas.postMargins(Math.max(x, 0), Math.max(y, 0), alignTop);
    }

    public void select(Activity activity, int row, int column) {
        show(activity, row, column, "", false);
    }

    public void bindActivity(Activity activity) {
        MediationHub.applyActivity(activity);
    }

    public void closeActivity(Activity activity, boolean keepOverlay) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (!keepOverlay) {
            propertyHas.hideOverlay();
        }
    }

    public void dismiss(Activity activity, boolean keepOverlay) {
        closeActivity(activity, keepOverlay);
    }
}
