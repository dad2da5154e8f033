package jsonformat;

import vellaVia.logging.core.internal.InternalLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pretty-prints JSON objects and arrays.
 */
public class JsonPrettyFormatter implements JsonFormatter {

	/**
	 * JSON indent.
	 */
	private static final int INDENT = 4;

	/**
	 * {@inheritDoc}
	 *
	 * @param jsonString The JSON to format and pretty format
	 *
	 * @return formatted json string
	 */
	@Override
	public String format(String jsonString) {
		if (jsonString == null || jsonString.trim().length() == 0) {
			InternalLog.getInstance().warn("JSON empty.");
			return "";
		}

		try {
			if (jsonString.trim().startsWith("{")) {
				final JSONObject jsonObject = new JSONObject(jsonString);
				return jsonObject.toString(INDENT);
			} else if (jsonString.trim().startsWith("[")) {
				final JSONArray jsonArray = new JSONArray(jsonString);
				return jsonArray.toString(INDENT);
			} else {
				InternalLog.getInstance().warn("JSON should start with { or [");
			}
			return jsonString;
		} catch (Exception e) {
			InternalLog.getInstance().warn(e.getMessage());
			return jsonString;
		}
	}
}
