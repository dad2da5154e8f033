/*
 * Brings the app up once and dumps the result. The billing preferences are pointed at a local
 * VerificationServer, LaunchActivity is made visible and the looper is drained. The decor view's
 * tree is then printed depth-first with each view's position, size and visibility, and the window
 * is rendered into a PNG.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.billing.VerificationServer;

/**
 * The README's start command: the host's part of starting the app. Creates, starts and resumes
 * LaunchActivity, lets the main looper run, prints the window's view tree and writes a PNG of it
 * to target/launch.png. Purchase verification goes to a stand-in server on 127.0.0.1 for the run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric's captured Log output goes to standard output for the run and is set back to
        // null in finally.
        ShadowLog.stream = System.out;
        VerificationServer server = new VerificationServer();
        try {
            // commit, not apply, writes the preferences synchronously, so the billing code reads
            // the server's URL and account from its very first lookup during startup.
            RuntimeEnvironment.getApplication().getSharedPreferences(BillingApi.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(BillingApi.KEY_VERIFY_URL, server.url())
                    .putString(BillingApi.KEY_SERVICE_ACCOUNT, server.serviceAccountJson())
                    .commit();
            LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            View decor = activity.getWindow().getDecorView();
            StringBuilder tree = new StringBuilder();
            describe(decor, "", tree);
            System.out.print(tree);

            // Math.max with 1 keeps createBitmap from rejecting a zero width or height; a decor of
            // zero size yields a 1x1 PNG.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target", "launch.png");
            // mkdirs creates target/ when it is missing. Its result is not checked, so a failure
            // shows up as the FileOutputStream error.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } finally {
            server.stop();
            ShadowLog.stream = null;
        }
    }

    /**
     * Appends one line per view: the class name, then [left,top widthxheight] relative to its
     * parent, plus " invisible" or " gone" unless the view is visible. Children follow, indented
     * two more spaces per level. For example, a visible view at the origin measuring 1080 by 1920
     * prints its class name followed by [0,0 1080x1920].
     */
    private static void describe(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getName())
                .append(" [").append(view.getLeft()).append(',').append(view.getTop())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(']')
                .append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.INVISIBLE ? " invisible" : " gone")
                .append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
