/*
 * Screen with a single text field. Choosing the oj menu item returns the trimmed text in a result
 * Intent under a decoded key, then finishes the activity.
 */
package nico.styTool;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import dump.z.BaseActivity_;

import unnamed.StringDecoder;

public class EdiUserProfileActivity extends BaseActivity_ {

    private EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fr);
        bindViews();
    }

    private void bindViews() {
        nameInput = (EditText) findViewById(R.id.om);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.oj) {
            Intent data = new Intent();
            data.putExtra(StringDecoder.decode(new byte[]{}, ""), nameInput.getText().toString().trim());
            // Result code 2 is neither RESULT_OK nor RESULT_CANCELED, so the calling activity has
            // to test for 2 itself.
            setResult(2, data);
            finish();
        }
        // Reached for every item, including oj after finish has been called, so the superclass
        // also sees each selection.
        return super.onOptionsItemSelected(item);
    }
}
