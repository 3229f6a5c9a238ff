package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

public class ThumbnailHolder extends RecyclerView.ViewHolder {

    final ImageView imageView;

    public ThumbnailHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
