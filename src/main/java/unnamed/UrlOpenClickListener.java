/*
 * Click handler that turns a typed URL into a launch of MainActivity. It first checks a stored
 * flag, and while that flag is true it only shows a dialog. Otherwise it validates the URL and
 * picks a setting value from properties by the spinner's selected label. It then appends the URL
 * to the activity's URL and starts MainActivity with the current URL as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.aa65535.tabikaeruarchivemodifier.MainActivity;

import dump.z.Main2Activity;
import dump.z.Main2Activity$MyWebChromeClient;

import java.util.Properties;

public class UrlOpenClickListener implements View.OnClickListener {
    /**
     * Gives access to the Main2Activity whose preferences, spinner and URL state each click reads
     * and updates.
     */
    final Main2Activity$MyWebChromeClient client;

    /**
     * URL text captured when the listener is created; each click checks and uses it as-is.
     */
    final String url;

    public UrlOpenClickListener(Main2Activity$MyWebChromeClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Main2Activity activity = client.activity;

        // Private preferences file holding the flag that decides between showing the dialog and
        // opening the URL.
        SharedPreferences sp = activity.getSharedPreferences(
                StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE
        );
        // The flag defaults to true, so until that key is written, every click shows the dialog.
        Boolean recommend = Boolean.valueOf(sp.getBoolean(StringDecoder.decode(new byte[]{}, ""), true));
        // While the flag is set, show the dialog instead of opening the url
        if(recommend){
            // setCancelable(false) stops back presses from closing the dialog. Its positive button
            // is handled by OpenAppClickListener, which gets this listener and the preferences.
            new DialogBuilder(client.activity)
                    .setTitle(StringDecoder.decode(new byte[]{}, ""))
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new OpenAppClickListener(this, sp))
                    .setCancelable(false)
                    .create().show();
            // Returning here means the URL is neither validated nor opened on this click.
            return;
        }

        // A null or empty URL stops here with a long toast, before any matching.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_LONG).show();
            return;
        }
        // Patterns.WEB_URL must match the whole string, so text with spaces or extra characters
        // around a URL is rejected.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_LONG).show();
            return;
        }
        // Properties come from AssetProperties using the application context and are loaded again
        // on each click.
        Properties properties = AssetProperties.loadProperties(activity.getApplicationContext());

        // Pick the property that belongs to the selected spinner entry
        String selectedItem = (String) Main2Activity.getSpinner(activity).getSelectedItem();
        // The selected label is compared with a fixed series of decoded labels. The first match
        // stores its property as the setting value, and no match leaves the setting unchanged. A
        // null selection would throw at equals.
        if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        } else if (selectedItem.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Main2Activity.setSettingValue(activity, properties.getProperty(StringDecoder.decode(new byte[]{}, "")));
        }
        // The URL is appended to whatever getUrl returns, not put in its place.
        Main2Activity.setUrl(activity, Main2Activity.getUrl(activity) + url);
        Intent intent = new Intent(activity, MainActivity.class);
        // The extra carries the value getCurrentUrl returns after the setting and URL updates
        // above.
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), Main2Activity.getCurrentUrl(activity));
        activity.startActivity(intent);
    }
}
