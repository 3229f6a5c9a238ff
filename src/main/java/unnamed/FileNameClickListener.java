package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A click on a file name of FileNameAdapter: hands its position to the adapter's listener.
 */
class FileNameClickListener implements View.OnClickListener {

    final FileNameAdapter adapter;
    final FileNameAdapter.Holder holder;

    FileNameClickListener(FileNameAdapter adapter, FileNameAdapter.Holder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
            adapter.listener.onItemClick(adapter, v, position);
        }
    }
}
