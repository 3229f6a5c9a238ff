/*
 * Lists the entry names of a directory on external storage in a staggered grid and, when an item
 * is tapped, copies a file whose path is built from that name to another path, toasting the
 * result. onCreate also creates a destination directory when it is missing. copyFile shows
 * failures as an error toast and returns false, so the click handler then skips the success toast.
 */
package nico.styTool;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import unnamed.BaseActivity;
import unnamed.FileNameAdapter;
import unnamed.PathStrings;
import unnamed.StyledToast;

public final class Main4Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.act_main_rec);
        final Main4Activity main4Activity = this;

        // Three columns, laid out vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        String path = Environment.getExternalStorageDirectory() + PathStrings.decode("");
        File file = new File(path);
        // If the path is not a directory nothing is listed, and the destination directory is not
        // created either.
        if (file.isDirectory()) {
            String[] files = file.list();
            // The toast reports the number of entries found.
            Toast.makeText(this, PathStrings.decode("") + files.length, Toast.LENGTH_SHORT).show();
            // The cache size equals the entry count, so each item view is kept once created.
            recyclerView.setItemViewCacheSize(files.length);
            FileNameAdapter obj = new FileNameAdapter(Arrays.asList(files));
            recyclerView.setAdapter(obj);
            obj.setOnItemClickListener((adapter, itemView, position) -> {
                main4Activity.handleItemClick(adapter, itemView, position);
            });
            // Creates the directory only when the path is absent; mkdirs also makes missing
            // parents, and its result is not checked.
            if (!main4Activity.fileExists(Environment.getExternalStorageDirectory() + PathStrings.decode(""))) {
                File dest = new File(Environment.getExternalStorageDirectory() + PathStrings.decode(""));
                if (!dest.exists() && !dest.isDirectory()) {
                    dest.mkdirs();
                }
            }
        }

    }

    private void handleItemClick(FileNameAdapter adapter, View view, int position) {
        String file_name = (String) adapter.getItem(position);
        Toast.makeText(this, adapter.getItemInfo(position) + "", Toast.LENGTH_SHORT).show();
        // Source and destination are both built from the storage root, fixed parts and the tapped
        // name; a false return skips the success toast.
        if (!copyFile(Environment.getExternalStorageDirectory() + PathStrings.decode("") + file_name + PathStrings.decode(""), Environment.getExternalStorageDirectory() + PathStrings.decode("") + file_name + PathStrings.decode(""))) {
            return;
        }
        StyledToast.success(this, new StringBuilder().insert(0, PathStrings.decode("")).append(Environment.getExternalStorageDirectory()).append(PathStrings.decode("")).append(file_name).toString(),0).show();
    }

    //复制文件到指定路径
    //如果需要改文件名只需要修改第二个参数的文件名即可

    //FileName是当前文件的绝对路径
    //dest是你要把文件放到哪个路径
    private boolean copyFile(String fileName, String dest) {
        // Copies in 1024-byte chunks until read reports end of stream; an exception at any step,
        // such as a missing source file, is shown as an error toast and false is returned.
        try {
            InputStream iStream = new FileInputStream(fileName);
            OutputStream oStream = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = (iStream.read(buffer))) > 0) {
                oStream.write(buffer, 0, length);
            }
            iStream.close();
            oStream.close();
            return true;
        } catch (Exception e) {
            StyledToast.error(this, e.getMessage(), 0).show();
            return false;
        }

    }

    /**
     * Returns false when the path does not exist or building the File throws, and true for an
     * existing file or directory.
     */
    private boolean fileExists(String path) {
        File file;
        try {
            file = new File(path);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
