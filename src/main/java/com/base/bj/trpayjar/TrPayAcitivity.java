package com.base.bj.trpayjar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.bj.trpayjar.domain.PayParam;
import com.base.bj.trpayjar.domain.PayResult;
import com.base.bj.trpayjar.domain.TrPayResult;
import com.base.bj.trpayjar.domain.TrPayType;
import com.base.bj.trpayjar.utils.LoadingHelper;
import com.base.bj.trpayjar.utils.ResourceUtils;
import com.base.bj.trpayjar.utils.SignUtils;
import com.base.bj.trpayjar.utils.TrPay;
import com.base.bj.trpayjar.utils.WeixinUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlipayTask;

/**
 * Payment chooser activity; it also serves as the click listener for the back button and the three
 * payment rows registered in onCreate.
 */
public class TrPayAcitivity extends Activity implements View.OnClickListener{
    private TextView tradeNameView, priceView;
    // 支付宝按钮
    private LinearLayout alipayLayout;
    private LinearLayout weixinLayout;
    private LinearLayout unionLayout;
    /**
     * Read from the "PayParam" Intent extra in onCreate; each server request and each listener
     * callback reads it.
     */
    PayParam payParam;
    WebView webView;
    LoadingHelper loadingHelper = new LoadingHelper();
    /**
     * Set only by onPageFinished when the H5 order page finishes loading; PAY_WXPAY_LOAD keeps
     * retrying until it is true.
     */
    boolean pageLoaded = false;
    // 根
    private LinearLayout rootLayout;
    // 支付类型
    public final static int PAY_TYPE_ALIPAY = 1;
    /**
     * PAY_TYPE_* values go to the server as payType; PAY_TYPE_ALIPAY and PAY_TYPE_WEIXIN share the
     * values 1 and 2 with PAY_ALIPAY_STATUS and PAY_WEIXIN_STATUS, so the handlers switch on the
     * *_STATUS names for those cases.
     */
    public final static int PAY_TYPE_WEIXIN = 2;
    public final static int PAY_TYPE_UNION = 3;
    public final static int PAY_TYPE_ERROR = 4;
    /**
     * Sent to payResultHandler when the Weixin status query fails at any step.
     */
    public final static int PAY_RESULT_ERROR = 5;
    /**
     * Message that makes messageHandler call window.batchOrder once the H5 page is ready.
     */
    public final static int PAY_WXPAY_LOAD = 6;

    /**
     * 支付宝支付状态
     */
    public static final int PAY_ALIPAY_STATUS = 1;
    /**
     * 微信支付状态
     */
    public static final int PAY_WEIXIN_STATUS = 2;

    /**
     * 显示商品信息[名字，金额]
     */
    private void showGoodsInfo() {
        this.tradeNameView.setText(this.payParam.getTradename());// 显示商品名字
        // The amount is in cents, so 1999 shows as "￥19.99"; because a double is concatenated, 100
        // shows as "￥1.0".
        this.priceView.setText("￥" + ((double) this.payParam.getAmount().longValue() / 100d));// 显示商品金额
    }

    // 显示提示
    final void showToast(String text) {
        Toast.makeText(TrPayAcitivity.this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 通过WebView发起微信H5下单
     */
    private void sendWxBatchOrder() {
        // Only queues the work; the PAY_WXPAY_LOAD case in messageHandler waits for the page and
        // builds the order.
        messageHandler.sendEmptyMessage(PAY_WXPAY_LOAD);

    }

    /**
     * Kept as a field so the payment Runnable created below can read it from its own thread.
     */
    String orderInfo;
    /**
     * Receives order creation results from the network thread and WebView; created during activity
     * construction, so it runs on the main thread and may touch views and toasts.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_ALIPAY_STATUS:
                    loadingHelper.dismiss();
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    try {
                        // A status of -1 is a server rejection; its tipMsg is shown and no payment
                        // starts.
                        int status = jsonObject.getInt("status");
                        if (status == -1) {
                            showToast(jsonObject.getString("tipMsg"));
                            return;
                        }
                        // A missing result or orderinfo key throws JSONException, which the catch
                        // below turns into the same failure toast as an empty value.
                        orderInfo = jsonObject.getJSONObject("result").getString("orderinfo");
                        if (TextUtils.isEmpty(orderInfo)) {
                            showToast("订单创建失败！");
                            return;
                        }
                        // The Alipay call runs on a new thread, and its result map comes back to
                        // the main thread through payResultHandler as PAY_ALIPAY_STATUS.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                AlipayTask alipay = new AlipayTask(TrPayAcitivity.this);
                                Map<String, String> result = alipay.pay(orderInfo, true);
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                msg.what = TrPayAcitivity.PAY_ALIPAY_STATUS;
                                msg.obj = result;
                                payResultHandler.sendMessage(msg);
                            }
                        };
                        // 在子线程中发起支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } catch (Exception e) {
                        showToast("订单创建失败！");
                    }
                    break;
                // On this path the server reply is only checked for a status of -1 and an empty
                // wxpayurl, and a toast is shown on failure.
                case PAY_WEIXIN_STATUS:
                    loadingHelper.dismiss();
                    JSONObject jsonObject1 = (JSONObject) msg.obj;
                    try {
                        int status = jsonObject1.getInt("status");
                        if (status == -1) {
                            showToast(jsonObject1.getString("tipMsg"));
                            return;
                        }
                        String payUrl = jsonObject1.getJSONObject("result").getString("wxpayurl");
                        if (TextUtils.isEmpty(payUrl)) {
                            showToast("订单创建失败！");
                            return;
                        }
                    } catch (Exception e) {
                        showToast("订单创建失败！");
                    }

                    break;
                // Network or parse failure in batchAlipaySignParam, or a non-"1" tip code from the
                // H5 page.
                case PAY_TYPE_ERROR:
                    loadingHelper.dismiss();
                    showToast("订单创建失败！");
                    break;
                case PAY_WXPAY_LOAD:
                    // Re-posts itself every 1000 ms while the loading dialog stays up; if the page
                    // finishes at 2.3 s, the checks at 0, 1 and 2 s retry and the one at 3 s
                    // proceeds.
                    if (!pageLoaded) {
                        messageHandler.sendEmptyMessageDelayed(PAY_WXPAY_LOAD, 1000);
                        return;
                    }
                    loadingHelper.dismiss();
                    JSONObject paramObj = new JSONObject();
                    try {
                        paramObj.put("tradename", payParam.getTradename());
                        paramObj.put("outtradeno", payParam.getOuttradeno());
                        paramObj.put("amount", payParam.getAmount());
                        paramObj.put("backparams", payParam.getBackparams());
                        paramObj.put("channel", payParam.getChannel());
                        paramObj.put("appkey", payParam.getAppkey());
                        paramObj.put("notifyurl", payParam.getNotifyurl());
                        paramObj.put("payuserid", payParam.getPayuserid());
                        paramObj.put("payType", PAY_TYPE_WEIXIN);
                        // The time and sign values come from SignUtils as a pair, so both are
                        // taken from the same map.
                        Map<String, String> paramMap = SignUtils.getSignMap();
                        paramObj.put("time", paramMap.get("time"));
                        paramObj.put("sign", paramMap.get("sign"));
                        paramObj.put("systemos", "andorid");

                    } catch (JSONException e) {
                        // On JSONException the partly filled object is still sent to the page
                        // below.
                        e.printStackTrace();
                    }
                    // 参数作为JS字符串字面量传入，避免引号破坏脚本
                    webView.loadUrl("javascript:window.batchOrder(" + JSONObject.quote(paramObj.toString()) + ")", null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 查询微信支付状态
     *
     */
    public void queryWxOrderStatus() {
        // Posts the signed query as a form body and parses the whole reply as JSON; the result or
        // an error always goes to payResultHandler, never to messageHandler.
        new Thread() {
            @Override
            public void run() {
                URL url = null;
                HttpURLConnection urlConnection = null;
                try {
                    url = new URL("http://pay.vendor.example/app/payorder/queryWxOrder");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("POST");
                    urlConnection.connect();
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "utf-8"));
                    // outtradeno and appkey are appended without URL encoding.
                    String paramStr = SignUtils.getSignQuery() + "&payType=" + TrPayAcitivity.PAY_TYPE_WEIXIN + "&outtradeno=" + payParam.getOuttradeno() + "&appkey=" + payParam.getAppkey();
                    bw.write(paramStr);
                    bw.flush();
                    bw.close();
                    BufferedReader bufferedInputStream = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String tmpStr = "";
                    String result = "";
                    // readLine drops line breaks, so the lines are joined with no separator before
                    // JSON parsing.
                    while ((tmpStr = bufferedInputStream.readLine()) != null) {
                        result += tmpStr;
                    }
                    bufferedInputStream.close();
                    JSONObject jsonObject = new JSONObject(result);
                    Message msg = payResultHandler.obtainMessage();
                    msg.what = PAY_WEIXIN_STATUS;
                    msg.obj = jsonObject;
                    payResultHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = payResultHandler.obtainMessage();
                    msg.what = PAY_RESULT_ERROR;
                    payResultHandler.sendMessage(msg);
                } finally {
                    // Runs on both success and failure, so the connection is released either way.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * 第三方支付返回结果
     */
    Handler payResultHandler = new Handler() {

        // Handles final payment outcomes; only Alipay results and a Weixin SUCCESS or failed
        // trade_state reach the TrPay listener, while other failures only show a toast.
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first so that every outcome below clears the loading dialog.
            loadingHelper.dismiss();
            switch (msg.what) {
                case PAY_ALIPAY_STATUS:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String payMsg = payResult.getResult();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // Reports success with the Alipay type id, the trade number, amount and
                        // name from payParam.
                        TrPay.getInstance(TrPayAcitivity.this).getPayResultListener().onPayFinish(TrPayAcitivity.this, payParam.getOuttradeno(), TrPayResult.RESULT_CODE_SUCC.getId(), "支付成功", TrPayType.TR_PAY_TYPE_ALIPAY.getId(), payParam.getAmount(), payParam.getTradename());
                    } else {
                        // Uses the Alipay memo as the failure message when present, otherwise
                        // "支付失败".
                        String memo = payResult.getMemo();
                        if (TextUtils.isEmpty(memo)) {
                            memo = "支付失败";
                        }
                        TrPay.getInstance(TrPayAcitivity.this).getPayResultListener().onPayFinish(TrPayAcitivity.this, payParam.getOuttradeno(), TrPayResult.RESULT_CODE_FAIL.getId(), memo, TrPayType.TR_PAY_TYPE_ALIPAY.getId(), payParam.getAmount(), payParam.getTradename());

                    }
                    break;
                case PAY_WEIXIN_STATUS:
                    JSONObject jsonObject = (JSONObject) msg.obj;

                    try {
                        int status = jsonObject.getInt("status");
                        // A server-side error only toasts its tipMsg; the listener is not called.
                        if (status == -1) {
                            //过程异常
                            showToast(jsonObject.getString("tipMsg"));
                            return;
                        }
                        String status1 = jsonObject.getJSONObject("result").getString("trade_state");
                        // An empty trade_state is treated as a failure shown by toast, without a
                        // listener callback.
                        if (TextUtils.isEmpty(status1)) {
                            showToast("支付失败！");
                            return;
                        }
                        // Any non-empty state other than "SUCCESS" is reported to the listener as
                        // RESULT_CODE_FAIL.
                        if (status1.equals("SUCCESS")) {
                            TrPay.getInstance(TrPayAcitivity.this).getPayResultListener().onPayFinish(TrPayAcitivity.this, payParam.getOuttradeno(), TrPayResult.RESULT_CODE_SUCC.getId(), "支付成功", TrPayType.TR_PAY_TYPE_WEIXIN.getId(), payParam.getAmount(), payParam.getTradename());//status.equals("SUCCESS") 代表成功的支付
                        } else {
                            TrPay.getInstance(TrPayAcitivity.this).getPayResultListener().onPayFinish(TrPayAcitivity.this, payParam.getOuttradeno(), TrPayResult.RESULT_CODE_FAIL.getId(), "支付失败", TrPayType.TR_PAY_TYPE_WEIXIN.getId(), payParam.getAmount(), payParam.getTradename());
                        }
                    } catch (Exception e) {
                        showToast("支付失败！");
                    }

                    break;
                case PAY_RESULT_ERROR:
                    showToast("支付失败！");
                    break;
                default:
                    break;
            }

        }
    };

    // 查询服务端签名数据
    public void batchAlipaySignParam() {
        // Creates the Alipay order on the server from a background thread and posts the parsed
        // JSON, or PAY_TYPE_ERROR, to messageHandler.
        new Thread() {
            @Override
            public void run() {
                URL url = null;
                HttpURLConnection urlConnection = null;
                try {
                    url = new URL("http://pay.vendor.example/app/payorder/createOrder");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("POST");
                    urlConnection.connect();
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "utf-8"));
                    String backParams = "";
                    try {
                        // If encoding throws, for example on a null backparams, the field is sent
                        // as an empty string.
                        backParams = URLEncoder.encode(payParam.getBackparams(), "utf-8");
                    } catch (Exception e) {
                    }
                    // tradename and notifyurl go through String.valueOf, so a null value is sent
                    // as the text "null"; outtradeno, amount, channel, appkey and payuserid are
                    // appended as they are.
                    String paramStr = SignUtils.getSignQuery() + "&payType=" + PAY_TYPE_ALIPAY + "&tradename=" + URLEncoder.encode(String.valueOf(payParam.getTradename()), "utf-8") + "&outtradeno=" + payParam.getOuttradeno() + "&amount=" + payParam.getAmount() + "&backparams=" + backParams + "&channel=" + payParam.getChannel() + "&appkey=" + payParam.getAppkey() + "&notifyurl=" + URLEncoder.encode(String.valueOf(payParam.getNotifyurl()), "utf-8") + "&payuserid=" + payParam.getPayuserid();
                    bw.write(paramStr);
                    bw.flush();
                    bw.close();
                    BufferedReader bufferedInputStream = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String tmpStr = "";
                    String result = "";
                    while ((tmpStr = bufferedInputStream.readLine()) != null) {
                        result += tmpStr;
                    }
                    bufferedInputStream.close();
                    // A non-JSON reply throws here and takes the PAY_TYPE_ERROR path below.
                    JSONObject jsonObject = new JSONObject(result);
                    Message msg = messageHandler.obtainMessage();
                    msg.what = PAY_ALIPAY_STATUS;
                    msg.obj = jsonObject;
                    messageHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = messageHandler.obtainMessage();
                    msg.what = PAY_TYPE_ERROR;
                    messageHandler.sendMessage(msg);
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // View ids are resolved by resource name at runtime through ResourceUtils rather than by R
        // constants.
        if (v.getId() == ResourceUtils.getId(this, "ll_alipay")) // 支付宝
        {
            this.loadingHelper.show(this, "请稍候...");
            this.batchAlipaySignParam();
        } else if (v.getId() == ResourceUtils.getId(this, "ll_weixin")) // 微信
        {
            this.loadingHelper.show(this, "请稍候...");
            this.sendWxBatchOrder();
        } else if (v.getId() == ResourceUtils.getId(this, "ll_union")) // union银联
        {
            // The union card flow opens its own screen with the same PayParam.
            Intent i = new Intent(this, TrPayUnionAcitivity.class);
            i.putExtra("PayParam", this.payParam);
            startActivity(i);
        } else if (v.getId() == ResourceUtils.getId(TrPayAcitivity.this, "tr_back_bt")) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(TrPayAcitivity.this, "tr_pay_activity"));
        // The WebView stays in the layout to run the H5 order page; it has to be set up before any
        // Weixin tap.
        webView = (WebView) findViewById(ResourceUtils.getId(this, "tr_webview"));//获取xml中的webView控件
        //获取WebView设置
        WebSettings webViewSetting = webView.getSettings();
        // JavaScript is required for the javascript: call to window.batchOrder.
        webViewSetting.setJavaScriptEnabled(true);//设置能否运行JS脚本
        webViewSetting.setDefaultTextEncodingName("UTF-8");
        //设置支持打开新页面
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());// web回调

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the H5 order page counts; later pages loaded in the WebView leave
                // pageLoaded unchanged.
                if (url.endsWith("pay/wxpay.jsp")) {
                    pageLoaded = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();//证书错误时取消加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("trpayapp")) {
                    String newStr = url.replace("trpayapp://", "");
                    String[] arrtemp = newStr.split("&");
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    for (String str : arrtemp) {
                        paramsMap.put(str.split("@@")[0], str.split("@@")[1]);
                    }
                    String action = paramsMap.get("action");
                    if (action.equals("tip")) {
                        loadingHelper.dismiss();
                        String code = paramsMap.get("code");
                        if (code.equals("1")) {
                            return true;
                        } else {
                            //支付拉取错误，微信h5过程错误
                            Message msgObj = messageHandler.obtainMessage();
                            msgObj.what = PAY_TYPE_ERROR;
                            messageHandler.sendMessage(msgObj);
                        }
                    }
                    return true;
                }
                // Opens the Weixin payment URL in the Weixin app and queries the order status
                // once, 2500 ms later; the query is not repeated.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (WeixinUtils.isWeixinInstalled(TrPayAcitivity.this)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        TrPayAcitivity.this.startActivity(intent);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryWxOrderStatus();
                            }
                        }, 2500);
                        return true;
                    } else {
                        showToast("您还没有安装微信，请先安装微信客户端!");
                        return true;
                    }
                } else {
                    // All other URLs reload in the same WebView with a Referer header added.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://pay.vendor.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            }
        });
        // Loading starts in onCreate so pageLoaded can become true before the user taps Weixin.
        webView.loadUrl("http://pay.vendor.example/h5/pay/wxpay.jsp");
        this.payParam = (PayParam) this.getIntent().getSerializableExtra("PayParam");
        // Without PayParam the method stops here, so no views are bound, no click listeners are
        // set and the activity stays open.
        if (this.payParam == null) {
            Toast.makeText(TrPayAcitivity.this, "支付参数不全！", Toast.LENGTH_LONG).show();
            return;
        }
        // Cleared here, after loadUrl has already been called above.
        pageLoaded = false;
        this.tradeNameView = (TextView) findViewById(ResourceUtils.getId(this, "tr_tv_good_name"));// 商品名字
        this.priceView = (TextView) findViewById(ResourceUtils.getId(this, "tr_tv_good_price"));// 商品价格
        this.alipayLayout = (LinearLayout) findViewById(ResourceUtils.getId(this, "ll_alipay"));// 支付宝支付
        this.weixinLayout = (LinearLayout) findViewById(ResourceUtils.getId(this, "ll_weixin"));// 微信支付
        this.unionLayout = (LinearLayout) findViewById(ResourceUtils.getId(this, "ll_union"));// 银联支付
        this.rootLayout = (LinearLayout) findViewById(ResourceUtils.getId(this, "tr_layout"));//根布局
        findViewById(ResourceUtils.getId(this, "tr_back_bt")).setOnClickListener(this);//退出按钮
        this.alipayLayout.setOnClickListener(this);// 设置支付宝按钮监听
        this.weixinLayout.setOnClickListener(this);// 设置微信按钮监听
        this.unionLayout.setOnClickListener(this);// 设置银联按钮监听
        this.showGoodsInfo();// 显示商品的金额和名字；

        // Registers this activity with TrPay through a WeakReference, so TrPay's reference alone
        // does not keep it from being collected.
        TrPay.getInstance(TrPayAcitivity.this).setGetWayAcivity(new WeakReference<Activity>(this));
    }

    @Override
    protected void onDestroy() {
        // Removing pending PAY_WXPAY_LOAD messages stops the once-a-second retry loop after the
        // activity is destroyed.
        messageHandler.removeMessages(PAY_WXPAY_LOAD);
        loadingHelper.dismiss();
        super.onDestroy();
    }
}
