/*
 * Turns a list of AppInfoItem records into list rows, reusing recycled row views and keeping their
 * child views in an ItemViewHolder stored as the view tag. setApps must be called before rows are
 * requested; until then getCount reports zero, but getItem and getView would fail. Each bind shows
 * the item's icon, which is loaded from PackageManager once and then cached on the item. It
 * highlights the AppUtils.searchQuery match in blue and gives the row button a fresh
 * ItemClickListener bound to this adapter, the position and appName. setListener stores the
 * ItemSelectionListener2 in a package-visible field that such listeners can read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import nico.styTool.R;

public class AppListAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * Null until setApps is called; only getCount guards against null.
     */
    List<AppInfoItem> apps;
    PackageManager packageManager;
    ItemSelectionListener2 listener;

    public AppListAdapter(Context pContext) {
        inflater = LayoutInflater.from(pContext);
        packageManager = pContext.getPackageManager();
    }

    @Override
    public int getCount() {
        if (apps == null)
            return 0;
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pPosition, View pView, ViewGroup pParent) {
        ItemViewHolder holder;
        // Only a fresh inflation looks up child views; a recycled view already carries its holder
        // in its tag.
        if (pView == null) {
            pView = inflater.inflate(R.layout.f2, null);
            holder = new ItemViewHolder(this);
            holder.iconView = (ImageView) pView.findViewById(R.id.o5);
            holder.subtitleView = (TextView) pView.findViewById(R.id.wo);
            holder.titleView = (TextView) pView.findViewById(R.id.a5i);
            holder.summaryView = (TextView) pView.findViewById(R.id.uc);
            holder.actionButton = (Button) pView.findViewById(R.id.dd);
            pView.setTag(holder);
        } else {
            holder = (ItemViewHolder) pView.getTag();
        }

        AppInfoItem item = apps.get(pPosition);

        final String appName = item.appName;

        // Loading an icon is costly, so it is done once per item and kept on the item for later
        // binds.
        if (item.icon == null) {
            Drawable drawable = item.appInfo.loadIcon(packageManager);
            item.icon = drawable;
        }
        holder.iconView.setImageDrawable(item.icon);

        // AppUtils.searchQuery must be non-null here because it is lower-cased below.
        String searchTitle = AppUtils.searchQuery;
        String title = item.versionName;
        // The match ignores case, e.g. query "cam" against "Camera" gives index 0 and end 3, so
        // characters 0 to 2 are colored blue.
        int index = title.toLowerCase().indexOf(searchTitle.toLowerCase());
        if (index > -1) {
            int end = index + searchTitle.length();
            SpannableStringBuilder style = new SpannableStringBuilder(item.versionName);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
            style.setSpan(span, index, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.subtitleView.setText(style);
        } else {
            holder.subtitleView.setText(title);
        }
        // The packageName field holds PackageInfo.versionName, as filled in by
        // AppUtils.listInstalledApps, joined here with versionCode and decoded separators.
        String versionNumber = item.packageName + ByteStringDecoder.decode(new byte[]{}, "") + item.versionCode + ByteStringDecoder.decode(new byte[]{}, "");
        holder.titleView.setText(versionNumber);
        // label holds the formatted APK size, and dataSize holds the last update time, both set in
        // AppUtils.listInstalledApps.
        String installDate = item.label + ByteStringDecoder.decode(new byte[]{}, "") + AppUtils.formatDate(item.dataSize);
        holder.summaryView.setText(installDate);
        // A new listener is set on every bind so that a recycled button reports its current
        // position and appName.
        holder.actionButton.setOnClickListener(new ItemClickListener(this, pPosition, appName));

        return pView;
    }

    public void setApps(List<AppInfoItem> pApps) {
        this.apps = pApps;
    }

    public void setListener(ItemSelectionListener2 pListener) {
        this.listener = pListener;
    }
}
