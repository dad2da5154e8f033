/*
 * Shrinks the text size once when the text, drawn at its current size, is wider than the view can
 * show, and keeps that size until the text changes. onDraw measures the text after a normal
 * drawing pass, stores the reduced size in baseTextSize and marks it with a positive scaleRatio;
 * later draws reapply that size and skip measuring. onTextChanged clears the mark and restores the
 * saved full size, so new text is measured afresh.
 */
package vellaVia.deBracketExp.interactsClConfiguration.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import android.widget.TextView;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.DisplayUtils;

import app.resources.Strings;

/**
 * 文字宽度超出时缩小字号的TextView.
 */
public class AutoSizeTextView extends TextView {

    /**
     * Negative until the text has been shrunk; a positive value marks baseTextSize as the fitted
     * size.
     */
    private float scaleRatio = -1f;

    private TextPaint paint;

    /**
     * Boxed so null can mean not yet read; only the three-argument constructor fills it, otherwise
     * onDraw reads it lazily.
     */
    private Float baseTextSize;

    private float fullTextSize;


    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = getPaint();
        baseTextSize = paint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reapplies the fitted size before drawing so the text stays shrunk.
        if (scaleRatio > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
        super.onDraw(canvas);
        // Once shrunk, later draws stop here; text that fits is measured again on every draw
        // because scaleRatio stays negative.
        if (scaleRatio > 0) return;
        if (paint == null || baseTextSize == null) {
            paint = getPaint();
            baseTextSize = paint.getTextSize();
            if (paint == null) return;
        }
        Logger.error(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + getText()
                        + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}) + getTextSize() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + toString());

        if (!TextUtils.isEmpty(getText())) {
            //文字渲染所需要的实际宽度
            float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
            // getMaxLines returns -1 when no line limit is set, which is treated as a single line.
            int lines = getMaxLines() == -1 ? 1 : getMaxLines();
            Logger.error(Strings.decodeSeedFirst((byte) -110, new byte[]{}, new byte[]{}),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -110) + textWidth +
                            Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}) + lines + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -110, new byte[]{}) + getWidth());
            // The fit test allows 10 pixels of slack but the ratio below uses the full width; e.g.
            // width 200, one line, text width 300: 300 > 190, ratio 200/300 ≈ 0.67, so a 30 px
            // size becomes 20 px.
            if (textWidth > (getWidth() - 10) * lines) {
                scaleRatio = (getWidth() * lines / textWidth);
                fullTextSize = baseTextSize;
                baseTextSize *= scaleRatio;
                // The shrunk size is floored at 11 dp converted to pixels.
                if (baseTextSize < DisplayUtils.dpToPx(getContext(), 11)) {
                    //最小字号
                    baseTextSize = (float) DisplayUtils.dpToPx(getContext(), 11);
                }
            }
            // When the text fits, this sets the size it already has.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // new text is fitted again from the size it had before it was shrunk
        if (scaleRatio > 0) {
            scaleRatio = -1f;
            baseTextSize = fullTextSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fullTextSize);
        }
    }

}
