package app.sellaVel.softwarePale;

import android.content.Context;
import android.graphics.Typeface;

// Loads a font file from the assets
class TypefaceLoader {
    static Typeface load(Context context, String path) {
        return Typeface.createFromAsset(context.getAssets(), path);
    }
}
