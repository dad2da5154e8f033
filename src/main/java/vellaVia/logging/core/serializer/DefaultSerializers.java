/*
 * Builds the default type-to-formatter map that Logger falls back on: Bundles print as {key=value,
 * ...}, and Intents print as their URI followed by their extras.
 */
package vellaVia.logging.core.serializer;

import android.content.Intent;
import android.os.Bundle;

import formatter.StringFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * The object formatters every logger starts with.
 */
public final class DefaultSerializers {
    private DefaultSerializers() {
    }

    public static Map<Class<?>, StringFormatter<?>> newCollection() {
        Map<Class<?>, StringFormatter<?>> map = new HashMap<>();
        map.put(Bundle.class, (StringFormatter<Bundle>) DefaultSerializers::bundleText);
        // Intent extras reuse bundleText; with no extras nothing is appended, so the text is only
        // the URI.
        map.put(Intent.class, (StringFormatter<Intent>) intent -> intent.toUri(0) + bundleText(intent.getExtras()));
        return map;
    }

    private static String bundleText(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        StringBuilder text = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            // Every entry except the first gets a comma, because by then the builder holds more
            // than the opening brace; a=1 and b=2 give {a=1, b=2}, in keySet order.
            text.append(text.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
        }
        return text.append('}').toString();
    }
}
