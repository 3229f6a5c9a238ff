/*
 * Binds a list of strings into card rows, one row per item. Each row shows its string in a single
 * text view inside a card, and the adapter reuses recycled rows instead of inflating new ones.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import nico.styTool.R;

public class CardListAdapter extends ArrayAdapter<String> {
    /**
     * This layout resource is inflated for every new row. Its root must be a CardView, and it must
     * contain a TextView with id a4f.
     */
    private int layoutRes;

    public CardListAdapter(Context context, int layoutResource, List<String> items) {
        super(context, layoutResource, items);
        this.layoutRes = layoutResource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so the parent's layout params are not applied
            // to the layout's root.
            convertView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
        }
        // The cast throws ClassCastException if the inflated root is not a CardView.
        CardView card = (CardView) convertView;
        ((TextView) card.findViewById(R.id.a4f)).setText(getItem(position));
        return card;
    }
}
