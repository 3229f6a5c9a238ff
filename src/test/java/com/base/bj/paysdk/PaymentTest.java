package com.base.bj.paysdk;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.base.bj.paysdk.utils.TrPay;

import nico.styTool.Activity.Main11Activity;
import nico.styTool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PayCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private Application app;

    @Before
    public void signThePackage() {
        // A device always has the app signed; this signature is not the one the screen asks for.
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        assertNotEquals(312960342, info.signatures[0].hashCode());
    }

    @Test
    public void theDonateScreenClosesOnItsSignatureCheck() {
        Main11Activity activity = Robolectric.buildActivity(Main11Activity.class).setup().get();
        assertTrue(activity.isFinishing());
        // The remote action is empty, which is the hidden action that shows the pay button.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.p).getVisibility());
    }

    @Test
    public void thePayScreenEndsUnpaid() throws Exception {
        Main11Activity donate = Robolectric.buildActivity(Main11Activity.class).setup().get();
        TrPay.getInstance(donate).callPay("donation", "order-1", 480L, "", "", "user", new PayCallback(donate, null));
        Intent started = shadowOf(app).getNextStartedActivity();
        TrPayAcitivity pay = Robolectric.buildActivity(TrPayAcitivity.class, started).setup().get();
        assertEquals("donation", ((TextView) pay.findViewById(R.id.tr_tv_good_name)).getText().toString());
        assertEquals("￥4.8", ((TextView) pay.findViewById(R.id.tr_tv_good_price)).getText().toString());

        pay.findViewById(R.id.ll_alipay).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 500 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TrPayAcitivity.isRequesting(pay));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void theCardFormTakesTheCardTypePickedFromTheList() {
        TrPayUnionAcitivity form = Robolectric.setupActivity(TrPayUnionAcitivity.class);
        form.findViewById(R.id.tr_ed_cardtype).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        TrSelectListActivity list = Robolectric.buildActivity(TrSelectListActivity.class, pick).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_select_data);
        assertEquals(2, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(1);
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("1-信用卡", ((TextView) form.findViewById(R.id.tr_ed_cardtype)).getText().toString());
    }
}
