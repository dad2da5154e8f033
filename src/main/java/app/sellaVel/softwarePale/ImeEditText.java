/*
 * Wraps an EditText as an on-screen input field driven by a controller. configure loads text,
 * length limit, IME action and input type, shows and focuses the view, then attaches the action
 * listener and text watcher; hideAndDetach hides the controller's input field and removes them
 * again. A layout listener added once at construction and setTopOffset let the field be
 * repositioned, and every input connection the framework creates is routed through one
 * KeyFilterInputConnection wrapper. onDraw paints an underline beneath the text.
 */
package app.sellaVel.softwarePale;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ImeEditText extends EditText {

    private final String TAG = ImeEditText.class.getSimpleName();
    /**
     * Created once per field and reused; onCreateInputConnection only swaps its target.
     */
    private KeyFilterInputConnection inputConnectionWrapper = new KeyFilterInputConnection(this, null, true);
    boolean multiLine = false;
    private Paint linePaint;
    private TextWatcher textWatcher = null;
    private int lineColor = Color.parseColor(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -105,
            new byte[]{}));
    private float lineWidth = 2.0f;
    boolean keyboardShown = false;
    int screenHeight; // Height of the default display

    immutableDereference controller;

    private int topOffset = 0;

    private slAssociative context;

    public ImeEditText(slAssociative context, immutableDereference controller) {
        super(context);
        this.context = context;
        this.controller = controller;

        setBackground(null);
        setTextColor(Color.BLACK);

        WindowManager window = (WindowManager) context.getSystemService(Strings.decodeWithKeyFirst(new byte[]{},
                (byte) -105, new byte[]{}));
        Display display = window.getDefaultDisplay();
        // Read once here; later display changes do not update screenHeight.
        screenHeight = display.getHeight();

        linePaint = new Paint(); // Setup the line under the EditText
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);

        // Built once so detachListeners removes the same instance that attachListeners added.
        textWatcher = new ImeTextWatcher(this);
        // Called only from the constructor, so each field gets one layout listener for its
        // lifetime.
        addLayoutListener();
    }

    /**
     * The editor action listener replaces any earlier one, but addTextChangedListener appends, so
     * a configure without a hideAndDetach in between registers the watcher twice.
     */
    private void attachListeners() {
        ImeActionListener actionListener = new ImeActionListener(this);
        this.setOnEditorActionListener(actionListener);
        this.addTextChangedListener(textWatcher);
    }

    /**
     * Maps the action name to IME options, each combined with IME_FLAG_NO_EXTRACT_UI, and hands
     * the matching label to the controller; an unmatched name is logged and a null label is passed
     * on.
     */
    private void setImeAction(String imeAction) {
        String buttonText = null;
        controller.getButtonText();

        if (imeAction.contentEquals(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -105, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            buttonText = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -105, new byte[]{});
        } else if (imeAction.contentEquals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105))) {
            setImeOptions(EditorInfo.IME_ACTION_NEXT| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            buttonText = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105);
        } else if (imeAction.contentEquals(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -105, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_SEARCH| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            buttonText = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -105, new byte[]{});
        } else if (imeAction.contentEquals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105))) {
            setImeOptions(EditorInfo.IME_ACTION_GO| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            buttonText = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105);
        } else if (imeAction.contentEquals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105))) {
            setImeOptions(EditorInfo.IME_ACTION_SEND| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            buttonText = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105);
        } else {
            Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105)+imeAction);
        }

        controller.setButtonText(buttonText);
    }

    /**
     * Only the text type honours multiLine; the other matched types are always single-line, and an
     * unknown name is logged with the input type left unchanged.
     */
    private void applyInputType(String inputType, boolean multiLine) {
        if (inputType.contentEquals(Strings.decodeSeedFirst((byte) -105, new byte[]{}, new byte[]{}))) {
            if(multiLine)
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            else
                setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType.contentEquals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105))) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (inputType.contentEquals(Strings.decodeSeedFirst((byte) -105, new byte[]{}, new byte[]{}))) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (inputType.contentEquals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105))) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType.contentEquals(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -105, new byte[]{}))) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -105)+inputType);
        }
    }

    private void detachListeners() {
        this.setOnEditorActionListener(null);
        this.removeTextChangedListener(textWatcher);
    }

    private void addLayoutListener() {
        KeyboardLayoutListener listener = new KeyboardLayoutListener(this);
        this.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Sets the top offset and moves this view so that its bottom edge
     * lies at that offset.
     *
     * @param height the new top offset.
     */
    final void setTopOffset(int height) {
        // With an offset of 800 and a view 100 px tall, topMargin becomes 700; getHeight is read
        // now, so a later height change needs another call.
        topOffset = height;

        // Reuse the RelativeLayout parameters of the controller's container view
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) controller.getInputField().getLayoutParams();

        // Set the top margin so the bottom edge of this view is at the offset
        layoutParams.topMargin = topOffset - getHeight();

        // Set the parameters
        setLayoutParams(layoutParams);
        // The new margin takes effect only on the next layout pass.
        requestLayout();
    }

    /**
     * An empty field is left untouched, a one-character text becomes empty, and the cursor moves
     * to the end; setText also notifies any attached watcher.
     */
    public void removeLastCharacter() {
        String text = getText().toString();
        if (text.length() > 0) {
            if(text.length()>1)
                text=text.substring(0, length()-1);
            else
                text="";
            setText(text);
            setSelection(text.length());
        }
    }

    /**
     * The LengthFilter is installed before setText, so the value is cut to maxLength and the
     * cursor clamped: "abcdef" with maxLength 4 leaves "abcd" with the cursor at 4.
     */
    public void configure(String value, int maxLength, boolean multiLine, boolean confirmHold, String imeAction, String inputType) {
        this.multiLine = multiLine;
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        setFilters(filterArray);

        setText(value);
        if (getText().length() >= value.length()) {
            setSelection(value.length());
        } else {
            setSelection(getText().length());
        }

        // Listeners attach last, so when they were detached beforehand the initial setText does
        // not reach the watcher.
        setImeAction(imeAction);
        applyInputType(inputType, this.multiLine);

        this.setVisibility(VISIBLE);
        this.requestFocus();

        attachListeners();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection initConnection = super.onCreateInputConnection(editorInfo);
        // Each new framework connection becomes the wrapper's target, so input always passes
        // through the same wrapper.
        inputConnectionWrapper.setTarget(initConnection);

        return inputConnectionWrapper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With height 60, bottom padding 10 and lineWidth 2, the line sits at y = 60 - 5 - 2 = 53
        // (integer halving); adding scrollX keeps it under the visible width while text scrolls.
        int descent = getPaddingBottom();
        canvas.drawLine(
                getScrollX(), getHeight() - descent / 2 - lineWidth,
                getScrollX() + getWidth(), getHeight() - descent / 2 - lineWidth,
                linePaint
        );
        // Drawn after the line, so the text paints over the underline.
        super.onDraw(canvas);
    }

    /**
     * Hides the controller's input field rather than this view, then removes the listeners
     * configure added.
     */
    public void hideAndDetach() {
        controller.getInputField().setVisibility(View.INVISIBLE);
        detachListeners();
    }
}
