/*
 * Callback interface that receives an Activity through a single method.
 */
package vellaVia.deBracketExp.common.util;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
