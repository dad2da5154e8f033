/*
 * Keeps two maps of native widgets, edit boxes and web views, under keys drawn from one counter,
 * so a key never repeats across both kinds. Every engine call returns at once and posts its work
 * to the UI thread, where the handlers shown here ignore a missing key. The statics are filled by
 * the constructor, which must run before any call. Closing an edit box hides the keyboard and
 * hands focus to the game view.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

// Native edit boxes and web views: the engine creates, styles, opens and closes them; edit box text goes back to native
public class paneRegisterClass {
    static final String TAG = "paneRegisterClass";
    static Context context;
    static slAssociative activity;
    static FrameLayout rootLayout;
    /**
     * Both layout fields hold the same layout: edit boxes are removed from rootLayout and web
     * views are added to container.
     */
    static FrameLayout container;
    static final SparseArray<InputModeEditText> editFields = new SparseArray<>();
    static final SparseArray<PaneView> views = new SparseArray<>();
    /**
     * Incremented on the calling thread, so a key exists before its widget does.
     */
    private static int nextKey = 0;

    public paneRegisterClass(FrameLayout layout) {
        rootLayout = container = layout;
        context = layout.getContext();
        activity = slAssociative.instance;
    }

    static int computePadding(float dp) {
        // Converts dp to pixels: 8 dp at density 2.0 gives 16, and 1.3 dp at density 1.5 gives
        // 1.95, rounded to 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int createEditBox(int left, int top, int width, int height, float paddingDp) {
        int key = nextKey++;
        activity.runOnUiThread(new EditFieldCreator(paddingDp, left, top, width, height, key));
        return key;
    }

    public static void removeEditBox(int key) {
        activity.runOnUiThread(() -> {
            // The box leaves the map and the layout together, so later calls with this key do
            // nothing.
            InputModeEditText edit = editFields.get(key);
            if (edit != null) {
                editFields.remove(key);
                rootLayout.removeView(edit);
            }
        });
    }

    public static void setFont(int key, String fontName, float fontSize) {
        activity.runOnUiThread(new TypefaceApplier(key, fontName, fontSize));
    }

    public static void setFontColor(int key, int red, int green, int blue, int alpha) {
        activity.runOnUiThread(new SetTextColorTask(key, alpha, red, green, blue));
    }

    public static void setPlaceHolderText(int key, String text) {
        activity.runOnUiThread(new HintSetter(key, text));
    }

    public static void setPlaceHolderTextColor(int key, int red, int green, int blue, int alpha) {
        activity.runOnUiThread(new SetHintColorTask(key, alpha, red, green, blue));
    }

    public static void setMaxLength(int key, int maxLength) {
        activity.runOnUiThread(new SetMaxLengthTask(key, maxLength));
    }

    public static void setText(int key, String text) {
        activity.runOnUiThread(new SetTextTask(key, text));
    }

    public static void setVisible(int key, boolean visible) {
        activity.runOnUiThread(() -> {
            InputModeEditText edit = editFields.get(key);
            // GONE also drops the box from the layout, unlike INVISIBLE.
            if (edit != null) edit.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    public static void setEditBoxViewRect(int key, int left, int top, int width, int height) {
        activity.runOnUiThread(() -> {
            InputModeEditText edit = editFields.get(key);
            if (edit != null) edit.applyLayoutParams(left, top, width, height);
        });
    }

    public static void setInputMode(int key, int inputMode) {
        activity.runOnUiThread(() -> {
            InputModeEditText edit = editFields.get(key);
            if (edit != null) edit.setInputMode(inputMode);
        });
    }

    public static void setInputFlag(int key, int inputFlag) {
        activity.runOnUiThread(() -> {
            InputModeEditText edit = editFields.get(key);
            if (edit != null) edit.setInputFlag(inputFlag);
        });
    }

    public static void setReturnType(int key, int returnType) {
        activity.runOnUiThread(() -> {
            InputModeEditText edit = editFields.get(key);
            if (edit != null) edit.setImeAction(returnType);
        });
    }

    public static void openKeyboard(int key) {
        activity.runOnUiThread(() -> {
            InputModeEditText edit = editFields.get(key);
            if (edit == null) return;
            // The box is shown and focused first, because the input method attaches to the focused
            // view.
            edit.setVisibility(View.VISIBLE);
            edit.requestFocus();
            inputMethodManager().showSoftInput(edit, 0);
        });
    }

    public static void closeKeyboard(int key) {
        activity.runOnUiThread(() -> submitField(key));
    }

    // Hides the keyboard and hands the focus back to the game view, which ends the editing
    static void submitField(int key) {
        InputModeEditText edit = editFields.get(key);
        if (edit == null) return;
        // Hides the keyboard, then moves focus to the game view before clearing it here, so focus
        // ends on the game view rather than wherever clearFocus would send it.
        inputMethodManager().hideSoftInputFromWindow(edit.getWindowToken(), 0);
        activity.getRenderView().requestFocus();
        edit.clearFocus();
    }

    public static int createWebView() {
        int key = nextKey++;
        activity.runOnUiThread(() -> {
            PaneView view = new PaneView(context);
            // Each web view fills the whole layout.
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            views.put(key, view);
        });
        return key;
    }

    public static void loadUrl(int key, String url) {
        activity.runOnUiThread(() -> {
            PaneView view = views.get(key);
            if (view != null) view.loadUrl(url);
        });
    }

    public static void removeWebView(int key) {
        activity.runOnUiThread(new ViewRemovalTask(key));
    }

    public static void setWebViewVisible(int key, boolean visible) {
        activity.runOnUiThread(new VisibilityTask(key, visible));
    }

    // Paints a surface black
    static void clearSurface(SurfaceHolder holder) {
        // A null holder or a failed lock leaves the surface as it was.
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas == null) return;
        canvas.drawColor(Color.BLACK);
        holder.unlockCanvasAndPost(canvas);
    }

    private static InputMethodManager inputMethodManager() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    static native void notifyPanel(int key);
    static native void changeText(int key, String text);
    static native void sendText(int key, String text, int action);
}
