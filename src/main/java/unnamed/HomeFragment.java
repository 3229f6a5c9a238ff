/*
 * Builds the home screen: it inflates the layout and gives six clickable views their own listener
 * objects. Each listener holds this fragment and calls back into openActivity or
 * openActivityWithExtra, which start activities from the host activity. The dialog listener
 * instead reaches the host through the fragment to build a dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import nico.styTool.R;

public class HomeFragment extends BaseFragment {
    private void setupFirstButton(View view) {
        ((Button) view.findViewById(R.id.cm)).setOnClickListener(new OpenWechatHelperListener(this));
    }

    private void setupTextView(View view) {
        ((TextView) view.findViewById(R.id.kf)).setOnClickListener(new ShowDialogListener(this));
    }

    private void setupSecondButton(View view) {
        ((Button) view.findViewById(R.id.cn)).setOnClickListener(new OpenMainActivityListener(this));
    }

    private void setupThirdButton(View view) {
        ((Button) view.findViewById(R.id.co)).setOnClickListener(new OpenSettingListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment's container,
        // not here.
        View v = inflater.inflate(R.layout.ej, container, false);
        setupFirstButton(v);
        setupSecondButton(v);
        setupThirdButton(v);
        setupTextView(v);
        ((CardView) v.findViewById(R.id.qv)).setOnClickListener(new OpenMain14Listener(this));
        ((LinearLayout) v.findViewById(R.id.kh)).setOnClickListener(new OpenMain4Listener2(this));
        return v;
    }

    public void openActivity(Class<?> activityClass) {
        // The intent is built from getHostActivity, so this only works while the fragment is
        // attached to a host.
        this.startActivity(new Intent(this.getHostActivity(), activityClass));
    }

    public void openActivityWithExtra(Class<?> activityClass, String extra) {
        Intent intent = new Intent(this.getHostActivity(), activityClass);
        byte[] bytes = new byte[]{};
        // The extra's key comes from ByteStringDecoder and its value is the caller's string.
        intent.putExtra(ByteStringDecoder.decode(bytes, ""), extra);
        this.startActivity(intent);
    }
}
