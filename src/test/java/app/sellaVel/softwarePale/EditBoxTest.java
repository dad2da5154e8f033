/*
 * Creates an engine edit box through the static bridge, shows it with the soft keyboard, types
 * into it and confirms with the Done action. It then checks that the box hides and gives up focus.
 * The test idles the main looper after calls that post view work, and it drains the game thread so
 * the reaction to the editor action has run before the final checks.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class EditBoxTest {

    @Test
    public void engineEditBoxIsShownTypedInConfirmedAndHidden() throws Exception {
        slAssociative activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        InputMethodManager ime = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The returned key indexes editFields for the lookup below.
        int key = paneRegisterClass.createEditBox(10, 20, 300, 40, 2f);
        paneRegisterClass.setText(key, "Ann");
        paneRegisterClass.openKeyboard(key);
        // Showing the box is posted to the main thread, so nothing is attached until the looper
        // runs.
        shadowOf(activity.getMainLooper()).idle();
        InputModeEditText edit = paneRegisterClass.editFields.get(key);
        assertEquals(activity.rootLayout, edit.getParent());
        assertTrue(edit.hasFocus());
        assertTrue(shadowOf(ime).isSoftInputVisible());
        // The flag is checked through a bit mask, so other input type bits don't affect the check.
        // Turning suggestions back on must clear the bit again.
        edit.disableSuggestions(true);
        assertEquals(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, edit.getInputType() & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edit.disableSuggestions(false);
        assertEquals(0, edit.getInputType() & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        edit.append("a");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(activity.getMainLooper()).idle();
        // The game thread is drained after the main looper, so any work the Done action handed to
        // it has finished.
        GameThread.drain(activity);

        // "Ann" from setText plus the appended "a".
        assertEquals("Anna", edit.getText().toString());
        assertEquals(InputModeEditText.ACTION_DONE, edit.lastAction);
        assertFalse(edit.hasFocus());
        assertEquals(View.GONE, edit.getVisibility());
        assertFalse(shadowOf(ime).isSoftInputVisible());
    }
}
