/*
 * Abstract RecyclerView adapter that lays out sections, each as one header position followed by
 * that section's items. rebuildIndex turns the subclass's section and item counts into maps from
 * adapter position to view type, section and index within the section, which getItemViewType,
 * onBindViewHolder and isHeader then read. The index is built when the adapter attaches to a
 * RecyclerView and rebuilt by SectionDataObserver on data changes, so subclasses must report count
 * changes through the usual notify calls. For a GridLayoutManager, the constructor installs a
 * SectionSpanSizeLookup.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 实现支持分组的列表适配器，每组以一个 header 开头
 */
public abstract class SectionedAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
											 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
    private int itemCount = 0; /** 根据 adapter 自动计算 */
    /**
     * View type per position: -1 marks a header and -2 an item.
     */
    private Map<Integer, Integer> itemTypes;
    private Map<Integer, Integer> sectionOf;
    /**
     * Only item positions get an entry; header positions are absent.
     */
    private Map<Integer, Integer> itemIndexInSection;

    private int computeItemCount() {
        int itemCount = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // Sections holding 2 and 3 items give 1+2+1+3 = 7 positions.
            itemCount += 1;                       //for the header
            itemCount += getItemCountInSection(section);  //for items
        }
        return itemCount;
    }

    private int itemTypeAt(int position) {
        return itemTypes.get(position);
    }

    public SectionedAdapter(RecyclerView.LayoutManager host){
	/** 网格体需要设置网络的列宽的回调 */
	if(host != null && host instanceof GridLayoutManager){
	    GridLayoutManager layoutManager=(GridLayoutManager) host;
	    layoutManager.setSpanSizeLookup(
                new SectionSpanSizeLookup(this, layoutManager));
        }
	/** 添加数据改变后的观察者 */
	registerAdapterDataObserver(new SectionDataObserver(this));
    }

    
    final void rebuildIndex() {
        itemTypes = new HashMap<>();
        sectionOf = new HashMap<>();
        itemIndexInSection = new HashMap<>();

        itemCount = computeItemCount();

        int position = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // For counts 2 and 3, headers land at 0 and 3, positions 1-2 are section 0 indices
            // 0-1, and positions 4-6 are section 1 indices 0-2.
            itemTypes.put(position, -1); // header
            sectionOf.put(position, section);
            position++;
            for (int index = 0; index < getItemCountInSection(section); index++) {
                itemTypes.put(position, -2); // item
                sectionOf.put(position, section);
                itemIndexInSection.put(position, index);
                position++;
            }
        }
    }

    // SECTIONS -----

    /**
     * 返回不同的包含多种数据组, 类似QQ的 "我的好友" 里面有 "已登录" 和 "已登录"
     */
    protected abstract int getSectionCount();

    /**返回该节点下的所有数据项目**/
    protected abstract int getItemCountInSection(int section);

    protected abstract H createHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindHeaderViewHolder(H holder, int section);

    protected abstract void bindItemViewHolder(VH holder, int section, int position);




    /**
     * 判断该位置是否为 header
     */
    public boolean isHeader(int position) {
        return itemTypes.get(position) == -1;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypeAt(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the index before the first layout, because itemCount stays 0 and the maps stay
        // null until rebuildIndex runs.
        rebuildIndex();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (itemTypeAt(position) == -1) {
            bindHeaderViewHolder((H) holder, sectionOf.get(position));
        } else{
            bindItemViewHolder(
                (VH) holder, sectionOf.get(position), itemIndexInSection.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers get viewType -1 from getItemViewType, and every other type goes to
        // createItemViewHolder.
        if (viewType == -1) {
            return createHeaderViewHolder(parent, viewType);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

}
