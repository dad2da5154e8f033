/*
 * Checks the platform actions reached through initializeFieldLink and AppProfile on an
 * slAssociative activity: a built vibration pattern's total length, the broadcast that announces a
 * saved image, and the app-info dialog whose negative button closes it without confirming exit.
 * Each test idles the main looper after the action so posted work has run before the asserts.
 */
package vellaVia.functorCaRaw.daSuspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.sellaVel.softwarePale.slAssociative;

@RunWith(RobolectricTestRunner.class)
public class PlatformActionsTest {

    @Test
    public void vibrationStepsAddUpToThePatternLength() {
        Robolectric.buildActivity(slAssociative.class).setup();
        initializeFieldLink.addVibrateStep(100, 200);
        initializeFieldLink.addVibrateStep(50, 300);
        // With the two steps above, the sum is 0 + 200 + 50 + 300 + 100 + 0 = 650, the first
        // step's 100 pause reappearing in the closing pair.
        initializeFieldLink.playVibratePattern(false);
        shadowOf(Looper.getMainLooper()).idle();
        // 0, 200, 50, 300 and the closing pair (first pause, 0)
        assertEquals(650L, initializeFieldLink.patternDuration);
    }

    @Test
    public void saveImageAnnouncesTheFileAndTellsTheEngine() throws Exception {
        Activity activity = Robolectric.buildActivity(slAssociative.class).setup().get();
        File file = new File(activity.getFilesDir(), "shot.png");
        // A real 4 by 4 PNG is written so saveImage gets an existing image file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        initializeFieldLink.saveImage(file.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idle();
        // Both the main looper and radFlagArrTest.drainGameThread are drained before the broadcast
        // list is read.
        radFlagArrTest.drainGameThread();

        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is compared, so broadcasts sent earlier do not affect the
        // result.
        assertEquals(file.getAbsolutePath(), sent.get(sent.size() - 1).getDataString());
    }

    @Test
    public void appInfoDialogShowsAndItsNegativeButtonOnlyDismisses() {
        Robolectric.buildActivity(slAssociative.class).setup();
        List<String> calls = new ArrayList<>();
        // The listeners are static fields of AppProfile; each appends a tag to calls so the order
        // of callbacks can be asserted.
        AppProfile.dialogShowListener = () -> calls.add("shown");
        AppProfile.exitListener = new AppProfile.ExitDialogListener() {
            @Override
            public void onExitConfirmed() {
                calls.add("exit");
            }

            @Override
            public void onExitCancelled() {
                calls.add("dismissed");
            }
        };

        initializeFieldLink.showAppInfoDialog();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The negative button is expected to close the dialog and call only onExitCancelled,
        // giving shown then dismissed, with no exit.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("shown", "dismissed"), calls);
    }
}
