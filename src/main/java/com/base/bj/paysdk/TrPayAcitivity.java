package com.base.bj.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.bj.paysdk.domain.PayParam;
import com.base.bj.paysdk.utils.TrPay;

import java.lang.ref.WeakReference;

import unnamed.AlipayThread;
import unnamed.DelayedTask;
import unnamed.LoadingDialog;
import unnamed.PayCheckHandler;
import unnamed.PayResultHandler;
import unnamed.TrWebViewClient;
import nico.styTool.R;
import unnamed.WeixinPayThread;

/**
 * Payment chooser screen. It needs a serializable "PayParam" extra. Alipay and WeChat requests run
 * on background threads, and the two handlers below are the way back to this activity.
 */
public class TrPayAcitivity extends Activity implements View.OnClickListener {
    private TextView goodNameText, priceText;
    private LinearLayout rootLayout,weixinLayout,alipayLayout,unionLayout;
    private WebView webView;
    private LoadingDialog payLoader = new LoadingDialog();
    private PayParam payParam;
    private String orderInfo;
    private boolean requesting = false;

    private Handler checkHandler = new PayCheckHandler(this);
    private Handler resultHandler = new PayResultHandler(this);

    /**
     * These static accessors let the helper classes that hold this activity read and change its
     * private fields.
     */
    public static Handler getResultHandler(TrPayAcitivity acitivity) {
        return acitivity.resultHandler;
    }

    public static WebView getWebView(TrPayAcitivity acitivity) {
        return acitivity.webView;
    }

    public static PayParam getPayParam(TrPayAcitivity acitivity) {
        return acitivity.payParam;
    }

    public static String getOrderInfo(TrPayAcitivity acitivity) {
        return acitivity.orderInfo;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static String setOrderInfo(TrPayAcitivity acitivity, String orderInfo) {
        acitivity.orderInfo = orderInfo;
        return orderInfo;
    }

    public static LoadingDialog getPayLoader(TrPayAcitivity acitivity) {
        return acitivity.payLoader;
    }

    public static void showToast(TrPayAcitivity acitivity, String message) {
        Toast.makeText(acitivity, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isRequesting(TrPayAcitivity acitivity) {
        return acitivity.requesting;
    }

    public static Handler getCheckHandler(TrPayAcitivity acitivity) {
        return acitivity.checkHandler;
    }

    /**
     * Always returns true. Within this class only onCreate clears the flag again.
     */
    public static boolean markRequesting(TrPayAcitivity acitivity) {
        acitivity.requesting = true;
        return true;
    }

    //2秒后执行延时任务
    public final void postDelayedTask() {
        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new DelayedTask(this), 2000L);
    }

    @Override
    public void onClick(View arg0) {
        if(arg0.getId()== R.id.ll_alipay){
            // The loader is shown before the thread starts, so it is already visible while the
            // request runs.
            payLoader.show(this,"请稍候...");
            new AlipayThread(this).start();
        }else if (arg0.getId() == R.id.ll_weixin) {
            payLoader.show(this,"请稍候...");
            new WeixinPayThread(this).start();
        }else if (arg0.getId() == R.id.ll_union){
            Intent intent = new Intent(this, TrPayUnionAcitivity.class);
            // Union pay opens as a separate screen that gets the same parameters under the same
            // extra key.
            intent.putExtra("PayParam", payParam);
            startActivity(intent);
        }else if (arg0.getId() == R.id.back_bt){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_pay_activity);

        webView = (WebView) this.findViewById(R.id.tr_webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and window opening are enabled for every page this web view loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置使用够执行弹出对话框
        webView.setWebChromeClient(new WebChromeClient());
        //设置 WebViewClient
        TrWebViewClient trWebViewClient = new TrWebViewClient(this);
        webView.setWebViewClient(trWebViewClient);

        // The web view is set up before this check, so it exists even when the parameters are
        // missing. On null the method stops after the toast: no click listeners are bound and the
        // activity stays open.
        payParam = (PayParam) this.getIntent().getSerializableExtra("PayParam");
        if (payParam == null) {
            Toast.makeText(this, "支付参数不全！", Toast.LENGTH_LONG).show();
            return;
        }
        // Each creation starts with no request in progress.
        requesting = false;

        goodNameText = (TextView) this.findViewById(R.id.tr_tv_good_name);
        priceText = (TextView) this.findViewById(R.id.tr_tv_good_price);
        alipayLayout = (LinearLayout) this.findViewById(R.id.ll_alipay);
        weixinLayout = (LinearLayout) this.findViewById(R.id.ll_weixin);
        unionLayout = (LinearLayout) this.findViewById(R.id.ll_union);
        rootLayout = (LinearLayout) findViewById(R.id.tr_layout);

        this.findViewById(R.id.back_bt).setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        unionLayout.setOnClickListener(this);

        goodNameText.setText(payParam.goodsName);
        // The amount is divided by 100 as a double with no formatting, so 1999 shows as ￥19.99,
        // 1990 as ￥19.9 and 100 as ￥1.0.
        priceText.setText("￥"+ payParam.amount/100.00);

        // Only a weak reference goes into the TrPay singleton, so the singleton does not keep this
        // activity alive after it is destroyed.
        TrPay.getInstance(this).activityRef = new WeakReference<>(this);
    }
}
