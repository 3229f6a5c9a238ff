/*
 * Receives the pay SDK's result for one payment and shows the SDK's result text to the user in a
 * styled toast on Main11Activity.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.base.bj.paysdk.listener.PayResultListener;

import nico.styTool.Activity.Main11Activity;

/**
 * The donate screen's answer to a finished payment: it tells the user how the payment ended.
 */
public class PayCallback implements PayResultListener {
    final Main11Activity activity;
    final TelephonyManager telephonyManager;

    public PayCallback(Main11Activity activity, TelephonyManager telephonyManager) {
        this.activity = activity;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public void onPayFinish(Context context, String outTradeNo, int resultCode, String resultString, int payType, Long amount, String tradeName) {
        // Only the success constant from PayResultListener takes the success style. Any other
        // result code shows the same text in the error style.
        if (resultCode == RESULT_CODE_SUCC) {
            StyledToast.success(activity, resultString, Toast.LENGTH_SHORT, true).show();
        } else {
            StyledToast.error(activity, resultString, Toast.LENGTH_SHORT).show();
        }
    }
}
