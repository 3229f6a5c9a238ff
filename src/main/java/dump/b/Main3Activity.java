/*
 * Lets the user pick a document through a system chooser, resolves it to a path and wraps that
 * path in a FileExtractor. It then shows the extractor's counts and path, and wires the export
 * button with the chosen URI. A four-column grid shows thumbnails sized to a quarter of the screen
 * width. Static accessors expose the adapter, extractor, listener and current task, and
 * currentTask is read and written only through them.
 */
package dump.b;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.StringDecoder;
import unnamed.ThumbnailAdapter;
import unnamed.ActivityHandler;
import unnamed.ExportClickListener;
import unnamed.FileExtractor;
import unnamed.ExtractTask;
import unnamed.ScreenUtils;
import unnamed.FileUtil;

public class Main3Activity extends BaseActivity_ {

    /**
     * Both paths are the external storage directory plus a decoded suffix, fixed when the activity
     * is constructed.
     */
    private final String storageDir = Environment
            .getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},""),
            storageRoot = Environment
                    .getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},"");
    /**
     * One ActivityHandler per activity, handed out through getItemListener.
     */
    private final ActivityHandler itemListener = new ActivityHandler(this);
    private TextView infoText;
    private ImageView imageView;
    private ThumbnailAdapter adapter;
    private ExtractTask currentTask;
    private FileExtractor extractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);

        initViews();
    }

    private void initViews() {
        infoText = findViewById(R.id.lr);
        imageView = findViewById(R.id.l_);
        RecyclerView recyclerView = findViewById(R.id.lq);

        // The column count 4 must match the divisor in the adapter's cell width, e.g. a 1080 px
        // wide screen gives 270 px cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ThumbnailAdapter(this, ScreenUtils.getScreenWidth(this) / 4);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves any earlier
        // extractor and export listener in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri treeUri = data.getData();
            String mPath = FileUtil.getPathFromUri(this, treeUri);
            // Each successful pick replaces the extractor and rebinds the export button to the new
            // URI.
            extractor = new FileExtractor(mPath);
            refreshInfo();
            Button mExportButton = findViewById(R.id.g8);
            mExportButton.setOnClickListener(new ExportClickListener(this, treeUri));
        }
    }

    /**
     * Needs a non-null extractor, so it works only after a successful pick. It calls open, then
     * the two counts, then readInfo, then getPath.
     */
    public void refreshInfo() {
        extractor.open();
        int widthCount = extractor.getWidthCount();
        int heightCount = extractor.getHeightCount();
        extractor.readInfo();
        String mPath = extractor.getPath();
        // The label joins the width count, a separator, the height count, another separator and
        // the path.
        String mText = widthCount + StringDecoder.decode(new byte[]{},"") + heightCount + StringDecoder.decode(new byte[]{},"") + mPath;

        infoText.setText(mText);
    }

    /**
     * Public with a single View parameter, the form a layout's onClick attribute requires. The
     * result returns to onActivityResult under request code 1.
     */
    public void onClickExtractOne(View view) {
        Intent intent = new Intent();
        intent.setType(StringDecoder.decode(new byte[]{},""));
        intent.setAction(StringDecoder.decode(new byte[]{},""));
        startActivityForResult(intent, 1);
    }

    // Accessors used by the listener and task classes.
    public static String getStorageRoot(Main3Activity activity) {
        return activity.storageRoot;
    }

    public static ThumbnailAdapter getAdapter(Main3Activity activity) {
        return activity.adapter;
    }

    public static ActivityHandler getItemListener(Main3Activity activity) {
        return activity.itemListener;
    }

    public static FileExtractor getExtractor(Main3Activity activity) {
        return activity.extractor;
    }

    public static ExtractTask getCurrentTask(Main3Activity activity) {
        return activity.currentTask;
    }

    /**
     * Returns the task it stored so the caller can assign and use it in one expression.
     */
    public static ExtractTask setCurrentTask(Main3Activity activity, ExtractTask task) {
        activity.currentTask = task;
        return task;
    }
}
