/*
 * Holds the two side layouts and text views of one text chat row; ChatAdapter looks them up once
 * when it inflates the row and reuses them on recycling.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nico.styTool.R;

class ChatTextHolder {

    final ChatAdapter adapter;

    LinearLayout leftLayout;

    LinearLayout rightLayout;

    TextView leftText;

    TextView rightText;

    ChatTextHolder(ChatAdapter adapter, View view) {

        this.adapter = adapter;

        this.leftLayout = view.findViewById(R.id.nb);
        this.rightLayout = view.findViewById(R.id.sx);
        this.leftText = view.findViewById(R.id.nc);
        this.rightText = view.findViewById(R.id.sy);
    }
}
