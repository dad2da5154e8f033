/*
 * String resource ids kept as public static ints; every value shares the 0x7f0d prefix, and the
 * private constructor prevents instances.
 */
package vellaVia.deBracketExp.resources;

public final class StringIds {

   public static int titleText = 0x7f0d008e; 
   public static int messageText = 0x7f0d008b; 
   public static int buttonLabel = 0x7f0d008c; 
   public static int hintText = 0x7f0d008d; 
   public static int errorText = 0x7f0d0084; 
   public static int summaryText = 0x7f0d008f; 
   public static int labelText = 0x7f0d0081; 


   private StringIds() {}
}
