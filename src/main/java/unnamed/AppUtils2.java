/*
 * Static helpers that read values through the context from AppContextHolder2: a secure setting,
 * the app's version name, JSON and byte conversion, array joining and media scanning.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils2 {

  /**
   * Reads a Settings.Secure value whose key comes from StringDecoder.
   */
  static String getDeviceId() {
    return Settings.Secure.getString(AppContextHolder2.getContext().getContentResolver(),
        StringDecoder.decode(new byte[]{}, ""));
  }

  /**
   * Example: with left of length 2 and right of length 3, the result has length 5 and right starts
   * at index 2.
   */
  public static String[] concat(String[] left,String[] right) {
    String[] ret = new String[left.length + right.length];
    System.arraycopy(left, 0, ret, 0, left.length);
    System.arraycopy(right, 0, ret, left.length, right.length);
    return ret;
  }

  static byte[] toBytes(JSONObject json) {
    try {
      // The charset name is decoded at each call. If the charset is unsupported, the method
      // returns null.
      return json.toString().getBytes(StringDecoder.decode(new byte[]{}, ""));
    } catch (UnsupportedEncodingException e) {
      return null;
    }
  }

  /**
   * Returns null only when the charset is unsupported. Malformed JSON throws JSONException to the
   * caller.
   */
  static JSONObject parseJson(byte[] json) throws JSONException {
    try {
      return new JSONObject(new String(json, StringDecoder.decode(new byte[]{}, "")));
    } catch (UnsupportedEncodingException e) {
      return null;
    }
  }


  /**
   * The MediaScanner constructor connects and runs the scan through its own callbacks, so no
   * further call is needed.
   */
  public static void scanMedia(String path) {
    MediaScanner scanner = new MediaScanner(AppContextHolder2.getContext(), path);
  }


  /**
   * Returns null if the package manager cannot find this app's own package.
   */
  public static String getVersionName() {
    String pkName = AppContextHolder2.getContext().getPackageName();
    try {
      String versionName = AppContextHolder2.getContext().getPackageManager().getPackageInfo(
          pkName, 0).versionName;
      return versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static void scanMedia2(String path) {
    MediaScanner scanner = new MediaScanner(AppContextHolder2.getContext(), path);
  }
}
