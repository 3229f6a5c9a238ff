/*
 * A toolbar screen with a TabLayout bound to a ViewPager showing one PostListFragment. onCreate
 * asks Bmob for one object by a decoded id, and the result goes to UpdateQueryListener. It then
 * builds the pages. setupPages also compares the hashCode of the first signing signature with a
 * fixed constant and calls readRemoteText when they differ. fragments and urls are exposed through
 * static getters.
 */
package nico.styTool;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import cn.bmob.v3.BmobQuery;

import dump.z.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.FragmentPagerAdapterBase;
import unnamed.NavigationClickListener;
import unnamed.PostListFragment;
import unnamed.StringDecoder;
import unnamed.UpdatePagerAdapter;
import unnamed.UpdateQueryListener;

public class Update extends BaseActivity {

    private ArrayList<BaseFragment> fragments;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    FragmentPagerAdapterBase pagerAdapter = new UpdatePagerAdapter(this, getSupportFragmentManager());

    /**
     * A one-element array built from StringDecoder, exposed through getUrls.
     */
    private String[] urls = new String[]{
            StringDecoder.decode(new byte[]{}, "")};
    private void queryUpdate() {
        BmobQuery query = new BmobQuery<>();
        // Fetches a single object by id; the reply is handled later by the listener.
        query.getObject(StringDecoder.decode(new byte[]{}, ""), new UpdateQueryListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.f);
        Toolbar toolbar = (Toolbar) findViewById(R.id.ww);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringDecoder.decode(new byte[]{}, ""));
        toolbar.setNavigationIcon(R.drawable.ei);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // The query starts before the pages are built.
        queryUpdate();
        tabLayout = (TabLayout) findViewById(R.id.w8);
        viewPager = (ViewPager) findViewById(R.id.a5l);
        setupPages();
    }
    // Reads the remote text line by line; the result is not used
    private void readRemoteText() {
        String s = StringDecoder.decode(new byte[]{}, "");
        try {
            URL url = new URL(s);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are each 60 000 ms, that is 60 seconds.
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(60000);

            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader read = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String str = read.readLine();
                // readLine returns null at the end of the stream, which ends the loop.
                if (str == null) break;
                stringBuilder.append(str);
            }

        } catch (IOException e) {
            // Covers a malformed URL, since MalformedURLException is an IOException.
            e.printStackTrace();
        }
    }

    private void setupPages() {
        String packageName = getPackageName();
        try {
            PackageInfo pm = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Compares only the first entry of the signatures array.
            int hashCode = pm.signatures[0].hashCode();
            if (hashCode != 312960342)
                readRemoteText();
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The list is rebuilt with a single page before the adapter is attached, even if the
        // package lookup failed.
        fragments = new ArrayList<>();
        fragments.add(new PostListFragment());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab titles are taken from the pager adapter.
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }
    public static ArrayList getFragments(Update update) {
        return update.fragments;
    }

    public static String[] getUrls(Update update) {
        return update.urls;
    }
}
