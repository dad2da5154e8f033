/*
 * Runnable that restyles the edit field registered under viewId in paneRegisterClass.editFields,
 * and does nothing if no field is registered. An empty fontFamily gives the default typeface. A
 * name ending in a decoded suffix is loaded through TypefaceLoader, falling back to a system
 * family of that name if loading throws. Any other name is created as a system family directly.
 */
package app.sellaVel.softwarePale;

import android.graphics.Typeface;
import android.util.TypedValue;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class TypefaceApplier implements Runnable {
    final int viewId;
    final String fontFamily;
    final float textSize;

    TypefaceApplier(int viewId, String fontFamily, float textSize) {
        this.viewId = viewId;
        this.fontFamily = fontFamily;
        this.textSize = textSize;
    }

    
    @Override
    public void run() {
        InputModeEditText edit = paneRegisterClass.editFields.get(viewId);
        if (edit != null) {
            Typeface typeface = null;
            if (!fontFamily.isEmpty()) {
                if (fontFamily.endsWith(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x2B, new byte[]{}))) {
                    try {
                        typeface = TypefaceLoader.load(paneRegisterClass.activity.getAppContext(), fontFamily);
                    } catch (Exception ex) {
                        Logger.debug(paneRegisterClass.TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x2B, new byte[]{}) + fontFamily);
                        typeface = Typeface.create(fontFamily, Typeface.NORMAL);
                    }
                } else {
                    typeface = Typeface.create(fontFamily, Typeface.NORMAL);
                }
            } else {
                typeface = Typeface.DEFAULT;
            }
            // A negative size keeps the current text size. Any other size is applied in raw
            // pixels.
            if (textSize >= 0) {
                edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            edit.setTypeface(typeface);
        }
    }
}
