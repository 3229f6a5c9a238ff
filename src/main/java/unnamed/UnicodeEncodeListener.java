/*
 * Click handler that trims the store's value field and, unless it is empty, turns each character
 * into a decoded prefix followed by its hex code. It then shows, saves and returns that text.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import nico.styTool.NativeConfigStore;

public class UnicodeEncodeListener implements View.OnClickListener {
    final NativeConfigStore store;

    public UnicodeEncodeListener(NativeConfigStore store) {
        this.store = store;
    }

    public String encodeAndSave(String input) {
        char data;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            try {
                data = input.charAt(i);
            } catch (Exception e) {
                e.printStackTrace();
                data = 0;
            }
            try {
                buffer.append(ByteStringDecoder.decode(new byte[]{}, ""));
                // Hex is lowercase with no padding, so widths vary: 'A' (65) gives 41, and a
                // newline (10) gives just a.
                buffer.append(Integer.toHexString(data));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            NativeConfigStore.getResultView(this.store).setText(buffer);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // apply writes the preference without blocking the click on disk.
        SharedPreferences.Editor editor = this.store.getSharedPreferences(ByteStringDecoder.decode(new byte[]{}, ""), 0).edit();
        editor.putString(ByteStringDecoder.decode(new byte[]{}, ""), "" + buffer);
        editor.apply();
        // The returned string is the same text that was shown and stored.
        return buffer.toString();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String data = NativeConfigStore.getValueInput(this.store).getText().toString().trim();
        if (!TextUtils.isEmpty(data)) {
            encodeAndSave(data);
        }
    }
}
