/*
 * View resource ids stored as public static ints, all in the 0x7f0a type range; the private
 * constructor stops instantiation from outside.
 */
package vellaVia.deBracketExp.resources;

public final class ViewIds {

   /**
    * These fields are not final, so an assignment anywhere changes the id every later reader sees.
    */
   public static int dialogView = 0x7f0a02d1; 
   public static int listView = 0x7f0a02ec; 
   public static int toolbarView = 0x7f0a02cd; 
   public static int footerView = 0x7f0a0332; 
   public static int headerView = 0x7f0a02d7; 
   public static int progressView = 0x7f0a02d0; 
   public static int titleView = 0x7f0a02c9; 
   public static int iconView = 0x7f0a02c6; 
   public static int adContainer = 0x7f0a03c2; 
   public static int buttonView = 0x7f0a02c7; 
   public static int textView = 0x7f0a02c8; 
   public static int checkView = 0x7f0a02cc; 
   public static int imageView = 0x7f0a02cb; 
   public static int rootView = 0x7f0a01f1; 
   public static int spinnerView = 0x7f0a02ce; 
   public static int contentView = 0x7f0a02ca; 
   public static int menuView = 0x7f0a02cf; 
   public static int navView = 0x7f0a01f0; 


   private ViewIds() {}
}
