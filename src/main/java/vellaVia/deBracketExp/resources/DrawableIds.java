/*
 * Drawable resource ids as public static ints, each in the 0x7f08 type range.
 */
package vellaVia.deBracketExp.resources;

public final class DrawableIds {

   public static int iconLogo = 0x7f080282; 
   public static int iconClose = 0x7f080283; 
   public static int iconAlert = 0x7f080281; 
   public static int iconBackground = 0x7f08005a; 


   private DrawableIds() {}
}
