/*
 * Builds and drives an on-screen text entry row inside a given RelativeLayout: an ImeEditText with
 * a send button in a white container to its right. The constructor stores itself in the static
 * instance, and the static helpers act on that bar; dispatchToInstance and prModule do nothing
 * while it is null. Layout and visibility work is posted to the host's UI thread. Entered text
 * goes to the game thread as SubmitTextTask, ConfirmTextTask or TextChangeTask. Hiding the row
 * also hides the keyboard and submits whatever the field holds.
 */
package app.sellaVel.softwarePale;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.Arrays;

import app.resources.Strings;

public class immutableDereference {

    /**
     * Set by the constructor to the bar built most recently.
     */
    static immutableDereference instance = null;
    /**
     * Layout params of the button inside its container; applyLayout rewrites its margins.
     */
    private RelativeLayout.LayoutParams textParams;
    ImeEditText inputField = null;
    private slAssociative host;
    private Button sendButton = null;
    /**
     * Set through setButtonText; when null or empty, applyLayout hides the send container.
     */
    private String buttonText = null;

    /**
     * Last confirmHold passed to applyLayout; starts true.
     */
    boolean confirmHold = true;
    private RelativeLayout sendContainer = null;

    /**
     * The field is laid out left of id 2 and the container aligns its top and bottom to id 1, so
     * these two ids must match those rules and differ.
     */
    private int inputId = 1;
    private int containerId = 2;

    /**
     * Fill colors for the button's normal and pressed states.
     */
    private static final int ACCENT_COLOR = Color.parseColor(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 125));
    private static final int PRESSED_COLOR = Color.parseColor(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 125));

    public immutableDereference(slAssociative host, RelativeLayout containerLayout) {
        instance = this;
        this.host = host;
        buildViews(host, containerLayout);
    }

    /**
     * Posts a HideInputTask to the current bar's UI thread, or does nothing when no bar exists.
     */
    private static void dispatchToInstance() {
        immutableDereference instance2 = instance;
        if (instance2 != null) {
            instance2.host.runOnUiThread(new HideInputTask());
        }
    }

    private void buildViews(slAssociative host, RelativeLayout containerLayout) {
        RelativeLayout editTextRelativeLayout = new RelativeLayout(host);

        buildInputField(host, editTextRelativeLayout);

        buildSendButton(host, editTextRelativeLayout);

        // The row spans the container's width and wraps its content height.
        containerLayout.addView(editTextRelativeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Gives focus back to the render view and turns its text input off before the text is posted
     * to the game thread.
     */
    private void submitText(String text) {
        host.getRenderView().requestFocus();
        host.getRenderView().setTextInputActive(false);
        host.runOnGameThread(new SubmitTextTask(this, text));
    }

    final void queueText(String text) {
        host.runOnGameThread(new ConfirmTextTask(this, text));
    }

    final void applyLayout(String text, int maxLength, boolean multiLine, boolean confirmHold, String imeAction, String inputType) {
        this.confirmHold = confirmHold;
        this.inputField.configure(text, maxLength, multiLine, confirmHold, imeAction, inputType);
        // Reads the paddings after configure; the top padding is then reused for left, top and
        // right, e.g. top 12 and bottom 16 give (12, 12, 12, 16).
        int bottomOffset = this.inputField.getPaddingBottom();
        int topPadding = this.inputField.getPaddingTop();
        this.inputField.setPadding(topPadding, topPadding, topPadding, bottomOffset);
        this.sendButton.setText(buttonText);
        if (TextUtils.isEmpty(buttonText)) {
            this.sendButton.setPadding(0, 0, 0, 0);
            this.textParams.setMargins(0, 0, 0, 0);
            this.sendContainer.setVisibility(View.INVISIBLE);
        } else {
            // Half the field's bottom padding, e.g. 16 gives 8 px above and below the label, a top
            // margin of 8 and a right margin of 2.
            int i = this.inputField.getPaddingBottom() / 2;
            this.sendButton.setPadding(topPadding, i, topPadding, i);
            this.textParams.setMargins(0, i, 2, 0);
            this.sendContainer.setVisibility(View.VISIBLE);
        }
        // Text input is switched on and the keyboard requested only after the layout is applied.
        this.host.getRenderView().setTextInputActive(true);
        showKeyboard();
    }

    /**
     * Static entry that posts the settings as an ApplyLayoutTask to the UI thread, or does nothing
     * when no bar exists.
     */
    private static void prModule(String text, int maxLength, boolean multiLine, boolean confirmHold, String imeAction, String inputType) {
        immutableDereference instance2 = instance;
        if (instance2 != null) {
            instance2.host.runOnUiThread(new ApplyLayoutTask(text, maxLength, multiLine, confirmHold, imeAction, inputType));
        }
    }

    static native void characterRelationalQual(String text);

    private void buildSendButton(slAssociative host, RelativeLayout parent) {
        sendButton = new Button(host);
        textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        sendButton.setTextColor(Color.WHITE);
        sendButton.setBackground(createButtonBackground());

        // Created from recoCleanup's activity rather than from host.
        sendContainer = new RelativeLayout(recoCleanup.getActivity());
        // Starts hidden; applyLayout shows it only when buttonText is non-empty.
        sendContainer.setVisibility(View.INVISIBLE);
        sendContainer.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams buttonLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Right-aligned and matched to the field's top and bottom, so the button is as tall as the
        // field.
        buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonLayout.addRule(RelativeLayout.ALIGN_BOTTOM, inputId);
        buttonLayout.addRule(RelativeLayout.ALIGN_TOP, inputId);

        sendContainer.addView(sendButton, textParams);
        sendContainer.setId(containerId);
        parent.addView(sendContainer, buttonLayout);
        sendButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
     */
    private void showKeyboard() {
        ((InputMethodManager) host.getSystemService(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 125))).showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Calls hideIfVisible on instance directly without a null check, so a bar must have been built
     * first.
     */
    public static void hideInstance() {
        instance.hideIfVisible();
    }

    /**
     * Hides the keyboard from the field's window, then submits the field's current text.
     */
    private void hideKeyboardAndSubmit() {
        ((InputMethodManager) host.getSystemService(Strings.decodeWithSeed(new byte[]{}, new byte[]{},
                (byte) 125))).hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        submitText(inputField.getText().toString());
    }

    private Drawable createButtonBackground() {
        // Eight radii, an x/y pair for each corner, all 7 px so every corner is rounded equally.
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, 7);
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable normalDrawable = new ShapeDrawable();
        normalDrawable.setShape(roundRectShape);
        normalDrawable.getPaint().setStyle(Paint.Style.FILL);
        normalDrawable.getPaint().setColor(ACCENT_COLOR);
        ShapeDrawable pressedDrawable = new ShapeDrawable();
        pressedDrawable.setShape(roundRectShape);
        pressedDrawable.getPaint().setStyle(Paint.Style.FILL);
        pressedDrawable.getPaint().setColor(PRESSED_COLOR);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state is added before the empty catch-all state because StateListDrawable
        // uses the first state that matches.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }

    private void buildInputField(slAssociative host, RelativeLayout parent) {
        inputField = new ImeEditText(host, this);
        // Starts hidden; hideIfVisible acts only once the field is visible.
        inputField.setVisibility(View.INVISIBLE);
        inputField.setBackgroundColor(Color.WHITE);
        inputField.setId(inputId);
        RelativeLayout.LayoutParams fieldLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Fills the width to the left of the send container.
        fieldLayout.addRule(RelativeLayout.LEFT_OF, containerId);
        parent.addView(inputField, fieldLayout);
    }

    public ImeEditText getInputField() {
        return inputField;
    }

    public void setButtonText(String text) {
        buttonText = text;
    }

    /**
     * Posts each text change to the game thread as a TextChangeTask.
     */
    public void postTextChange(String string) {
        host.runOnGameThread(new TextChangeTask(this, string));
    }

    public String getButtonText() {
        return buttonText;
    }

    public void hideIfVisible() {
        immutableDereference instance2 = instance;
        // The guard reads the static instance; the body then detaches the field, hides the
        // container, hides the keyboard and submits the text, and gives focus back to the render
        // view.
        if (instance2 != null && (instance2.inputField != null) && (instance2.inputField.getVisibility() == View.VISIBLE)) {
            inputField.hideAndDetach();
            sendContainer.setVisibility(View.INVISIBLE);
            hideKeyboardAndSubmit();
            host.getRenderView().requestFocus();
            host.getRenderView().setTextInputActive(false);
        }
    }

    static native void generateScrollDe(String str);

    static native void overMarshalMen(String str);
}
