/*
 * On click, converts the text of the name input with TextConverter, saves the result in
 * SharedPreferences, and shows the same converted value in the key input.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import nico.styTool.NativeConfigStore;

public class SaveConfigClickListener implements View.OnClickListener {

    final NativeConfigStore store;

    public SaveConfigClickListener(NativeConfigStore nativeConfigStore) {

        this.store = nativeConfigStore;
    }

    @Override
    public void onClick(View arg0) {


        String username = NativeConfigStore.getNameInput(this.store).getText().toString();

        // Mode 0 is MODE_PRIVATE. apply writes to disk asynchronously, so the click returns before
        // the save finishes.
        SharedPreferences berData = this.store.getSharedPreferences(StringCodec.decodeString(new byte[]{}, ""), 0);

        SharedPreferences.Editor numStore = berData.edit();

        numStore.putString(StringCodec.decodeString(new byte[]{}, ""), TextConverter.convert(username));

        numStore.apply();

        NativeConfigStore.getKeyInput(this.store).setText(TextConverter.convert(username));
    }
}
