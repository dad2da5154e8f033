/*
 * Builds a hidden single-line InputModeEditText when run, places it in
 * paneRegisterClass.rootLayout at the given margins and size, and registers it in
 * paneRegisterClass.editFields under key. Its text, focus, key and editor-action listeners each
 * receive this creator and the field, so they can reach the key later.
 */
package app.sellaVel.softwarePale;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

class EditFieldCreator implements Runnable {
    final int width;
    final float paddingDp;
    final int key;
    final int topMargin;
    final int leftMargin;
    final int height;

     /**
      * paddingDp sets both the base text size and, through computePadding, the left padding.
      */
     EditFieldCreator(float paddingDp, int leftMargin, int topMargin, int width, int height, int key) {
        this.paddingDp = paddingDp;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.width = width;
        this.height = height;
        this.key = key;
    }

    @Override
    public void run() {
        InputModeEditText edit = new InputModeEditText(paneRegisterClass.context);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.setInputFlag(5);
        edit.setInputMode(EditorInfo.IME_ACTION_DONE);
        edit.setImeAction(0);
        edit.setHintTextColor(0xFF888888);
        edit.setVisibility(View.GONE);
        edit.setBackgroundColor(Color.TRANSPARENT);
        edit.setTextColor(Color.WHITE);
        edit.setSingleLine();
        edit.setBaseTextSize(this.paddingDp);
        edit.setPadding(paneRegisterClass.computePadding(this.paddingDp), 0, 0, 0);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = this.leftMargin;
        params.topMargin = this.topMargin;
        // The WRAP_CONTENT values set above are overwritten here, so the size always comes from
        // the caller.
        params.width = this.width;
        params.height = this.height;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        paneRegisterClass.rootLayout.addView(edit, params);
        edit.setTag(Boolean.valueOf(false));

        edit.addTextChangedListener(new EditFieldTextWatcher(this, edit));

        edit.setOnFocusChangeListener(new EditBoxFocusListener(this, edit));

        edit.setOnKeyListener(new EnterKeyListener(this, edit));

        edit.setOnEditorActionListener(new SubmitActionListener(this, edit));

        // The field goes into editFields only after every listener is attached, and it is still
        // GONE with its tag false at that point.
        paneRegisterClass.editFields.put(this.key, edit);
    }
}
