/*
 * Plain mutable holder for an item's width, height, color string and bottom and left margins.
 */
package vellaVia.functorCaRaw.daSuspend.arButMeta;

public class LayoutItem {
    public int width;
    public int height;
    public String color;

    public int bottomMargin;
    public int leftMargin;
}
