/*
 * Screen that lists heroes from Bmob, with images loaded by Universal Image Loader. onCreate
 * configures the global ImageLoader, binds the list and fetches the singleton, then clears the
 * shared hero collection and starts an asynchronous query handled by HeroListListener. setupList
 * builds the display options before attaching HeroAdapter. The static getters expose the private
 * loader and options to code that is given this activity.
 */
package mivefen.luhui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Comparator;

import nico.styTool.R;

import unnamed.HeroAdapter;
import unnamed.HeroIdComparator;
import unnamed.HeroListListener;
import unnamed.StringConstants2;
import unnamed.StringDecoder;

public class Main6Activity extends AppCompatActivity
{

    public Comparator comparator = new HeroIdComparator(this);

    private ListView listView;
    private DisplayImageOptions listOptions;
    private ImageLoader imageLoader;

    /**
     * Returns null until setupList has run, since listOptions is only assigned there.
     */
    public static DisplayImageOptions getListOptions(Main6Activity act)
    {
        return act.listOptions;
    }

    public static ImageLoader getImageLoader(Main6Activity act)
    {
        return act.imageLoader;
    }

    /**
     * Must run before the ImageLoader singleton displays anything, because the library refuses to
     * work until init has been called.
     */
    public static void initImageLoader(Context context)
    {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, StringDecoder.decode(new byte[]{}, ""));

        // Memory-cached bitmaps are capped at 480x800 pixels and the LRU memory cache at 2 * 1024
        // * 1024 = 2,097,152 bytes. Three threads download in LIFO order, so the most recently
        // requested image loads first. The downloader waits 5,000 ms to connect and 30,000 ms to
        // read.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new LRULimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);
    }

    private void fetchHeroes()
    {
        // The collection is static and outlives this activity, so it is cleared first to keep
        // entries from an earlier run from sitting beside the new results.
        StringConstants2.heroes.clear();
        BmobQuery<Hero> q = new BmobQuery<>();
        q.findObjects(new HeroListListener(this));
    }

    public void setupList()
    {
        // Options are assigned before HeroAdapter is created, so getListOptions no longer returns
        // null once the adapter exists.
        listOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();

        listView.setAdapter(new HeroAdapter(this));
    }

    /**
     * Runs after initImageLoader in onCreate, so the singleton fetched here is already configured.
     */
    public void bindViews()
    {
        listView = (ListView)findViewById(R.id.nm);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bw);
        initImageLoader(this);
        bindViews();
        fetchHeroes();
    }
}
