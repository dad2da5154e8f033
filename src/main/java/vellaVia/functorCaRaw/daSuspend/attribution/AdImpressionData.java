/*
 * Mutable holder pairing an ad network label with an untyped impression value.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

public class AdImpressionData {
    public String adNetwork;
    public Object adValue;
}
