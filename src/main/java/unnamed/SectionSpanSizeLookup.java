/*
 * Grid span lookup that makes each section header fill a whole row while every other position
 * takes one column.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

/** 为网格显示其内部自适应特定列 */
public class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private SectionedAdapter<?, ?> adapter;
    private GridLayoutManager layoutManager;

    /**
     * @param adapter 适配器，会用来判断当前的位置是否需为 header
     * @param layoutManager 给 header 返回一个填满所有列的值
     */
    public SectionSpanSizeLookup(
								 SectionedAdapter<?, ?> adapter, 
								 GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 3, a header returns 3 and sits alone in its row, and the next item
        // starts a new row.
        if (adapter.isHeader(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
