/*
 * Activity that lets the user pick image folders from external storage and browse their files in a
 * grid. onCreate binds the grid, bottom bar and two text views. When the external storage state
 * matches the expected decoded value, it shows a progress dialog and starts an ImageScanThread; it
 * also attaches a BottomBarClickListener to the bar. Helper classes read and write this activity's
 * state (folders, currentDir, imageCount, the dialog) through the static accessors at the end.
 * loadImages turns the chosen currentDir into a grid adapter, and the delete and create helpers
 * report their outcome with toasts.
 */
package nico.styTool;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dump.z.BaseActivity_;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.ImageListAdapter2;
import unnamed.ItemPopup;
import unnamed.BottomBarClickListener;
import unnamed.ChoseImgHelper;
import unnamed.ImageScanThread;
import unnamed.FolderSelectCallback;
import unnamed.ScanHandler;
import unnamed.DismissListener2;
import unnamed.FileEntry;

public class ChoseImg_styT extends BaseActivity_ {
    private GridView gridView;
    private RelativeLayout bottomBar;
    private TextView folderNameView, countText;
    private ProgressDialog progressDialog;
    /**
     * Shown in countText by loadImages; it is set from outside through setImageCount, so it holds
     * whatever the helpers stored, not the size of fileNames.
     */
    private int imageCount;
    /**
     * Starts empty and is exposed through getFolders; showFolderPopup hands this same list object
     * to the ItemPopup.
     */
    private List<FileEntry> folders = new ArrayList<>();
    /**
     * Null until a helper calls setCurrentDir; loadImages refuses to run while it is null.
     */
    private File currentDir;
    /**
     * Filled by loadImages from currentDir.list(), in whatever order File.list returns, and
     * replaceable through setFileNames.
     */
    private List<String> fileNames;
    private ImageListAdapter2 imageAdapter;
    private ItemPopup folderPopup;

    /**
     * Built in the field initializer, so it binds to the looper of the thread constructing the
     * activity; helpers reach it through getHandler.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new ScanHandler(this);


    /**
     * Deletes a directory tree depth first: files go through deleteFile, subdirectories recurse,
     * and the first child that survives stops the loop and ends in a failure toast instead of
     * removing the directory itself. A trailing separator is appended first, so "a/b" and "a/b/"
     * behave alike; a missing path or a plain file returns silently.
     */
    public void deleteDirectory(String fname) {
        if (!fname.endsWith(File.separator)) fname = fname + File.separator;
        File dirFile = new File(fname);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }
        File[] files = dirFile.listFiles();
        // listFiles gives null when the directory cannot be listed; a false flag then skips the
        // loop and goes straight to the failure toast.
        boolean flag = files != null;
        for (int i = 0; flag && i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else if (files[i].isDirectory()) {
                deleteDirectory(files[i].getAbsolutePath());
                // The recursive call returns nothing, so success is judged by whether the child
                // directory still exists afterwards.
                flag = !files[i].exists();
                if (!flag) break;
            }
        }
        if (!flag) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when every child was removed; the toast naming the path appears only if
        // this last delete succeeds, otherwise nothing is reported.
        if (dirFile.delete()) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, "") + fname + StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the Context method of the same name with a plain path delete: false for a missing
     * path or a directory, otherwise the result of File.delete.
     */
    @Override
    public boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }



    /**
     * Acts only when nothing exists at the path, so an existing file is left alone with no toast.
     * The boolean from createNewFile is not checked, so the first toast shows whenever no
     * exception was thrown; an exception's message is appended to the second toast.
     */
    public void createFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, "") + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * setupBottomBarClick dereferences bottomBar, so initViews must run before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fq);
        setTitle(StringDecoder.decode(new byte[]{}, ""));
        initViews();
        loadImageFolders();
        setupBottomBarClick();
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.lc);
        bottomBar = (RelativeLayout) findViewById(R.id.ld);
        folderNameView = (TextView) findViewById(R.id.lb);
        countText = (TextView) findViewById(R.id.la);
    }

    /**
     * When storage is not in the expected state, a toast is shown, no scan runs and progressDialog
     * stays null. Otherwise the dialog is created before the thread starts, so it already exists
     * when the thread can reach it through getProgressDialog.
     */
    private void loadImageFolders() {
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, ""))) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ProgressDialog.show(this, null, StringDecoder.decode(new byte[]{}, ""));
        new ImageScanThread(this).start();
    }

    private void setupBottomBarClick() {
        bottomBar.setOnClickListener(new BottomBarClickListener(this));
    }

    /**
     * Builds a fresh ItemPopup from the current folders list on every call and attaches the
     * dismiss and folder selection listeners; this method does not display it.
     */
    private void showFolderPopup() {
        folderPopup = new ItemPopup(this, folders);
        folderPopup.setOnDismissListener(new DismissListener2(this));
        folderPopup.setOnItemSelectedListener(new FolderSelectCallback(this));
    }


    /**
     * Lowers the whole window's alpha to 0.3; resetWindowAlpha undoes it by restoring 1.0, and
     * both are reached only through the static access methods.
     */
    private void dimWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
    }

    private void resetWindowAlpha() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }


    /**
     * Passes every entry name File.list returns, with no filtering here, plus the directory's
     * absolute path to a new ImageListAdapter2 that replaces any previous adapter. Because the
     * adapter is new, a new selection callback is attached each time.
     */
    @SuppressLint("")
    private void loadImages() {
        if (currentDir == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            return;
        }
        fileNames = Arrays.asList(currentDir.list());
        imageAdapter = new ImageListAdapter2(this, fileNames, currentDir.getAbsolutePath());
        gridView.setAdapter(imageAdapter);
        countText.setText(imageCount + "");
        folderNameView.setText(currentDir.getName());
        setupAdapterListener();
    }

    private void setupAdapterListener() {
        imageAdapter.setSelectionCallback(new ChoseImgHelper(this));
    }

    // Static accessors for the helper classes working on this activity
    public static TextView getCountText(ChoseImg_styT activity) {
        return activity.countText;
    }

    public static List getFolders(ChoseImg_styT activity) {
        return activity.folders;
    }

    public static void accessShowFolderPopup(ChoseImg_styT activity) {
        activity.showFolderPopup();
    }

    public static int getImageCount(ChoseImg_styT activity) {
        return activity.imageCount;
    }

    /**
     * Each setter returns the value it stores, so a caller can assign and use it in one
     * expression.
     */
    public static int setImageCount(ChoseImg_styT activity, int imageCount) {
        activity.imageCount = imageCount;
        return imageCount;
    }

    public static ProgressDialog getProgressDialog(ChoseImg_styT activity) {
        return activity.progressDialog;
    }

    public static Handler getHandler(ChoseImg_styT activity) {
        return activity.handler;
    }

    public static GridView getGridView(ChoseImg_styT activity) {
        return activity.gridView;
    }

    public static RelativeLayout getBottomBar(ChoseImg_styT activity) {
        return activity.bottomBar;
    }

    public static TextView getFolderNameView(ChoseImg_styT activity) {
        return activity.folderNameView;
    }

    public static File getCurrentDir(ChoseImg_styT activity) {
        return activity.currentDir;
    }

    public static File setCurrentDir(ChoseImg_styT activity, File currentDir) {
        activity.currentDir = currentDir;
        return currentDir;
    }

    public static List getFileNames(ChoseImg_styT activity) {
        return activity.fileNames;
    }

    public static List setFileNames(ChoseImg_styT activity, List fileNames) {
        activity.fileNames = fileNames;
        return fileNames;
    }

    public static ImageListAdapter2 getImageAdapter(ChoseImg_styT activity) {
        return activity.imageAdapter;
    }

    public static ImageListAdapter2 setImageAdapter(ChoseImg_styT activity, ImageListAdapter2 imageAdapter) {
        activity.imageAdapter = imageAdapter;
        return imageAdapter;
    }

    public static ItemPopup getFolderPopup(ChoseImg_styT activity) {
        return activity.folderPopup;
    }

    public static void accessLoadImages(ChoseImg_styT activity) {
        activity.loadImages();
    }

    public static void accessDimWindow(ChoseImg_styT activity) {
        activity.dimWindow();
    }

    public static void accessResetWindowAlpha(ChoseImg_styT activity) {
        activity.resetWindowAlpha();
    }

    public static void accessSetupAdapterListener(ChoseImg_styT activity) {
        activity.setupAdapterListener();
    }
}
