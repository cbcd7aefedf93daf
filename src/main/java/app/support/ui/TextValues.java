/*
 * Holder with process-wide static lists of bitmaps and font names, plus per-instance name, package
 * and icon URL strings that start empty.
 */
package app.support.ui;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class TextValues {
  public static List<Bitmap> imgArray = new ArrayList<>();
  public static List<String> fontsArray = new ArrayList<>();
  public String appName = "";
  public String packageName = "";
  public String iconUrl = "";
}
