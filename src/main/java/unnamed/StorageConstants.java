/*
 * Static values shared across the app: two int settings, decoded strings, a whitelist built by
 * WhitelistSet, and the path of the external storage directory.
 */
package unnamed;

import android.os.Environment;

import java.util.HashSet;

class StorageConstants {
  public static int defaultValue = 1;
  /**
   * Stays 0 until something assigns it. It does not start from defaultValue.
   */
  public static int currentValue;
  private static final String KEY = StringDecoder.decode(new byte[]{}, "");
  private static String[] pathList = {StringDecoder.decode(new byte[]{}, "")};

  static String getExternalStoragePath() {
    return Environment.getExternalStorageDirectory().getPath();
  }

  /**
   * Filled once, when the class is loaded, with the entries added in the WhitelistSet constructor.
   */
  public static HashSet<String> whitelist = new WhitelistSet();
  public static String storageKey = StringDecoder.decode(new byte[]{}, "");
}
