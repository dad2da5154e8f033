package jsonformat;

import formatter.StringFormatter;

/**
 * A formatter for JSON strings.
 */
public interface JsonFormatter extends StringFormatter<String> {

}
