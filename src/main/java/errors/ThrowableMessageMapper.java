package errors;

import diagnostics.Throwables;

/**
 * Return a description of a throwable.
 */
public class ThrowableMessageMapper implements ThrowableMapper {

    @Override
    public String map(Throwable throwable) {
        return Throwables.describe(throwable);
    }
}
