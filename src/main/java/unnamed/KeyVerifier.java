package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Checks a registration key against the app as it is installed: the key must be the MD5 digest of
 * the package's signing certificate, in upper-case hex.
 */
public class KeyVerifier {
    private final String key;

    public KeyVerifier(Context context, String key) {
        this.key = key;
    }

    public boolean verify(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return false;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b & 0xFF));
            }
            return hex.toString().equals(key);
        } catch (Exception e) {
            return false;
        }
    }
}
