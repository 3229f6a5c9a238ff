/*
 * Refreshes EditTextWithDel's clear icon once per edit, in afterTextChanged, when the new text is
 * in place; the other two hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import nico.styTool.EditTextWithDel;

public class ClearIconTextWatcher implements TextWatcher {
    final EditTextWithDel editText;

    public ClearIconTextWatcher(EditTextWithDel editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateClearIcon();
    }
}
