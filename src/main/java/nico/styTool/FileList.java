package nico.styTool;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.FileItemClickListener;
import unnamed.FinishClickListener3;
import unnamed.StringDecoder;

/**
 * The picture picker of HCActivity: lists a folder (first the way up, then the folders, then the files
 * that fileFilter finds in their names). FileItemClickListener opens folders and, for a file, puts its
 * path in selectedPath and broadcasts actionName; the picker stays open for more picks until closed.
 * The lists are static so that HCActivity can read the folder before the picker opens (LoadRunnable);
 * checkedFiles / pendingFiles keep the lists of the folder above the one shown.
 */
public class FileList extends BaseActivity {

    public static String currentPath;
    public static String actionName;
    public static String fileFilter;
    public static String selectedPath;
    public static List<String> folderNames;
    public static List<String> fileNames;
    public static List<String> checkedFiles;
    public static List<String> pendingFiles;

    ListView listView;
    TextView pathText;

    /** Reads a folder into folderNames and fileNames; throws when it can't be read. */
    public static void scanDirectory(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            throw new IllegalArgumentException(path);
        }
        List<String> folders = new ArrayList<>();
        List<String> files = new ArrayList<>();
        Pattern filter = Pattern.compile(fileFilter == null ? "" : fileFilter, Pattern.CASE_INSENSITIVE);
        for (File child : children) {
            if (child.isDirectory()) {
                folders.add(child.getName());
            } else if (filter.matcher(child.getName()).find()) {
                files.add(child.getName());
            }
        }
        Collections.sort(folders, String.CASE_INSENSITIVE_ORDER);
        Collections.sort(files, String.CASE_INSENSITIVE_ORDER);
        // the way up, except at the top (as FileItemClickListener compares it)
        if (!path.equals(StringDecoder.decode(new byte[]{}, ""))) {
            folders.add(0, "..");
        }
        folderNames = folders;
        fileNames = files;
    }

    public void populateList() {
        pathText.setText(currentPath);
        List<String> names = new ArrayList<>(folderNames);
        names.addAll(fileNames);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_list);
        pathText = (TextView) findViewById(R.id.file_list_path);
        listView = (ListView) findViewById(R.id.file_list_items);
        listView.setOnItemClickListener(new FileItemClickListener(this));
        findViewById(R.id.file_list_close).setOnClickListener(new FinishClickListener3(this));
        if (currentPath == null) {
            currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (folderNames == null || fileNames == null) {
            scanDirectory(currentPath);
        }
        populateList();
    }
}
