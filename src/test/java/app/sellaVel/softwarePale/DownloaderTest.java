/*
 * Serves a fixed 20000-byte payload from a local JDK HTTP server and drives the engine downloader
 * against it, polling the file system until the target file appears. The server handler stores the
 * last Range header in a shared reference, so a test can tell whether a download started fresh or
 * resumed a part file. Setup starts the server and launches the activity before any test creates a
 * downloader. The server is stopped after each test.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private final byte[] content = new byte[20000];
    private final AtomicReference<String> range = new AtomicReference<>();
    private HttpServer server;
    private String url;
    private File target;

    @Before
    public void setUp() throws Exception {
        // Every byte is 7 except the last, which is 9, so a file that is cut short or shifted by
        // one byte fails the array comparison.
        Arrays.fill(content, (byte) 7);
        content[content.length - 1] = 9;
        // Port 0 lets the system pick a free port, and the real one is read back into the URL
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack.zip", exchange -> {
            String asked = exchange.getRequestHeaders().getFirst("Range");
            range.set(asked);
            // A header such as "bytes=5000-" is cut after its six-character prefix and before the
            // trailing dash, giving 5000. With no header the whole body is sent from offset 0.
            int from = asked == null ? 0 : Integer.parseInt(asked.substring(6, asked.length() - 1));
            // For that example the answer is 206 with the remaining 15000 bytes; with no header it
            // is 200 with all 20000.
            exchange.sendResponseHeaders(asked == null ? 200 : 206, content.length - from);
            exchange.getResponseBody().write(content, from, content.length - from);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pack.zip";
        // The "data" folder does not exist yet in the fresh temp directory.
        target = new File(Files.createTempDirectory("dl").toFile(), "data/pack.zip");
        Robolectric.buildActivity(LaunchActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void download() throws Exception {
        callSoException downloader = callSoException.createDownloader(1, 10, ".part", 2);
        callSoException.createTask(downloader, 7, url, target.getPath(), new String[0]);
        // Waits up to 100 × 50 ms, about five seconds, for the file to exist and the active task
        // list to empty. The loop never fails by itself, so a timeout shows up in the assertions
        // that follow.
        for (int i = 0; i < 100 && (!target.exists() || !downloader.activeTasks.isEmpty()); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void engineDownloadWritesTheFileThroughItsTempFile() throws Exception {
        download();
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        // The ".part" file named in createDownloader must be gone once the download has finished.
        assertFalse(new File(target.getPath() + ".part").exists());
        assertEquals(null, range.get());
    }

    @Test
    public void aQueuedTaskStartsWhenTheOneBeforeItFails() throws Exception {
        callSoException downloader = callSoException.createDownloader(1, 10, ".part", 1);
        // No context is registered for "missing", so the server answers 404 to this task. The task
        // after it must still write the file.
        callSoException.createTask(downloader, 1, url.replace("pack.zip", "missing"), target.getPath() + "1", new String[0]);
        callSoException.createTask(downloader, 2, url, target.getPath(), new String[0]);
        for (int i = 0; i < 100 && !target.exists(); i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void downloadResumesItsPartFileOnceTheServerGaveALength() throws Exception {
        download();
        assertTrue(target.delete());
        // Leaves the first 5000 bytes as a part file, as an interrupted download would.
        Files.write(new File(target.getPath() + ".part").toPath(), Arrays.copyOf(content, 5000));

        download();
        // The downloader asked only for the rest, and the final file still matches byte for byte,
        // so the 15000 bytes it got were written after the kept 5000.
        assertEquals("bytes=5000-", range.get());
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
    }
}
