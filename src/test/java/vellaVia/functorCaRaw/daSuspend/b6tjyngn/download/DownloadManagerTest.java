/*
 * Runs DownloadManager against a local com.sun.net.httpserver server on a free port, so a full
 * download, a 404, and progress shown in bound ProgressView instances can be checked without a
 * network. The listener stores the finished file or the error code in fields, and awaitResult
 * polls those while idling the main looper so callbacks posted to it can run. /slow.bin sends half
 * the payload and then blocks on the release latch, which holds a download at 50 percent.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;
import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;
import vellaVia.functorCaRaw.daSuspend.download.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * 5000 bytes filled in setUp with i cast to byte, a repeating pattern, so a misplaced or
     * missing chunk changes the content.
     */
    private static final byte[] PAYLOAD = new byte[5000];

    private HttpServer server;
    private String base;
    private DownloadManager manager;

    private File downloaded;
    private int errorCode;
    private final List<Long> progress = new ArrayList<>();
    /**
     * Awaited by the /slow.bin handler until a test or tearDown counts it down; the handler stops
     * waiting after 10 seconds either way.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException {
        for (int i = 0; i < PAYLOAD.length; i++) {
            PAYLOAD[i] = (byte) i;
        }
        // Port 0 asks the OS for a free port; base is then built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/slow.bin", exchange -> {
            exchange.sendResponseHeaders(200, PAYLOAD.length);
            // Sends bytes 0 to 2499 and waits; the second write sends 2500 to 4999, so a reader
            // sees exactly half until the release.
            exchange.getResponseBody().write(PAYLOAD, 0, PAYLOAD.length / 2);
            exchange.getResponseBody().flush();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.getResponseBody().write(PAYLOAD, PAYLOAD.length / 2, PAYLOAD.length / 2);
            exchange.close();
        });
        // The root context catches every other path: only /file.bin gets 200 with the payload, and
        // anything else gets 404 with a length of -1, meaning no body.
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/file.bin");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? PAYLOAD.length : -1);
            if (found) {
                exchange.getResponseBody().write(PAYLOAD);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        Context context = RuntimeEnvironment.getApplication();
        manager = DownloadManager.getInstance(context);
        manager.setConfig(new DownloaderBuilder(context).build());
    }

    @After
    public void tearDown() {
        // Counting down frees a /slow.bin handler that may still be waiting, so its thread is not
        // left blocked for up to 10 seconds.
        release.countDown();
        server.stop(0);
    }

    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onFailure(DownloadTask task, int code, String message) {
            // awaitResult treats any non-zero value here as a finished attempt.
            errorCode = code;
        }

        @Override
        public void onComplete(DownloadTask task, File file) {
            downloaded = file;
        }
    };

    private final ProgressListener progressListener = (task, current, total) -> progress.add(current);

    private void awaitResult() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, ending early once either result field is
        // set.
        for (int i = 0; i < 200 && downloaded == null && errorCode == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsToAFileWithProgressOnTheMainThread() throws Exception {
        manager.enqueue(0, "key", base + "/file.bin", listener, progressListener);
        awaitResult();

        assertNotNull(downloaded);
        assertArrayEquals(PAYLOAD, Files.readAllBytes(downloaded.toPath()));
        // More than one report shows the 5000 bytes arrived in steps, and the last report must
        // equal the full length.
        assertTrue(progress.size() > 1);
        assertEquals(PAYLOAD.length, (long) progress.get(progress.size() - 1));
    }

    @Test
    public void aMissingFileIsReportedAsAResponseError() throws Exception {
        manager.enqueue(0, "key", base + "/missing.bin", listener, progressListener);
        awaitResult();

        // /missing.bin gets the 404 from the root handler, which is expected to surface as
        // RESPONSE_ERROR with no file.
        assertEquals(DownloadError.RESPONSE_ERROR, errorCode);
        assertEquals(null, downloaded);
    }

    /** A view bound to a running download shows its percent, with no progress listener of the caller. */
    @Test
    public void viewsBoundToARunningDownloadGetItsPercent() throws Exception {
        List<String> shown = new ArrayList<>();
        // A local ProgressView subclass that records each percent or error code it is given,
        // prefixed with its name, and sets an id derived from that name.
        class RecordingView extends ProgressView {
            private final String name;

            RecordingView(String name) {
                super(RuntimeEnvironment.getApplication());
                setId(name.hashCode());
                this.name = name;
            }

            @Override
            public void setProgress(int percent) {
                shown.add(name + " " + percent);
            }

            @Override
            public void notifyError(int errorCode) {
                shown.add(name + " error " + errorCode);
            }
        }
        String url = base + "/slow.bin";
        // Passing null as the progress listener leaves the view as the only receiver of progress.
        manager.enqueue(0, "key", url, new RecordingView("enqueued"), listener, null);
        // Polls until the enqueued view has shown 50, which is 2500 of 5000 bytes, the point where
        // the handler blocks.
        for (int i = 0; i < 200 && !shown.contains("enqueued 50"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Binding a second view to the same key and URL while the download is held is expected to
        // give it the current percent right away.
        manager.attachCallback("key", url, new RecordingView("attached"));
        shadowOf(Looper.getMainLooper()).idle();

        // The last two entries must be the enqueued view's 50 followed by the attached view's 50,
        // so no further percent reached either view before the release.
        assertEquals("enqueued 50", shown.get(shown.size() - 2));
        assertEquals("attached 50", shown.get(shown.size() - 1));
        // Releasing the handler lets the second half arrive, so the download completes and no
        // server thread stays blocked.
        release.countDown();
        awaitResult();
        assertNotNull(downloaded);
    }

    /** A null key counts as "" when tasks are matched; a view bound to such a download shows its percent. */
    @Test
    public void aViewOfADownloadWithANullKeyShowsItsPercent() throws Exception {
        ProgressView view = new ProgressView(RuntimeEnvironment.getApplication());
        manager.enqueue(0, null, base + "/file.bin", view, listener, null);
        awaitResult();

        assertNotNull(downloaded);
        // No progress listener was given, so the view's finished state is the only sign that
        // progress reached it.
        assertTrue(view.isFinished());
    }
}
