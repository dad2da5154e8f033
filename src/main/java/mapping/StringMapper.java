package mapping;

/**
 * Maps a value of type T to the text a log line shows for it.
 */
public interface StringMapper<T> {
    String map(T value);
}
