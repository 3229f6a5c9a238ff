/*
 * Displays the activity_revea layout with a decoded title and the menu_revea options menu. Its
 * settings item is consumed without any action.
 */
package nico.styTool.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import nico.styTool.R;

import unnamed.BaseCompatActivity;
import unnamed.TitleDecoder;

public final class ReActivity extends BaseCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revea);
        setTitle(TitleDecoder.decode(""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_revea, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true marks the item as handled, so the superclass never sees it.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
