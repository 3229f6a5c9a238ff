/*
 * Click handler that takes the store's name field, shows its StringCodec encoding in the key
 * field, and saves the raw input to shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import nico.styTool.NativeConfigStore;

public class ConvertSaveListener implements View.OnClickListener {
    final NativeConfigStore store;

    public ConvertSaveListener(NativeConfigStore store) {
        this.store = store;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String source = NativeConfigStore.getNameInput(this.store).getText().toString();
        // The view gets the encoded text, while the preference written below keeps the unencoded
        // source.
        NativeConfigStore.getKeyInput(this.store).setText(StringCodec.encodeString(source));
        SharedPreferences.Editor editor = this.store.getSharedPreferences(ByteStringDecoder.decode(new byte[]{}, ""), 0).edit();
        editor.putString(ByteStringDecoder.decode(new byte[]{}, ""), "" + source);
        editor.apply();
    }
}
