package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import nico.styTool.R;

/**
 * The tools grid of Fragment2: one cell a title; a click or long click goes to the callback.
 */
public class ItemAdapter2 extends RecyclerView.Adapter<ItemAdapter2.Holder> {

    static ItemClickCallback callback;

    private final List<String> items;

    public ItemAdapter2(List<String> items) {
        this.items = items;
    }

    public static void setItemClickCallback(ItemClickCallback itemClickCallback) {
        callback = itemClickCallback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment2_item, parent, false);
        Holder holder = new Holder(view);
        view.setOnClickListener(new ItemClickHandler(this, holder));
        view.setOnLongClickListener(new ItemLongClickHandler(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.mq);
        }
    }
}
