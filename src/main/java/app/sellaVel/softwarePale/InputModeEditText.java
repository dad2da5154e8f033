/*
 * EditText driven by integer codes: setInputMode and setInputFlag each choose one half of the
 * input type and combine it with the other half already stored, setImeAction picks the keyboard
 * action, and the align setters adjust gravity and padding. IME traffic passes through a
 * KeyInputConnection that handles delete and digit keys itself. The back key moves focus to the
 * hosting activity's render view.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

public class InputModeEditText extends EditText {

	public static final int ACTION_NONE = 0;
	public static final int ACTION_NEXT = 1;
	public static final int ACTION_DONE = 3;
	
	private static final int ALIGN_LEFT = 0;
	private static final int ALIGN_CENTER = 1;
	private static final int ALIGN_RIGHT = 2;
	
	private static final int VALIGN_TOP = 0;
	private static final int VALIGN_CENTER = 1;
	private static final int VALIGN_BOTTOM = 2;

	/**
	 * inputFlagType and inputModeType are kept apart so either setter can change its half and
	 * reapply both; an unknown code leaves that half as it was.
	 */
	private int inputFlagType;
	private int inputModeType;
	private float baseTextSize;
	private int maxLength;
	private final int passwordModeIndex = 0;
	private final int numberModeIndex = 1;
	private final int phoneModeIndex = 2;
	private final int dateModeIndex = 3;
	private final int emailModeIndex = 4;
	private final int timeModeIndex = 5;
	private final int textModeIndex = 6;
	private final int imeDefaultIndex = 0;
	private final int imeNextIndex = 1;
	private final int imeSearchIndex = 2;
	private final int imeSendIndex = 3;
	private final int imeGoIndex = 4;
	private final int imeDoneIndex = 5;
	
	private final int styleIndexPassword = 0;
	private final int styleIndexVisible = 1;
	private final int styleIndexNumber = 2;
	private final int styleIndexEmail = 3;
	private final int styleIndexPhone = 4;
	private final int styleIndexDecimal = 5;
	/**
	 * One wrapper reused for every input connection; its target starts null and is replaced each
	 * time the IME asks for a connection.
	 */
	private KeyInputConnection inputWrapper = new KeyInputConnection(this, null, true);
	private Boolean textSetByEngine = false;
	int lastAction = 0;
	
    public InputModeEditText(Context context) {
        super(context);
    }

	/**
	 * Case 0 also switches to the default typeface and a password transformation. Codes 1 to 4
	 * store only a flag with no class bits, so the class comes from inputModeType.
	 */
	public void setInputFlag(int inputFlag) {
		
		switch (inputFlag) {
		case 0:
			inputFlagType = (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			setTypeface(Typeface.DEFAULT);
			setTransformationMethod(new PasswordTransformationMethod());
			break;
		case 1:
			inputFlagType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
			break;
		case 2:
			inputFlagType = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
			break;
		case 3:
			inputFlagType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
			break;
		case 4:
			inputFlagType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
			break;
		case 5:
			inputFlagType = (InputType.TYPE_CLASS_TEXT);
			break;
		default:
			break;
		}
		
		
		setInputType(inputFlagType | inputModeType);
	}
	
	public float getBaseTextSize() {
		return baseTextSize;
	}

	/**
	 * Replaces every existing input filter with a single length filter, so any filters set earlier
	 * are lost.
	 */
	public void setMaxLength(int limit) {
		maxLength = limit;
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
	}

	/**
	 * Code 1 gives done, 2 send, 3 search, 4 go, 5 next and anything else none; each adds the flag
	 * that keeps the fullscreen extract editor off.
	 */
	public void setImeAction(int actionCode) {
		switch (actionCode) {
		case 1:
			setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			break;
		case 2:
			setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			break;
		case 3:
			setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			break;
		case 4:
			setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			break;
		case 5:
			setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			break;
		default:
			setImeOptions(EditorInfo.IME_ACTION_NONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI); 
			break;
		}
	}

	public void setBaseTextSize(float base) {
		baseTextSize = base;
	}

	public Boolean isTextSetByEngine() {
		return textSetByEngine;
	}
	
	/**
	 * Positions the view inside a FrameLayout parent via left and top margins; the given width and
	 * height replace the initial WRAP_CONTENT sizes.
	 */
	public void applyLayoutParams(int left, int top, int width, int height) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
    		
	    		FrameLayout.LayoutParams.WRAP_CONTENT,
	    		FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;
		layoutParams.width = width;
		layoutParams.height = height;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		setLayoutParams(layoutParams);
	}

	/**
	 * Resets to left and vertically centred before the switch, so mode 0, the multi-line mode, is
	 * the only one that ends top-aligned. Padding depends on baseTextSize, so set that first.
	 */
	public void setInputMode(int inputMode) {

        setHorizontalAlign(ALIGN_LEFT);
        setVerticalAlign(VALIGN_CENTER);
        
		switch (inputMode) {
		case 0:
			setVerticalAlign(VALIGN_TOP);
			inputModeType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
			break;
		case 1:
			inputModeType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
			break;
		case 2:
			inputModeType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
			break;
		case 3:
			inputModeType = InputType.TYPE_CLASS_PHONE;
			break;
		case 4:
			inputModeType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
			break;
		case 5:
			inputModeType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
			break;
		case 6:
			inputModeType = InputType.TYPE_CLASS_TEXT;
			break;
		default:
			break;
		}
		
		// A suggestion flag added by disableSuggestions is overwritten here whenever the code is
		// known.
		setInputType(inputModeType | inputFlagType);
	}

	public void setTextSetByEngine(Boolean textSetByEngine) {
		this.textSetByEngine = textSetByEngine;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		
		// The system connection is wrapped so key events pass through KeyInputConnection before
		// reaching the editor.
		inputWrapper.setTarget(super.onCreateInputConnection(outAttrs));
		
		return inputWrapper;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key; the cast requires the view's context to be an slAssociative
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			slAssociative mainActivity = (slAssociative) getContext();
			
			mainActivity.getRenderView().requestFocus();
			
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }
	
	/**
	 * Removes the final character whatever the cursor position and moves the cursor to the end.
	 * Example: "abc" becomes "ab" with the cursor at 2; a single character becomes empty; empty
	 * text is left alone.
	 */
	public void deleteLastChar() {
		String text = getText().toString();
		String left = "";
		
		if (text.length() > 0) {
			if (text.length() > 1) {
				left = text.substring(0, length() - 1);
			}	
			
			setText(left);
			setSelection(left.length());
		}
	}

	public void setHorizontalAlign(int alignCode) {
		int gravity = getGravity();
		
		switch (alignCode) {
		// Unknown codes get left alignment because default shares the ALIGN_LEFT case.
		default:
		case ALIGN_LEFT:
			gravity = (gravity & ~(Gravity.RIGHT | Gravity.CENTER_HORIZONTAL)) | Gravity.LEFT;
			break;
		case ALIGN_CENTER:
			gravity = (gravity & ~(Gravity.LEFT | Gravity.RIGHT)) | Gravity.CENTER_HORIZONTAL;
			break;
		case ALIGN_RIGHT:
			gravity = (gravity & ~(Gravity.LEFT | Gravity.CENTER_HORIZONTAL)) | Gravity.RIGHT;
			break;
		}
		
		setGravity(gravity);
	}
	
	public void disableSuggestions(boolean disable) {
		if (disable)
			inputModeType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		else
			inputModeType &= ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		setInputType(inputModeType | inputFlagType);
    }
	
	/**
	 * Padding comes from paneRegisterClass.computePadding of baseTextSize. Example: padding 8
	 * gives top alignment insets of 8 left and 6 top, centre alignment 8 left and 4 bottom; bottom
	 * alignment leaves padding as it was.
	 */
	public void setVerticalAlign(int alignCode) {
		int gravity = getGravity();
		int padding = paneRegisterClass.computePadding(baseTextSize);
		
		switch (alignCode) {
		case VALIGN_TOP:
			setPadding(padding, padding * 3 / 4, 0, 0);
			gravity = (gravity & ~(Gravity.BOTTOM | Gravity.CENTER_VERTICAL)) | Gravity.TOP;
			break;
		case VALIGN_CENTER:
			setPadding(padding, 0, 0, padding / 2);
			gravity = (gravity & ~(Gravity.TOP | Gravity.BOTTOM)) | Gravity.CENTER_VERTICAL;
			break;
		case VALIGN_BOTTOM:
			gravity = (gravity & ~(Gravity.TOP | Gravity.CENTER_VERTICAL)) | Gravity.BOTTOM;
			break;
		default:
			setPadding(padding, 0, 0, padding / 2);
			gravity = (gravity & ~(Gravity.TOP | Gravity.BOTTOM)) | Gravity.CENTER_VERTICAL;
			break;
		}
		
		setGravity(gravity);
	}
}
