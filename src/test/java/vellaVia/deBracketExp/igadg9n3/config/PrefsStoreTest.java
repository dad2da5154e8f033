/*
 * Writes values through a store obtained from PrefsStore, then reads them back through a second
 * SettingsStore opened on the same preferences file. This shows that both instances share the file
 * and that the string is not stored as plain text.
 */
package vellaVia.deBracketExp.igadg9n3.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void storeKeepsEncryptedValuesAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore.init(context);
        SettingsStore store = PrefsStore.getStore("game");
        // Each put is expected to return true.
        assertTrue(store.putInt("coins", 42, true));
        assertTrue(store.putString("name", "hero", true));

        SharedPreferences raw = context.getSharedPreferences(storeFile(context), Context.MODE_PRIVATE);
        // The raw value stored under "name" must differ from "hero".
        assertNotEquals("hero", raw.getString("name", null));
        SettingsStore reopened = new SettingsStore(context, storeFile(context));
        assertEquals(42, reopened.getInt("coins", 0, true));
        assertEquals("hero", reopened.getString("name", null, true));

        reopened.remove("coins", true);
        // After the removal through the second instance, the first one returns its default of 7.
        assertEquals(7, store.getInt("coins", 7, true));
    }

    // The file name PrefsStore gives the category "game".
    private static String storeFile(Context context) {
        String name = "game";
        // In multi-process mode the file name is the category encoded with the bytes of the
        // package name.
        if (PrefsStore.isMultiProcess()) {
            // Newlines in the encoded text are removed to form the file name.
            name = new String(XorBase64Codec.encode(name, context.getPackageName().getBytes())).replace("\n", "");
        }
        return name;
    }
}
