/*
 * Checks that AutoSizeTextView shrinks its text to fit one line in a 200 by 50 pixel view, and
 * returns to its starting size when short text is set.
 */
package vellaVia.deBracketExp.interactsClConfiguration.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoSizeTextViewTest {
    /**
     * Runs a full measure, layout and draw at exactly 200 by 50 pixels onto an offscreen bitmap,
     * so whichever pass adjusts the size has run.
     */
    private static void draw(AutoSizeTextView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 50);
        view.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void shrinksTooWideTextAndFitsNewTextAgain() {
        AutoSizeTextView view = new AutoSizeTextView(RuntimeEnvironment.getApplication());
        view.setMaxLines(1);
        float full = view.getTextSize();
        view.setText("a text far too wide for the two hundred pixels of this view");
        draw(view);
        assertTrue(view.getTextSize() < full);

        view.setText("ok");
        draw(view);
        // The delta of 0 demands that "ok" restores the exact starting size, not merely one close
        // to it.
        assertEquals(full, view.getTextSize(), 0f);
    }
}
