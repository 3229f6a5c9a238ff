/*
 * A Fragment that shows the Wi-Fi connection and the running state of the S_MVP service, with a
 * start button and a Wi-Fi icon whose clicks go to ServerButtonClickListener and
 * WifiIconClickListener. updateUi reads the current SSID and S_MVP's static status, then redraws
 * the labels, the icon, the address line and which views are visible. When Wi-Fi is lost or no
 * local address is available while the service runs, it also stops S_MVP. updateHandler is added
 * to Logger2 in onCreateView, onStart and onResume and removed in onPause, onStop and onDestroy.
 * networkReceiver is registered only between onResume and onPause.
 */
package nico.styTool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;

import unnamed.AppContextHolder2;
import unnamed.Logger2;
import unnamed.ServerButtonClickListener;
import unnamed.ServerUpdateHandler;
import unnamed.StringDecoder;
import unnamed.WifiIconClickListener;
import unnamed.WifiStateReceiver;

public class ServerControlActivity extends Fragment {
    /**
     * Set from getActivity() in onCreateView; every method that uses it assumes onCreateView has
     * already run.
     */
    private Activity activity;

    private View rootView, startButton;

    private TextView addressView, stateView, runningHintView;

    /**
     * Built with a reference to this fragment; the same instance is added to and removed from
     * Logger2 across the lifecycle callbacks.
     */
    @SuppressLint("HandlerLeak")
    //处理以接收消息更新界面
    public Handler updateHandler = new ServerUpdateHandler(this);

    // Warns when external storage is not in the expected state
    private void checkExternalStorage() {
        // Any state other than the decoded constant shows a long toast centred on screen.
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, ""))) {
            Toast toast = Toast.makeText(activity, R.string.s8, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Static accessors give helper classes in another package access to private members.
     */
    public static Activity getHostActivity(ServerControlActivity serverControlActivity) {
        return serverControlActivity.activity;
    }

    private void setViewText(int id, String t) {
        ((TextView) rootView.findViewById(id)).setText(t);
    }

    public static void checkStorage(ServerControlActivity serverControlActivity) {
        serverControlActivity.checkExternalStorage();
    }

    @SuppressLint("")
    public void updateUi() {
        Context context = activity.getApplicationContext();
        // The service name comes from StringDecoder, and the result is cast to WifiManager.
        WifiManager wifi_service = (WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        WifiInfo wifiinfo = wifi_service.getConnectionInfo();

        // The SSID stays null when getConnectionInfo returns null.
        String wifi = null;
        if (wifiinfo != null)
            wifi = wifiinfo.getSSID();
        boolean isWifiConnected = S_MVP.isWifiConnected();

        // Connected shows the SSID with icon fc; not connected shows string pt with icon fb.
        setViewText(R.id.a5s, isWifiConnected ? wifi : getString(R.string.pt));
        ((ImageView) rootView.findViewById(R.id.a5t)).setImageResource(isWifiConnected ? R.drawable.fc : R.drawable.fb);
        boolean isWorkerAlive = S_MVP.isWorkerAlive();
        if (isWorkerAlive) {
            // The address text changes only while the worker is alive; otherwise it keeps its old
            // text, hidden by the visibility step below.
            InetAddress address = S_MVP.getLocalAddress();
            if (address != null) {
                String addressString = StringDecoder.decode(new byte[]{}, "");
                String addr = addressString + S_MVP.getPort();
                // Example: port 2121 appends the decoded prefix plus "2121" after the host; port
                // 21 drops that suffix, so only the host follows the leading text.
                if (S_MVP.getPort() == 21)
                    addr = "";
                addressView.setText(StringDecoder.decode(new byte[]{}, "") + address.getHostAddress() + addr);
            } else {
                // With no local address the service is stopped and the address text is cleared.
                Context applicationContext = activity.getApplicationContext();
                applicationContext.stopService(new Intent(applicationContext, S_MVP.class));
                addressView.setText("");
            }
        }

        startButton.setEnabled(isWifiConnected);
        // This local stateView (R.id.vt) shadows the field of the same name (R.id.m_); the field
        // is reached through this at the end.
        TextView stateView = (TextView) rootView.findViewById(R.id.vt);
        if (isWifiConnected) {
            stateView.setText(isWorkerAlive ?
                    R.string.s7 : R.string.rr);
        } else {
            // Queries S_MVP again rather than using the cached flag. The visibility steps below
            // still use the earlier isWorkerAlive value until the next updateUi.
            if (S_MVP.isWorkerAlive()) {
                Context applicationContext = activity.getApplicationContext();
                applicationContext.stopService(new Intent(applicationContext, S_MVP.class));
            }
            stateView.setText(R.string.ps);
            stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            stateView.setTextColor(Color.GRAY);
        }

        // INVISIBLE keeps the address line's space in the layout, while GONE removes the hint
        // entirely.
        addressView.setVisibility(isWorkerAlive ? View.VISIBLE : View.INVISIBLE);
        runningHintView.setVisibility(isWorkerAlive ? View.VISIBLE : View.GONE);
        this.stateView.setVisibility(isWorkerAlive ? View.GONE : View.VISIBLE);
    }

    @Override
    //复写Fragment的onCreateView方法
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Stored first because updateUi and the listeners read activity.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.hf, viewGroup, false);
        // The global context is set only once; a null application context throws here.
        if (AppContextHolder2.getContext() == null) {
            Context context = activity.getApplicationContext();
            if (context == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, ""));
            }
            AppContextHolder2.setContext(context);
        }

        addressView = (TextView) rootView.findViewById(R.id.mb);
        runningHintView = (TextView) rootView.findViewById(R.id.m9);
        stateView = (TextView) rootView.findViewById(R.id.m_);
        startButton = rootView.findViewById(R.id.vs);
        startButton.setOnClickListener(clickListener);
        updateUi();

        Logger2.addHandler(updateHandler);

        rootView.findViewById(R.id.a5t).setOnClickListener(new WifiIconClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.removeHandler(updateHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.removeHandler(updateHandler);
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        activity.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.addHandler(updateHandler);
        updateUi();
        IntentFilter filter = new IntentFilter();
        // The receiver listens for two actions whose names come from StringDecoder.
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        activity.registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.addHandler(updateHandler);
        updateUi();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.removeHandler(updateHandler);
    }

    /**
     * Both listeners are created at construction and keep a reference to this fragment.
     */
    View.OnClickListener clickListener = new ServerButtonClickListener(this);
    BroadcastReceiver networkReceiver = new WifiStateReceiver(this);
}
