/*
 * Caps the size a FrameLayout is measured at by maxWidth and maxHeight, in pixels, read from the
 * MaxSizeFrameLayout styleable attributes. onMeasure lowers the size in an incoming measure spec
 * to the cap while keeping its mode, and FrameLayout then measures its children and itself against
 * the reduced spec.
 */
package vellaVia.deBracketExp.interactsClConfiguration.widget;

import vellaVia.deBracketExp.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 设置了最大宽高的FrameLayout
 */
public class MaxSizeFrameLayout extends FrameLayout {
    /**
     * Zero means no cap; only the two-argument constructor reads the attributes, so the other
     * constructors leave both caps off.
     */
    private int maxWidth;
    private int maxHeight;


    public MaxSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeFrameLayout);
        // getDimensionPixelOffset truncates the dimension to whole pixels and yields the default 0
        // when the attribute is absent.
        maxWidth = array.getDimensionPixelOffset(R.styleable.MaxSizeFrameLayout_maxWidth, 0);
        maxHeight = array.getDimensionPixelOffset(R.styleable.MaxSizeFrameLayout_maxHeight, 0);
        array.recycle();
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // E.g. maxWidth 300 with an AT_MOST 500 spec becomes AT_MOST 300; an UNSPECIFIED spec
        // whose size is 0 is left unchanged because 0 is not above the cap.
        if (width > maxWidth && maxWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }


        if (height > maxHeight && maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
