/*
 * Item click handler for the adapter views with ids R.id.ju and R.id.jv. For either one it reads
 * the text of the clicked row's R.id.mr TextView, puts it in a result Intent as an extra, and sets
 * result code 0, which equals Activity.RESULT_CANCELED. It then finishes the activity. Clicks from
 * any other adapter view do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import dump.y.FavAndHisActivity;

import nico.styTool.R;

public class FavItemClickListener implements AdapterView.OnItemClickListener {
    final FavAndHisActivity activity;

    private FavItemClickListener(FavAndHisActivity activity) {
        this.activity = activity;
    }

    /**
     * The marker argument is not read; it only lets outside code reach the private constructor.
     */
    public FavItemClickListener(FavAndHisActivity activity, EmptyMarker marker) {
        this(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent;
        if (adapterView.getId() == R.id.ju) {
            intent = new Intent();
            intent.putExtra(ByteStringDecoder.decode(new byte[]{},
                    ""),
                    ((TextView) view.findViewById(R.id.mr)).getText().toString());
            activity.setResult(0, intent);
            activity.finish();
        } else if (adapterView.getId() == R.id.jv) {
            intent = new Intent();
            intent.putExtra(ByteStringDecoder.decode(new byte[]{},
                    ""),
                    ((TextView) view.findViewById(R.id.mr)).getText().toString());
            activity.setResult(0, intent);
            activity.finish();
        }
    }
}
