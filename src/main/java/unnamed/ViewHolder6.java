package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import nico.styTool.R;

class ViewHolder6 {

    final ChatAdapter adapter;

    LinearLayout firstLayout;

    LinearLayout secondLayout;

    ImageView firstIcon;

    ImageView secondIcon;

    ViewHolder6(ChatAdapter adapter, View view) {

        this.adapter = adapter;

        this.firstLayout = view.findViewById(R.id.chat_picture_left);
        this.secondLayout = view.findViewById(R.id.chat_picture_right);
        this.firstIcon = view.findViewById(R.id.chat_picture_left_image);
        this.secondIcon = view.findViewById(R.id.chat_picture_right_image);
    }
}
