package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import nico.styTool.R;

/**
 * A grid of file names (Main4Activity); a click on one goes to the listener with its position.
 */
public class FileNameAdapter extends RecyclerView.Adapter<FileNameAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(FileNameAdapter adapter, View view, int position);
    }

    final List<String> names;
    OnItemClickListener listener;

    public FileNameAdapter(List<String> names) {
        this.names = names;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public Object getItem(int position) {
        return names.get(position);
    }

    public Object getItemInfo(int position) {
        return names.get(position);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_name_item, parent, false));
        holder.itemView.setOnClickListener(new FileNameClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.nameView.setText(names.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.file_name_text);
        }
    }
}
