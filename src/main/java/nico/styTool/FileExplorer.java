package nico.styTool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringDecoder;

/**
 * Picks a file: lists a folder (folders first, ".." goes up), opens a folder on a click and returns a
 * file's path to the caller (buff_ext.onActivityResult reads it under its extra key).
 */
public class FileExplorer extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String UP = "..";

    File folder;
    final List<String> names = new ArrayList<>();
    ArrayAdapter<String> adapter;
    TextView pathText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_explorer);
        pathText = (TextView) findViewById(R.id.file_explorer_path);
        ListView list = (ListView) findViewById(R.id.file_explorer_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        show(Environment.getExternalStorageDirectory());
    }

    void show(File dir) {
        folder = dir;
        pathText.setText(dir.getPath());
        names.clear();
        if (dir.getParentFile() != null) {
            names.add(UP);
        }
        List<String> folders = new ArrayList<>();
        List<String> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                (child.isDirectory() ? folders : files).add(child.getName() + (child.isDirectory() ? "/" : ""));
            }
        }
        String[] sortedFolders = folders.toArray(new String[0]);
        String[] sortedFiles = files.toArray(new String[0]);
        Arrays.sort(sortedFolders, String.CASE_INSENSITIVE_ORDER);
        Arrays.sort(sortedFiles, String.CASE_INSENSITIVE_ORDER);
        names.addAll(Arrays.asList(sortedFolders));
        names.addAll(Arrays.asList(sortedFiles));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = names.get(position);
        if (UP.equals(name)) {
            show(folder.getParentFile());
            return;
        }
        File picked = new File(folder, name);
        if (picked.isDirectory()) {
            show(picked);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(StringDecoder.decode(new byte[]{}, ""), picked.getPath()));
            finish();
        }
    }
}
