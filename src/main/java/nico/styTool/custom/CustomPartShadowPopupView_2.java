/*
 * Partial-shadow popup that turns a text view into an anchor for a two-entry menu. Setup
 * initialises the manager, finds the text view and subscribes to events from it. Each event builds
 * a new attach-list popup anchored to that view, whose listener either shares or copies the view's
 * current text.
 */
package nico.styTool.custom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.welsato.sdk.android.view.WelsatoTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import nico.styTool.R;

import unnamed.WelsatoManager;
import unnamed.Observables;
import unnamed.OnShareSelectListener;
import unnamed.PopupType;
import unnamed.ShareConfig;
import unnamed.Utils;

public  class CustomPartShadowPopupView_2 extends PartShadowPopupView {
    public CustomPartShadowPopupView_2(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bc;
    }

    @Override
    public void l() {
        // The manager is initialised with the popup's context before the text view is looked up
        // and subscribed.
        WelsatoManager.getInstance().init(getContext());
        final WelsatoTextView popupView = findViewById(R.id.g3);
        // The subscription is handed to Utils.addDisposable, so its lifetime is managed there and
        // not in this popup.
        Utils.addDisposable(Observables.from(popupView).subscribe(trigger -> {
            Context context = getContext();
            ShareConfig config = new ShareConfig();
            // Anchoring the config to the text view places the menu next to it.
            config.anchorView = popupView;
            // The labels read "share" and "copy"; their order fixes the index the listener
            // receives, 0 and 1.
            String[] items = {"分享", "复制"};
            // The text is read when an entry is picked, not at subscribe time. Index 0 opens
            // a share chooser; index 1 writes the clipboard directly and is skipped when
            // the service is null. Other indexes do nothing.
            OnShareSelectListener listener = (index, text) -> {
                switch (index) {
                    case 0:
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, popupView.getText().toString());
                        // The chooser title reuses the first menu label.
                        Intent chooser = Intent.createChooser(shareIntent, items[0]);
                        // startActivity from a context that may not be an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK, or the platform rejects the start.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(chooser);
                        break;
                    case 1:
                        ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        if (mClipboardManager != null) {
                            mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", popupView.getText().toString()));
                        }
                        break;
                }

            };
            PopupType popupType = PopupType.AttachView;
            // A new popup is built for each event, so the listener and config from an earlier
            // event are never reused.
            BasePopupView attachPopup = new AttachListPopupView(context)
                    .a(items, new int[]{R.mipmap.a, R.mipmap.a})
                    .a(0, 0)
                    .a(listener);
            attachPopup.a_8 = config;
            attachPopup.a_5();
        }));
    }

    @Override
    public void m() {

    }

    @Override
    public void n() {

    }
}
