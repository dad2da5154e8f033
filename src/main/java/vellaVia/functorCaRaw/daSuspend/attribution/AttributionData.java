/*
 * Plain holder for five public string attribution details, all null by default.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

public class AttributionData {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String status;
    public String eventToken;
}
