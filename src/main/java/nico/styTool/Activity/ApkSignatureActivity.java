/*
 * Looks up an installed package by exact name and shows its signature hash, version code and
 * version name. The package list is loaded in initialize and reloaded on each resume; the search
 * button scans it, a click on the hash toggles its case, a long click copies it, and emptying the
 * input hides the result grid. The uppercase flag is shared by lookup and toggling, so a new
 * lookup keeps the last chosen case.
 */
package nico.styTool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import nico.styTool.R;
import unnamed.BaseActivity;
import unnamed.ClipStrings;
import unnamed.InputStrings;
import unnamed.PackageSignatures;
import unnamed.StyledToast;

public final class ApkSignatureActivity extends BaseActivity {
    /**
     * Starts true, so the first hash shown is uppercase; only toggleCase flips it.
     */
    private boolean uppercase = true;
    /**
     * Set in initialize and refilled in onResume; searchPackage reads it.
     */
    private List<PackageInfo> packageInfos;
    private GridLayout resultLayout;
    private EditText packageNameInput;
    private TextView hashText;

    /**
     * Linear, case-sensitive search; the first exact match is shown and the method returns,
     * otherwise a toast reports no match or empty input.
     */
    private void searchPackage(Object event) {
        String packageName = this.packageNameInput.getText().toString();
        String mensajeResult;
        // Empty input skips the search and picks the other toast message.
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo found = null;
            Iterator iterator = this.packageInfos.iterator();

            while (iterator.hasNext()) {
                PackageInfo item = (PackageInfo) iterator.next();
                if (item.packageName.equals(packageName)) {
                    found = item;
                    break;
                }
            }

            if (found != null) {
                this.showPackageInfo(found);
                return;
            }
            // Reached only when no package matched.
            mensajeResult = ClipStrings.decode("");
        } else {
            mensajeResult = InputStrings.decode("");
        }

        StyledToast.info(this, mensajeResult, 1).show();
    }

    /**
     * Any empty text, including the user clearing the field, blanks the hash and hides the grid;
     * non-empty text leaves the last result visible.
     */
    private void clearIfEmpty(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence.toString())) {
            this.hashText.setText("");
            this.resultLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads in place, so the list must already exist; initialize sets it during onCreate,
        // which runs before the first onResume.
        this.packageInfos.clear();
        this.packageInfos.addAll(PackageSignatures.getInstance().getInstalledPackages(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before initialize, which uses all three.
        this.setContentView(R.layout.activity_apk_signature);
        this.packageNameInput = this.findViewById(R.id.package_name_input);
        this.hashText = this.findViewById(R.id.hashText);
        this.resultLayout = this.findViewById(R.id.result_layout);
        this.placeholder();
        this.initialize();
    }

    private void placeholder() {
    }

    private void initialize() {
        // The grid stays hidden until a package is found.
        this.resultLayout.setVisibility(View.INVISIBLE);
        this.packageInfos = PackageSignatures.getInstance().getInstalledPackages(this);
        // Every text change is checked, so emptying the field hides any result.
        RxTextView.textChanges(this.packageNameInput).subscribe(new Consumer<CharSequence>() {
            public void accept(CharSequence event) {
                ApkSignatureActivity.this.clearIfEmpty(event);
            }
        });
        this.setupSearchButton();
        // Both this and the next listener attach to the same hashText view.
        this.setupCopyListener((TextView) this.findViewById(R.id.hashText));
        this.setupToggleListener((TextView) this.findViewById(R.id.hashText));
    }

    private void showPackageInfo(final PackageInfo packageInfo) {

        String hash = PackageSignatures.getInstance().getSignatureHash(packageInfo);
        // The hash is shown in the current case setting.
        this.hashText.setText(this.uppercase ? hash.toUpperCase() : hash.toLowerCase());

        // Writes the matched name back into the field; being non-empty, it does not trigger the
        // hide in clearIfEmpty.
        this.packageNameInput.setText(packageInfo.packageName);
        this.packageNameInput.clearFocus();
        ((InputMethodManager) this.getSystemService(InputStrings.decode(""))).hideSoftInputFromWindow(this.packageNameInput.getWindowToken(), 0);

        // Children at index 1 and 3 of the grid receive the values, so the layout must keep
        // TextViews at those positions.
        TextView versionCode = (TextView) this.resultLayout.getChildAt(1);
        TextView versionName = (TextView) this.resultLayout.getChildAt(3);
        versionCode.setText(String.valueOf(packageInfo.versionCode));
        versionName.setText(packageInfo.versionName);
        this.resultLayout.setVisibility(View.VISIBLE);

    }

    private void toggleCase(TextView textView, Object event) {
        // Flips the shared flag and re-cases the current text, so later lookups also use the new
        // case.
        this.uppercase = !this.uppercase;
        String text = textView.getText().toString();
        textView.setText(this.uppercase ? text.toUpperCase() : text.toLowerCase());
    }

    private void copyText(TextView textView, Object event) {

        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(ClipStrings.decode(""));
        // The toast and copy happen only when the clipboard service is returned; the copied text
        // is the view's text in its current case.
        if (clipboard != null) {
            StyledToast.info(this, InputStrings.decode(""), 1).show();
            clipboard.setPrimaryClip(ClipData.newPlainText(ClipStrings.decode(""), textView.getText().toString()));
        }

    }

    private void setupSearchButton() {
        RxView.clicks(this.findViewById(R.id.package_name_find_button)).subscribe(new Consumer<Object>() {
            public void accept(Object event) {
                ApkSignatureActivity.this.searchPackage(event);
            }
        });
    }

    private void setupCopyListener(TextView textView) {
        // A click toggles the case of the hash text.
        RxView.clicks(this.findViewById(R.id.hashText)).subscribe(new Consumer<Object>() {
            public void accept(Object event) {
                ApkSignatureActivity.this.toggleCase(textView, event);
            }
        });
    }

    private void setupToggleListener(final TextView textView) {
        // A long click copies the hash text.
        RxView.longClicks(this.findViewById(R.id.hashText)).subscribe(new Consumer<Object>() {
            public void accept(Object event) {
                ApkSignatureActivity.this.copyText(textView, event);
            }
        });
    }
}
