/*
 * Returns the named SharedPreferences from the given context, opened in MODE_PRIVATE so the file
 * stays private to the calling application.
 */
package vellaVia.functorCaRaw.daSuspend.prefs.bundle;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferenceLoader {
    public static SharedPreferences getPreferences(@NonNull Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
