/*
 * Creates a file in a named folder through FileUtils, writes two lines to it and reads them back
 * as one string.
 */
package vellaVia.deBracketExp.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void aFileIsCreatedInItsFolderAndReadBackWithItsLines() throws Exception {
        // Logger is set up with the test application before FileUtils is used.
        Logger.init(RuntimeEnvironment.getApplication());
        File created = FileUtils.createFile("saves", "slot1.dat");
        // The file's parent must be the folder that getExternalDir returns for the same name.
        assertEquals(FileUtils.getExternalDir("saves"), created.getParentFile());

        Files.write(created.toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));
        // The line breaks, including the last one, come back exactly as written.
        assertEquals("first line\nsecond line\n", FileUtils.readFileAsString(created.getPath()));
    }
}
