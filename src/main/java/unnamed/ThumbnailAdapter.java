package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of exported frames: each item shows the thumbnail file of its DataBean (text = path).
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailHolder> {

    private final Context context;
    private final int itemWidth;
    private final List<DataBean> items = new ArrayList<>();

    public ThumbnailAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public void addItem(DataBean item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        return new ThumbnailHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(items.get(position).text));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
