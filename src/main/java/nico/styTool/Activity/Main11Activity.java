/*
 * Runs verification checks through KeyVerifier and ChannelUtil, then drives a TrPay purchase from
 * the buy button. The buy handler and the startup permission branch both compare the hash code of
 * the app's first signature with a fixed value before acting, and on mismatch either show a digest
 * of the signature or finish the activity. A string from RemoteConfig selects the startup message,
 * shows the pay button, or restarts the app. With the permission granted, the trimmed device id is
 * shown and passed to callPay.
 */
package nico.styTool.Activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.base.bj.paysdk.utils.TrPay;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

import nico.styTool.R;
import unnamed.AppStrings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ChannelUtil;
import unnamed.KeyVerifier;
import unnamed.PayCallback;
import unnamed.PayStrings;
import unnamed.RemoteConfig;
import unnamed.StyledToast;

public final class Main11Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main11);
        // A failed check shows an error toast only when the channel differs from the expected
        // value; the activity continues either way.
        if (!new KeyVerifier(this, AppStrings.decode("")).verify(this)) {
            if (!PayStrings.decode("").equals(ChannelUtil.getChannel(this))) {
                StyledToast.error(this, AppStrings.decode(""), Toast.LENGTH_SHORT).show();
            }
        }
        TextView info = findViewById(R.id.info);
        AppStrings.bindInfo(info);
        // The handler branches on whether the permission is granted; both branches check the
        // signature first.
        findViewById(R.id.buy).setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(Main11Activity.this, AppStrings.decode("")) ==
                    PackageManager.PERMISSION_GRANTED) {
                try {
                    // The hash code of signatures[0] is compared with a fixed constant; on
                    // mismatch the toast includes the digest from getSignatureMd5 and the handler
                    // stops.
                    if(getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].hashCode() != 312960342)
                    {
                        StyledToast.error(Main11Activity.this, PayStrings.decode("") + getSignatureMd5(Main11Activity.this), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    KeyVerifier n = new KeyVerifier(Main11Activity.this, AppStrings.decode(""));
                    // finish() does not end this handler, so the payment check below still runs.
                    if (!n.verify(Main11Activity.this)) {
                        if (!PayStrings.decode("").equals(ChannelUtil.getChannel(Main11Activity.this))) {
                            Main11Activity.this.finish();
                            StyledToast.error(Main11Activity.this, AppStrings.decode(""), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Payment starts only when the channel matches and the verifier passes again;
                    // each attempt passes a fresh random UUID and the trimmed device id twice.
                    if (PayStrings.decode("").equals(ChannelUtil.getChannel(Main11Activity.this)) && n.verify(Main11Activity.this)) {
                        TelephonyManager tm = (TelephonyManager) getSystemService(AppStrings.decode(""));
                        TrPay.getInstance(Main11Activity.this).callPay(tm.getDeviceId().trim(), "" + UUID.randomUUID(), 480L, PayStrings.decode(""), AppStrings.decode(""), tm.getDeviceId().trim(), new PayCallback(Main11Activity.this, tm));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            } else {
                try {
                    // Without the permission, a mismatch finishes the activity, otherwise the
                    // permission is requested with code 2233, the same code used at startup.
                    if(getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].hashCode() != 312960342)
                    {
                        finish();
                        return;
                    }
                    ActivityCompat.requestPermissions(Main11Activity.this, new String[]{PayStrings.decode("")}, 2233);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        });

        // Exactly one branch runs; any value that matches none of the three cases gets the final
        // success toast.
        final String action = RemoteConfig.getInstance().getData();
        if (action.equals(AppStrings.decode("\t"))) {
            StyledToast.success(this, AppStrings.decode(""), Toast.LENGTH_SHORT, true).show();
        } else if (action.equals(PayStrings.decode(""))) {
            Button pay = findViewById(R.id.p);
            pay.setVisibility(View.VISIBLE);
        } else if (action.equals(AppStrings.decode(""))) {
            StyledToast.info(this, PayStrings.decode(""), Toast.LENGTH_SHORT, true).show();
            // The restart follows the info toast.
            AppUtils.restart(this);
        } else {
            StyledToast.success(this, AppStrings.decode(""), Toast.LENGTH_SHORT, true).show();
        }
        // The pay SDK is initialised only when verification passes, the channel matches and the
        // network is connected.
        if (new KeyVerifier(this, PayStrings.decode("")).verify(this)) {
            if (AppStrings.decode("").equals(ChannelUtil.getChannel(this))) {
                if (AppUtils.isNetworkConnected(this)) {
                    TrPay.getInstance(this).initPaySdk(PayStrings.decode(""), AppStrings.decode(""));
                }
            }
        }
        TextView textView = (TextView) findViewById(R.id.device_id);
        // Same permission check as the buy button; when granted, the device id is shown trimmed.
        if (ContextCompat.checkSelfPermission(this, PayStrings.decode("")) ==
                PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager)getSystemService(AppStrings.decode(""));
            textView.setText(tm.getDeviceId().trim());
        } else {
            try {
                // Same signature gate as the buy button: mismatch finishes, match requests the
                // permission.
                if(getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].hashCode() != 312960342)
                {
                    finish();
                    return;
                }
                ActivityCompat.requestPermissions(Main11Activity.this, new String[]{PayStrings.decode("")}, 2233);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    /**
     * Returns the first signature's digest, using the algorithm named by the decoded string, as
     * uppercase hex, or null if any step throws.
     */
    private String getSignatureMd5(Context ctx) {
        String sign = null;
        try {
            Signature[] sigs = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] b = sigs[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance(PayStrings.decode(""));
            byte[] md5 = md.digest(b);
            StringBuilder sb = new StringBuilder();
            for (byte aMd5 : md5) {
                // Masking with 0xFF maps a negative byte to 0–255, so -1 becomes 255 and prints as
                // "FF" instead of "FFFFFFFF".
                String s = Integer.toHexString(aMd5 & 0xFF).toUpperCase(Locale.US);
                // A single-digit value, such as 0x0A printed as "A", gets the AppStrings prefix
                // appended first so each byte takes a fixed width.
                if (s.length() == 1)
                    sb.append(AppStrings.decode(""));
                sb.append(s);
            }
            sign = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure null is returned, which the caller's string concatenation turns into the
            // text "null".
            sign = null;
        }
        return sign;
    }
}
