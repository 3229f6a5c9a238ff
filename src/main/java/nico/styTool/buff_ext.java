/*
 * Lists installed apps as AppInfoItem rows with search, three sort modes and a count and
 * total-size summary, and offers buttons to pick and install a package file. Loading runs on
 * LoadThread or ParseThread while a progress dialog is shown. Public fields such as items,
 * progressDialog and handler are open to the helper classes that are built with this activity.
 * sortMode picks a comparator, and sortItems sorts items in place, reloads the adapter and
 * refreshes the summary. A file path chosen in FileExplorer arrives through onActivityResult into
 * selectedFilePath, and both install buttons then use it.
 */
package nico.styTool;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import dump.z.BaseActivity_;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInfoItem;
import unnamed.AppListAdapter;
import unnamed.AppUtils;
import unnamed.BuffClickListener;
import unnamed.ClosingSearchListener;
import unnamed.CountComparator;
import unnamed.ItemSelectionListener2;
import unnamed.LoadThread;
import unnamed.NameCollatorComparator;
import unnamed.ParseThread;
import unnamed.RefreshHandler;
import unnamed.SearchQueryListener;
import unnamed.StringDecoder;
import unnamed.ValueComparator;
import unnamed.VerifyRunnable;

public class buff_ext extends BaseActivity_ implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ItemSelectionListener2 {
    TextView pathText;
    public String selectedFilePath;
//用于加载界面的旋转圈
    public ProgressDialog progressDialog;
    /**
     * Sorted in place by sortItems and summed by totalSizeText; onCreate gives it to the adapter
     * before any scan has run.
     */
    public List<AppInfoItem> items;
    public List<AppInfoItem> filteredItems = new ArrayList();
    public AppListAdapter adapter;
    ListView listView;
    TextView headerTitle;
    TextView countText;
    TextView sizeText;
    ImageView iconImage;
    MenuItem searchItem;
    public SearchView searchView;
    //排序方向，每次排序后取反
    public int sortOrder = 1;
    /**
     * 0 selects nameComparator, 1 selects defaultComparator and 2 selects sizeComparator; it
     * starts at 1.
     */
    int sortMode = 1;
    /**
     * Assigned only inside sortItems from sortMode, so it is null until the first sort.
     */
    Comparator<AppInfoItem> currentComparator = null;
    Comparator<AppInfoItem> defaultComparator = new ValueComparator(this);
    Comparator<AppInfoItem> sizeComparator = new CountComparator(this);
    Comparator<AppInfoItem> nameComparator = new NameCollatorComparator(this);
    /**
     * Created in a field initializer on the main thread, so it is tied to the UI thread's looper.
     */
    public Handler handler = new RefreshHandler(this);

    /**
     * Picks a comparator by sortMode and sorts the shared list in place, then gives the same list
     * back to the adapter and redraws. For example, sortMode 2 sorts with sizeComparator, and
     * refreshCounts then updates the summary.
     */
    private void sortItems() {
        if (sortMode == 0) {
            currentComparator = nameComparator;
        }
        if (sortMode == 1) {
            currentComparator = defaultComparator;
        }
        if (sortMode == 2) {
            currentComparator = sizeComparator;
        }
        Collections.sort(items, currentComparator);
        this.adapter.setApps(items);
        this.adapter.notifyDataSetChanged();
        refreshCounts();
    }

    public static void sortItemsOf(buff_ext buff_extVar) {
        buff_extVar.sortItems();
    }

    /**
     * Adds up installSize as a long, then formats it as a float; for example rows of 1,500,000 and
     * 2,500,000 give 4,000,000, and an empty list gives 0.
     */
    private String totalSizeText() {
        Iterator it = items.iterator();
        long count = 0;
        while (it.hasNext()) {
            count += ((AppInfoItem) it.next()).installSize;
        }
        return AppUtils.formatSize((float) count);
    }

    /**
     * The worker thread is started first and the dialog is shown right after on the UI thread.
     */
    private void startPathScan(String path) {
        new ParseThread(this, path).start();
        showProgress();
    }

    public static void scanAppsOf(buff_ext buff_extVar) {
        buff_extVar.scanApps();
    }

    public static void startPathScanOf(buff_ext buff_extVar, String str) {
        buff_extVar.startPathScan(str);
    }

    private void scanApps() {
        //开启Thread
        new LoadThread(this).start();
        showProgress();
    }

    private void refreshCounts() {
        int i = this.sortOrder;
        this.countText.setText(StringDecoder.decode(new byte[]{}, "") + items.size());
        this.sizeText.setText(StringDecoder.decode(new byte[]{}, "") + totalSizeText());
    }

    /**
     * Sorts first and then flips sortOrder, so 1 becomes -1 and that new direction is what the
     * next sort sees.
     */
    public void clickImg(View view) {
        sortItems();
        sortOrder *= -1;
    }

    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        // Style 0 is ProgressDialog.STYLE_SPINNER. A new dialog is made on each call and replaces
        // the one held in the field.
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage(StringDecoder.decode(new byte[]{}, ""));
        progressDialog.show();
    }

    @Override
    public void onItemSelected(int mode, String filePath) {
        // The mode argument is ignored, and request code 0 matches the only code that
        // onActivityResult handles.
        AppUtils.openUrlForResult(this, filePath, 0);
    }

    public boolean hasInstaller() {
        try {
            // The result is true if either of two fixed paths exists; any exception, such as a
            // SecurityException, counts as false.
            return new File(StringDecoder.decode(new byte[]{}, "")).exists() || new File(StringDecoder.decode(new byte[]{}, "")).exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 接收文件选择器返回的路径
     *
     * @param requestCode 请求码
     * @param resultCode 返回码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick or any other request code leaves the earlier selectedFilePath
        // unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            selectedFilePath = intent.getStringExtra(StringDecoder.decode(new byte[]{}, ""));
            pathText.setText(selectedFilePath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        pathText = (TextView) findViewById(R.id.bn);
        // Resets the shared static search query so that a search from an earlier visit does not
        // carry into this list.
        AppUtils.searchQuery = "";
        listView = (ListView) findViewById(R.id.oe);
        adapter = new AppListAdapter(this);
        adapter.setApps(items);
        adapter.setListener(this);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        headerTitle = (TextView) findViewById(R.id.uj);
        countText = (TextView) findViewById(R.id.ha);
        sizeText = (TextView) findViewById(R.id.uc);
        iconImage = (ImageView) findViewById(R.id.mz);
        // Runs last, after the adapter and summary views exist, because the scan results are shown
        // in them.
        scanApps();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d, menu);
        searchItem = menu.findItem(R.id.tm);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(StringDecoder.decode(new byte[]{}, ""));
        // Closing, opening and typing in the search view are each handled by a separate helper
        // built with this activity.
        searchView.setOnCloseListener(new ClosingSearchListener(this));
        searchView.setOnSearchClickListener(new BuffClickListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    public void onForwardToAccessibility(View view) {
        startActivity(new Intent(StringDecoder.decode(new byte[]{}, "")));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Launches the app named by the clicked row's appName.
        AppUtils.launchApp(this, ((AppInfoItem) adapterView.getItemAtPosition(i)).appName);
    }

    @Override //AdapterView.OnItemLongClickListener
    public  boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
        AppInfoItem info = (AppInfoItem)parent.getItemAtPosition(position);
        Intent appDetail = new Intent(StringDecoder.decode(new byte[]{}, ""));
        appDetail.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
        appDetail.setData(Uri.parse(StringDecoder.decode(new byte[]{}, "") + info.appName));
        startActivity(appDetail);
        return  true;
    }

    /**
     * un sets mode 0, uk sets mode 1 and uo sets mode 2. ur sorts once here with the current mode,
     * and any other id keeps the current mode. After that, every item sorts again and flips
     * sortOrder.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    int i;
        int id = item.getItemId();
        if (id == R.id.un) {
            i = 0;
            sortMode = i;
        } else if (id == R.id.uk) {
            i = 1;
            sortMode = i;
        } else if (id != R.id.uo) {
            if (id == R.id.ur) {
                sortItems();
            }
        } else {
            i = 2;
            sortMode = i;
        }
        sortItems();
        sortOrder *= -1;
        return super.onOptionsItemSelected(item);
    }

    public void onSilentInstall(View view) {
        // Without the installer paths it shows a toast and stops before touching the selected
        // file.
        if (!hasInstaller()) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or empty path opens FileExplorer with request code 0; the chosen path arrives in
        // onActivityResult, and a second tap then starts the check.
        if (TextUtils.isEmpty(this.selectedFilePath)) {
            Intent intent = new Intent(this, FileExplorer.class);
            startActivityForResult(intent, 0);
        } else {
            Button button = (Button) view;
            button.setText(StringDecoder.decode(new byte[]{}, ""));
            // VerifyRunnable runs on its own thread with the button, so the UI stays responsive
            // during the check.
            new Thread(new VerifyRunnable(this, button)).start();
        }
    }

    public void onSmartInstall(View view) {
        // An empty or null path does nothing.
        if (TextUtils.isEmpty(this.selectedFilePath)) {
        } else {
            Uri fromFile = Uri.fromFile(new File(this.selectedFilePath));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
            intent.setDataAndType(fromFile, StringDecoder.decode(new byte[]{}, ""));
            startActivity(intent);
        }
    }
}
