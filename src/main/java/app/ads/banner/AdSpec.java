/*
 * Plain holder for an ad's url, title, size and position, all as public mutable fields.
 */
package app.ads.banner;

public class AdSpec {

      public String url;
      public String title;
      public int height;
      public int width;
      public int x;
      public int y;
}
