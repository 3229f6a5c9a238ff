/*
 * Opens image messages of Main14Activity full screen when tapped. For a message of view type 1, it
 * hides the chat list, the card view and the action bar, turns on full screen and loads the
 * content into switchButton. Other view types are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import nico.styTool.Main14Activity;

public class ItemClickListener6 implements AdapterView.OnItemClickListener {
    final Main14Activity activity;

    public ItemClickListener6(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.messages.get(position).getViewtype() == 1){
            activity.switchButton.setVisibility(View.VISIBLE);
            activity.chatList.setVisibility(View.GONE);
            Main14Activity.getCardView(activity).setVisibility(View.GONE);
            activity.getSupportActionBar().hide();
            Main14Activity.setFullScreenFor(activity, true);
            String content = activity.messages.get(position).getContent();
            // Content containing the decoded substring is loaded with Glide; anything else is
            // loaded with Picasso.
            if (content.contains(StringDecoder.decode(new byte[]{}, ""))) {
                Glide.with(activity).load(content)
                        .into(activity.switchButton);
            } else {
                Picasso.with(activity).load(activity.messages.get(position).getContent()).into(activity.switchButton);
            }
        }
    }
}
