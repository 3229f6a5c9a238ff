/*
 * Click handler that trims the store's value field and, unless it is empty, replaces each match of
 * a decoded pattern with the character its hex digits give. It then shows the result and saves it
 * to shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nico.styTool.NativeConfigStore;

public class UnicodeDecodeListener implements View.OnClickListener {
    final NativeConfigStore store;

    public UnicodeDecodeListener(NativeConfigStore store) {
        this.store = store;
    }

    public void decodeAndSave(String input) {
        List<String> list = new ArrayList();
        String value = input;
        // All matches are collected before any replacement, so the matcher scans the unchanged
        // input.
        Matcher matcher = Pattern.compile(ByteStringDecoder.decode(new byte[]{}, "")).matcher(value);
        while (matcher.find()) {
            list.add(matcher.group());
        }
        for (int i = 0; i < list.size(); i++) {
            // Characters 2..5 of each match are read as four hex digits, e.g. 0041 gives 'A'; a
            // shorter or non-hex match throws.
            int data = Integer.parseInt(list.get(i).substring(2, 6), 16);
            // replace swaps every occurrence, so a repeated match is already gone when its turn
            // comes again.
            value = value.replace(list.get(i), String.valueOf((char) data));
        }
        NativeConfigStore.getResultView(this.store).setText(value);
        SharedPreferences.Editor editor = this.store.getSharedPreferences(ByteStringDecoder.decode(new byte[]{}, ""), 0).edit();
        editor.putString(ByteStringDecoder.decode(new byte[]{}, ""), "" + value);
        editor.apply();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String data = NativeConfigStore.getValueInput(this.store).getText().toString().trim();
        if (!TextUtils.isEmpty(data)) {
            decodeAndSave(data);
        }
    }
}
