package com.bilibili.magicasakurademo;

import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import android.support.v7.widget.RecyclerView;

import unnamed.ScrollHelper;
import unnamed.SimpleMap;

/**
 * Vertical layout where the item scrolling past the top shrinks and fades in place. The rect of
 * every item is computed up front in content coordinates, and scrollOffset maps those rects to the
 * screen.
 */
public final class VegaLayoutManager extends RecyclerView.LayoutManager {
    // 滚动偏移量，每次滚动前，增加dy
    private int scrollOffset = 0;
    // Adapter中对应每个item的Rect, 这些item对应的view可能并不存在layout中
    private final SparseArray<Rect> itemRects = new SparseArray<>();
    // Adapter中的item对应的view是否被添加到RecyclerView中
    private final SparseBooleanArray itemAttached = new SparseBooleanArray();
    // getItemType 和 view高度的对应关系， 相同 Type走缓存
    private final SimpleMap<Integer, Integer> viewTypeHeights = new SimpleMap<>();
    // 是否处于拖动状态
    private boolean dragging = false;
    // 最新的垂直偏移量
    private int lastDy = 0;
    // 最大的滚动偏移量
    private int maxScroll = -1;
    private RecyclerView.Adapter adapter;
    private RecyclerView.Recycler recycler;

    {
        setAutoMeasureEnabled(true);
    }

    /**
     * 计算滚动过程中View的坐标
     */
    private void updateVisibleItems() {
        final int childCount = getChildCount();
        final int itemCount = getItemCount();
        Rect viewPort = new Rect(0, scrollOffset, getWidth(), scrollOffset + getHeight());
        int firstVisible = -1, lastVisible = -1;

        for (int i = childCount - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child == null) continue;

            int adapterPosition = getPosition(child);

            // 不在可视区域
            if (!Rect.intersects(viewPort, itemRects.get(adapterPosition))) {
                removeAndRecycleView(child, recycler);
                itemAttached.put(adapterPosition, false);
            } else {
                if (lastVisible < 0) lastVisible = adapterPosition;
                if (firstVisible < 0) firstVisible = adapterPosition;
                else firstVisible = Math.min(firstVisible, adapterPosition);

                // 更新view的位置信息
                applyItemTransform(child, itemRects.get(adapterPosition));
            }
        }

        if (lastVisible < 0) {
            fillVisibleItems(recycler);
            return;
        }

        // 往前复用view,直到超出可见区域或遇到已添加的view
        if (firstVisible > 0)
            for (int pos = firstVisible - 1; pos >= 0; pos--) {
                // Stops at the first item that is already attached, so no position ever gets two
                // views.
                if (!Rect.intersects(viewPort, itemRects.get(pos)) || itemAttached.get(pos))
                    break;
                attachItem(pos, true);
            }

        // 往后复用view,直到超出可见区域或遇到已添加的view
        for (int pos = lastVisible + 1; pos < itemCount; pos++) {
            if (!Rect.intersects(viewPort, itemRects.get(pos)) || itemAttached.get(pos))
                break;
            attachItem(pos, false);
        }
    }

    /**
     * 计算每个矩形位置
     */
    private void layoutAllItems() {
        itemRects.clear();
        itemAttached.clear();

        int offsetY = getPaddingTop();
        final int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            int viewType = adapter.getItemViewType(i);

            int viewHeight;
            // One view is measured per view type and its height is reused for every item of that
            // type. Items of the same type must therefore share a height.
            if (!viewTypeHeights.containsKey(viewType)) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                viewHeight = getDecoratedMeasuredHeight(view);
                viewTypeHeights.put(viewType, viewHeight);
            } else {
                // 相同类型复用高度
                viewHeight = viewTypeHeights.get(viewType);
            }

            Rect rect = new Rect();
            rect.left = getPaddingLeft();
            rect.top = offsetY;
            // The width is read at this point, so the rects must be rebuilt whenever the width
            // changes.
            rect.right = getWidth() - getPaddingRight();
            rect.bottom = rect.top + viewHeight;
            itemRects.put(i, rect);
            itemAttached.put(i, false);

            offsetY += viewHeight;
        }

        // An empty adapter sets 0 directly, because computeMaxScroll reads the last rect.
        if (itemCount == 0) {
            maxScroll = 0;
        } else {
            computeMaxScroll();
        }
    }

    /**
     * 绘制一屏幕的View
     */
    private void fillVisibleItems(RecyclerView.Recycler recycler) {
        final int itemCount = getItemCount();
        Rect viewPort = new Rect(0, scrollOffset, getWidth(), scrollOffset + getHeight());
        for (int i = 0; i < itemCount; i++) {
            Rect rect = itemRects.get(i);
            if (Rect.intersects(viewPort, rect)) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                applyItemTransform(view, itemRects.get(i));
                itemAttached.put(i, true);

                view.setPivotY(0);
                view.setPivotX(view.getMeasuredWidth() / 2);
                if (rect.top - scrollOffset > getHeight()) break;
            }
        }
    }

    /**
     * 添加一个View
     *
     * @param pos item的位置
     * @param firstItem 是否添加到最前面
     */
    private void attachItem(int pos, boolean firstItem) {
        View view = recycler.getViewForPosition(pos);
        measureChildWithMargins(view, 0, 0);

        view.setPivotY(0);
        view.setPivotX(view.getMeasuredWidth() / 2);
        // Index 0 puts the view first among the children, keeping child order equal to adapter
        // order.
        if (firstItem) addView(view, 0);
        else addView(view);

        applyItemTransform(view, itemRects.get(pos));
        itemAttached.put(pos, true);
    }

    /**
     * 设置每个View的坐标转换
     *
     * @param view 要布局的view
     * @param bounds item的矩形
     */
    private void applyItemTransform(View view, Rect bounds) {
        int top, bottom;
        int itemOffsetY = scrollOffset - bounds.top, itemHeight = bounds.bottom - bounds.top;
        // Only an item whose top has passed above the viewport, but not its bottom, is
        // transformed. It stays pinned at top 0 while it shrinks. For example, with height 200 and
        // 100 past, p = 0.5, the scale is about 0.917 and alpha is 0.75.
        if (itemHeight > itemOffsetY && itemOffsetY > 0) {
            float offsetPercent = itemOffsetY / (float) itemHeight;
            float scale = 1 - ((offsetPercent * offsetPercent) / 3);
            float alpha = 1 - (offsetPercent * offsetPercent);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(alpha);
            top = 0;
            bottom = itemHeight;
        } else {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);
            top = bounds.top - scrollOffset;
            bottom = bounds.bottom - scrollOffset;
        }
        layoutDecoratedWithMargins(view, bounds.left, top, bounds.right, bottom);
    }

    /**
     * 最大可滚动的距离
     */
    private void computeMaxScroll() {
        // 所有Item的高度超过屏幕的高度，最大距离 = 最后一个item的底部，否则为0
        maxScroll = itemRects.get(itemRects.size() - 1).bottom - getHeight();

        if (maxScroll < 0) {
            maxScroll = 0;
            return;
        }

        // The limit is then extended so the trailing items can reach the top. Example: height 1000
        // and ten items of 300 give a base limit of 2000. The walk stops at the 7th from the start
        // with a tail of 900, so the limit becomes 2100 and leaves 100 px empty below.
        int offset = 0;

        for (int i = getItemCount() - 1; i >= 0; i--) {
            Rect rect = itemRects.get(i);
            offset = offset + (rect.bottom - rect.top);

            // 找到footer底部和RecyclerView一样
            if (offset > getHeight()) {
                maxScroll = maxScroll + (getHeight() - (offset - (rect.bottom - rect.top)));
                break;
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        this.adapter = newAdapter;
        viewTypeHeights.clear();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.recycler = recycler;
        if (state.isPreLayout()) return;

        layoutAllItems();
        scrollOffset = Math.min(scrollOffset, maxScroll);
        // 清除View,重新添加
        detachAndScrapAttachedViews(recycler);
        fillVisibleItems(recycler);
    }

    /**
     * 垂直滚动
     *
     * @param dy 滚动距离
     * @param recycler Recycler
     * @param state State
     * @return 实际滚动的距离
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps scrollOffset to 0..maxScroll and returns the applied amount. Example: offset 50
        // with dy -80 returns -50.
        if (getItemCount() == 0 || dy == 0) return 0;

        int willScroll = dy;
        int min = 0;
        int max = maxScroll;

        if (dy + scrollOffset < min) {
            willScroll = -scrollOffset;
        } else if (dy + scrollOffset > max) {
            willScroll = max - scrollOffset;
        }

        scrollOffset += willScroll;

        // Keeps the requested delta, not the clamped one. Its sign picks the snap direction after
        // a drag.
        lastDy = dy;

        if (!state.isPreLayout() && getChildCount() > 0) {
            updateVisibleItems();
        }
        return willScroll;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        ScrollHelper smoothScroller = new ScrollHelper();
        smoothScroller.attachTo(view);
    }

    public View getFirstChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragging = true;
        }
        super.onScrollStateChanged(state);
    }

    /**
     * 拖动结束后，计算对齐到item顶部需要滚动的距离
     *
     * @return 需要滚动的距离，未拖动时为0
     */
    public int computeVerticalScrollOffset() {
        // Gives a non-zero answer at most once per drag, because the flag is cleared here.
        if (!dragging) return 0;
        dragging = false;

        Rect rvScreenRect = new Rect(0, scrollOffset, getWidth(), scrollOffset + getHeight());
        int adapterItemCount = getItemCount();
        for (int i = 0; i < adapterItemCount; i++) {
            Rect rect = itemRects.get(i);
            // Items are tested in adapter order, so the first hit is the topmost visible item.
            if (rvScreenRect.intersect(rect)) {
                int top;
                // 向上滑动时对齐到下一个item
                if (lastDy > 0 && i < --adapterItemCount) {
                    top = itemRects.get(i + 1).top;
                } else {
                    top = rect.top;
                }
                return top - rvScreenRect.top;
            }
        }
        return 0;
    }
}
