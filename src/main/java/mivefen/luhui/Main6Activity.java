package mivefen.luhui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import java.io.File;
import java.util.Comparator;

import nico.styTool.R;

import unnamed.CacheDirUtils;
import unnamed.CacheFileNameGenerator;
import unnamed.DisplayOptions;
import unnamed.DisplayOptionsBuilder;
import unnamed.FileDiskCache;
import unnamed.HeroAdapter;
import unnamed.HeroIdComparator;
import unnamed.HeroListListener;
import unnamed.ImageLoaderManager;
import unnamed.LimitedMemoryCache;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.QueueOrder;
import unnamed.RoundedCornerDisplayer;
import unnamed.StringConstants2;
import unnamed.StringDecoder;
import unnamed.TimeoutImageDownloader;

public class Main6Activity extends AppCompatActivity
{

    public Comparator comparator = new HeroIdComparator(this);

    private ListView listView;
    private DisplayOptions listOptions;
    private ImageLoaderManager imageLoader;

    public static DisplayOptions getListOptions(Main6Activity act)
    {
        return act.listOptions;
    }

    public static ImageLoaderManager getImageLoader(Main6Activity act)
    {
        return act.imageLoader;
    }

    public static void initImageLoader(Context context)
    {
        File cacheDir = CacheDirUtils.getOwnCacheDir(context, StringDecoder.decode(new byte[]{}, ""));

        LoaderConfig config = new LoaderConfigBuilder(context).maxImageSize(480, 800)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyMultipleSizesInMemory()
                .fileNameGenerator(new CacheFileNameGenerator())
                .memoryCache(new LimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .processingOrder(QueueOrder.LIFO)
                .diskCache(new FileDiskCache(cacheDir))
                .imageDownloader(new TimeoutImageDownloader(context, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();

        ImageLoaderManager.getInstance().init(config);
    }

    private void fetchHeroes()
    {
        StringConstants2.heroes.clear();
        BmobQuery<Hero> q = new BmobQuery<>();
        q.findObjects(new HeroListListener(this));
    }

    public void setupList()
    {
        listOptions = new DisplayOptionsBuilder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedCornerDisplayer(20))
                .build();

        listView.setAdapter(new HeroAdapter(this));
    }

    public void bindViews()
    {
        listView = (ListView)findViewById(R.id.nm);
        imageLoader = ImageLoaderManager.getInstance();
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
