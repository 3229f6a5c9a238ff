/*
 * Background worker for a post. It snapshots the selected image keys, then either compresses and
 * uploads the images with the text or publishes the text alone. When either path returns, it sends
 * message 272 to the activity's handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import nico.styTool.PublishActivity;

public class PublishThread extends Thread {

    final PublishActivity activity;

    final String content;

    final String fallbackText;

    public PublishThread(PublishActivity activity, String content, String fallbackText) {
        this.activity = activity;
        this.content = content;
        this.fallbackText = fallbackText;
    }

    @Override
    public void run() {
        // The keys are copied into a new list so later changes to the shared selectedKeys set do
        // not affect this run.
        List selectedImages = new ArrayList(ImageListAdapter2.selectedKeys);
        if(selectedImages.size() > 0) {
            PublishActivity.compressImages(activity, this.activity, selectedImages);
            List imagePaths = PublishActivity.getCompressedPaths(this.activity);
            PublishActivity.uploadFiles(this.activity, imagePaths, this.content);
        } else {
            PublishActivity.publishText(this.activity, this.content, this.fallbackText);
        }
        // Sent on both branches, so the handler is notified whether or not images were selected.
        PublishActivity.getHandler(this.activity).sendEmptyMessage(272);
    }
}
