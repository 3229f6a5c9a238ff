/*
 * One shared instance lists the installed packages fetched with their signatures and turns one
 * package's first signature into a lowercase hex MD5 string. getSignatureHash needs PackageInfo
 * objects that were fetched with signatures, as getInstalledPackages does.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The installed packages with their signatures, and the MD5 hash of a package's signing certificate.
 */
public class PackageSignatures {
    private static final PackageSignatures INSTANCE = new PackageSignatures();

    public static PackageSignatures getInstance() {
        return INSTANCE;
    }

    public List<PackageInfo> getInstalledPackages(Context context) {
        // GET_SIGNATURES fills in each PackageInfo.signatures, and the result is put into a new
        // ArrayList.
        return new ArrayList<>(context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES));
    }

    public String getSignatureHash(PackageInfo packageInfo) {
        // A package with no signature data gives an empty string instead of a hash.
        if (packageInfo.signatures == null || packageInfo.signatures.length == 0) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(packageInfo.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte becomes
                // exactly two hex digits, e.g. -1 gives ff. The 16 MD5 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
