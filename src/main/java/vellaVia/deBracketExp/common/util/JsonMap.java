/*
 * Wraps an org.json JSONObject with accessors that do not throw. Getters use the opt variants,
 * which return the library's defaults (0, NaN for double, empty string, false or null) or a given
 * fallback when a key is missing or has another type. put methods swallow JSONException and return
 * this for chaining. Each constructor and setJson replace a null source with an empty object, and
 * the string constructor does the same for unparsable text.
 */
package vellaVia.deBracketExp.common.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMap {

    /**
     * getJson hands out this same object, so changes made through either one are seen by the
     * other.
     */
    private JSONObject json;

    public JsonMap() {
        this.json = new JSONObject();
    }

    public int length() {
        return this.json.length();
    }

    public double getDouble(String name) {
        return this.json.optDouble(name);
    }

    public String getString(String key) {
        return this.json.optString(key);
    }

    public boolean isEmpty() {
        return this.json.length() == 0;
    }

    public void setJson(JSONObject object) {
        if(object != null) {
            this.json = object;
        } else {
            this.json = new JSONObject();
        }
    }

    public JSONArray getJsonArray(String name) {
        return this.json.optJSONArray(name);
    }

    public long getLong(String name) {
        return this.json.optLong(name);
    }

    public Iterator<String> keys() {
        return this.json.keys();
    }

    public boolean getBoolean(String name) {
        return this.json.optBoolean(name);
    }

    public JSONObject getJson() {
        return this.json;
    }

    /**
     * A missing or non-object child yields an empty JsonMap rather than null, because the
     * JSONObject constructor replaces null.
     */
    public JsonMap getChild(String name) {
        return new JsonMap(this.json.optJSONObject(name));
    }

    @Override
    public String toString() {
        return this.json.toString();
    }

    public boolean has(String name) {
        return this.json.has(name);
    }

    public JsonMap put(String name, boolean value) {
        try {
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    /**
     * Returns the value that was stored under the name, or null if there was none.
     */
    public Object remove(String name) {
        return this.json.remove(name);
    }

    public Object opt(String name) {
        return this.json.opt(name);
    }

    public int getInt(String name) {
        return this.json.optInt(name);
    }

    public double getDouble(String name, double fallback) {
        return this.json.optDouble(name, fallback);
    }

    public String getString(String key, String fallback) {
        return this.json.optString(key, fallback);
    }

    /**
     * The int fallback widens to long, e.g. getLong("n", 5) returns 5L when n is absent.
     */
    public long getLong(String name, int fallback) {
        return this.json.optLong(name, fallback);
    }

    public boolean getBoolean(String name, boolean fallback) {
        return this.json.optBoolean(name, fallback);
    }

    public JSONObject getJsonObject(String name) {
        return this.json.optJSONObject(name);
    }

    /**
     * org.json rejects NaN and infinite doubles with JSONException, which is swallowed here, so
     * such a put leaves the key unchanged.
     */
    public JsonMap put(String name, double value) {
        try {
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public int getInt(String name, int fallback) {
        return this.json.optInt(name, fallback);
    }

    /**
     * Unparsable text, e.g. "{" or "[1,2]", leaves the map empty instead of throwing.
     */
    public JsonMap(String source) {
        try {
            this.json = new JSONObject(source);
        } catch (JSONException e) {
            this.json = new JSONObject();
        }

    }

    public JsonMap put(String name, int value) {
        try {
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public JsonMap put(String name, long value) {
        try {
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    /**
     * putOpt skips the write when name or value is null, leaving any existing value in place.
     */
    public JsonMap putOpt(String name, Object value) {
        try {
            this.json.putOpt(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public JsonMap(JSONObject json) {
        if(json != null) {
            this.json = json;
        } else {
            this.json = new JSONObject();
        }
    }
}
