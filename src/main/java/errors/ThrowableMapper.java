package errors;

import mapping.StringMapper;

/**
 * A throwable mapper maps a throwable to a description.
 */
public interface ThrowableMapper extends StringMapper<Throwable> {}
