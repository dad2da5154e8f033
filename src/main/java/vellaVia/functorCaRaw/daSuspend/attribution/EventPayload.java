/*
 * Mutable holder that publishRecord fills and passes to record listeners.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

public class EventPayload {
    public String description;
    public String category;
    public String source;
    public String name;
    public double score;
}
