/*
 * Forwards every request code, result code and intent to PhotoHelper, with no filtering.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import android.content.Intent;
import android.preference.PreferenceManager;

import vellaVia.functorCaRaw.daSuspend.mostEncConcept.PhotoHelper;

/** Hands the launcher's activity results to the photo helper. */
class PhotoResultListener implements PreferenceManager.OnActivityResultListener {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        PhotoHelper.onActivityResult(requestCode, resultCode, data);
        // Returning false reports the result as not handled, so other activity-result listeners
        // still receive it.
        return false;
    }
}
