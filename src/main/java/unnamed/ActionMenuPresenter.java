/*
 * Decides which visible menu items become action buttons in an ActionMenuView and which go to an
 * overflow popup, and manages the overflow button and the submenu popups. attach reads the limits
 * from ActionBarConfig and subtracts the overflow button's width. isActive then sets each item's
 * action-button flag against the count and width limits. setEnabled adds or removes the overflow
 * button to match the items left over. The popup state lives in pendingOpener, overflowPopup,
 * subMenuPopup and openSubMenuId, and dismissPopups closes both kinds of popup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ActionMenuPresenter extends MenuItemAdapter2
        implements BooleanListener {
    /**
     * While false, attach loads maxItems from the config.
     */
    private boolean maxItemsSet;

    /**
     * When true, isActive drops the action limit to zero if any visible item has an expanded
     * action view.
     */
    private boolean expandedActionViewsExclusive;

    /**
     * Created in attach or setEnabled. removeItemView never removes it.
     */
    OverflowButton overflowButton;

    /**
     * Whether room is kept for an overflow button. It comes from setReserveOverflow or, failing
     * that, from the config in attach.
     */
    private boolean reserveOverflow;

    /**
     * Set by setReserveOverflow so that attach keeps the caller's choice over the config value.
     */
    private boolean reserveOverflowSet;

    /**
     * Total width budget from the config. widthLimit is this value minus the overflow button's
     * width.
     */
    private int maxItems;

    /**
     * 56 dp converted to pixels in attach. It is the base cell width when useCellSize is on.
     */
    private int minCellSize;

    /**
     * Icon given to setOverflowIcon before the button existed. attach applies it when it creates
     * the button, then clears it.
     */
    private Drawable overflowIcon;

    private boolean pendingOverflowIcon;

    private boolean useCellSize;

    /**
     * Scratch map reused by isActive to mark group ids that already hold an action slot. It is
     * cleared at the start of each pass.
     */
    private final SparseBooleanArray openGroupIds = new SparseBooleanArray();

    /**
     * Runnable posted to the menu view to show the overflow popup. Non-null means a show is
     * queued, and dismissPopupMenus cancels it.
     */
    DelayedMenuOpener pendingOpener;

    /**
     * Created lazily in bindItemView and shared by every action item view.
     */
    private MenuViewFactory popupCallback;

    /**
     * Passed to every OverflowMenuPopup through setCallback.
     */
    final NavItemListener overflowCallback = new NavItemListener(
            this);

    /**
     * The first view produced during isActive, handed back to getView as the convertView on later
     * calls. attach resets it to null.
     */
    private View lastItemView;

    /**
     * Width left for action items once the overflow button is reserved. It is set in attach and
     * copied locally by isActive.
     */
    private int widthLimit;

    /**
     * Maximum number of action buttons.
     */
    private int itemLimit;

    /**
     * While false, attach and onConfigurationChanged refresh itemLimit from the config.
     */
    private boolean itemLimitSet;

    /**
     * Item id of the submenu whose popup is open, or 0. saveState stores it, and restoreState
     * reopens the submenu only when it is above 0.
     */
    int openSubMenuId;

    /**
     * Cleared by OverflowMenuPopup.onDismiss. isOverflowMenuShowing checks overflowPopup.
     */
    OverflowMenuPopup subMenuPopup;
    OverflowMenuPopup2 overflowPopup;

    public ActionMenuPresenter(Context context) {
        // Uses the action menu layout for the menu view and the action item layout for each item.
        super(context, AppLayouts.abc_action_menu_layout, AppLayouts.abc_action_menu_item_layout);
    }

    /**
     * Scans the menu view's children for the ItemCallback bound to this exact item, comparing by
     * identity. It returns null when there is no menu view or no match, and accept then gives up.
     */
    private View findItemView(MenuItem itemToFind) {
        ViewGroup parent = (ViewGroup) menuView;
        if (parent == null) {
            return null;
        }

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof ItemCallback &&
                    ((ItemCallback) child).getItemData() == itemToFind) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onToggle(boolean enable) {
        // When enabled, calls the superclass accept with no submenu; otherwise closes the menu, if
        // there is one, passing false.
        if (enable) {
            super.accept(null);
        } else if (menu != null) {
            menu.close(false);
        }
    }

    public boolean showOverflowMenu() {
        // Queues the popup only when overflow is reserved, nothing is shown or queued, a menu and
        // menu view exist, and there are non-action items. View.post runs the opener later on the
        // view's thread. The method returns whether it queued.
        if (reserveOverflow && !isOverflowMenuShowing() && menu != null &&
                menuView != null && pendingOpener == null && !menu.getNonActionItems()
                .isEmpty()) {
            OverflowMenuPopup2 popup = new OverflowMenuPopup2(
                    this, menuContext, menu, overflowButton, true);
            pendingOpener = new DelayedMenuOpener(this, popup);
            ((View) menuView).post(pendingOpener);
            super.accept(null);
            return true;
        }
        return false;
    }

    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }

    public boolean hasPendingOverflow() {
        // Counts a queued show as well as a popup already on screen.
        return pendingOpener != null || isOverflowMenuShowing();
    }

    public Drawable getOverflowIcon() {
        // Prefers the live button's drawable. Before the button exists it returns the stored icon,
        // or null if none was stored.
        if (overflowButton != null) {
            return overflowButton.getDrawable();
        }
        if (pendingOverflowIcon) {
            return overflowIcon;
        }
        return null;
    }

    @Override
    public Parcelable saveState() {
        // Only the open submenu id is saved; restoreState uses it to reopen that submenu.
        SavedMenuState state = new SavedMenuState();
        state.openSubMenuId = openSubMenuId;
        return state;
    }

    @Override
    public View getView(CheckableMenuItem item, View convertView, ViewGroup parent) {
        View actionView = item.getActionView();
        // Uses the item's own action view unless it has none or the view is collapsible, in which
        // case the superclass builds the item view.
        if (actionView == null || item.hasCollapsibleActionView()) {
            actionView = super.getView(item, convertView, parent);
        }
        // The view is GONE while the item's action view is expanded.
        actionView.setVisibility(item.isActionViewExpanded()
                ? View.GONE : View.VISIBLE);
        ActionMenuView menuParent = (ActionMenuView) parent;
        ViewGroup.LayoutParams lp = actionView.getLayoutParams();
        // Params the ActionMenuView rejects are replaced with menuParent.o(lp).
        if (!menuParent.checkLayoutParams(lp)) {
            actionView.setLayoutParams(menuParent.o(lp));
        }
        return actionView;
    }

    @Override
    public ResultCallback4 createMenuView(ViewGroup root) {
        ResultCallback4 oldMenuView = menuView;
        ResultCallback4 result = super.createMenuView(root);
        // setPresenter runs only when the superclass returned a different view, so a view that was
        // already linked is not linked again.
        if (oldMenuView != result) {
            ((ActionMenuView) result).setPresenter(this);
        }
        return result;
    }

    @Override
    public void attach(Context context, MenuBuilder menu) {
        super.attach(context, menu);

        final Resources res = context.getResources();

        final ActionBarConfig config = ActionBarConfig.get(context);
        // Values set explicitly through the setters stay as they are; otherwise the config
        // supplies the defaults.
        if (!reserveOverflowSet) {
            reserveOverflow = config.showsOverflowMenuButton();
        }
        if (!maxItemsSet) {
            maxItems = config.getEmbeddedMenuWidthLimit();
        }
        if (!itemLimitSet) {
            itemLimit = config.getMaxActionButtons();
        }
        // widthLimit is maxItems minus the overflow button's width. For example, a 400 px budget
        // and a 48 px button leave 352.
        int width = maxItems;
        if (reserveOverflow) {
            if (overflowButton == null) {
                overflowButton = new OverflowButton(this, systemContext);
                if (pendingOverflowIcon) {
                    overflowButton.setImageDrawable(overflowIcon);
                    overflowIcon = null;
                    pendingOverflowIcon = false;
                }
                // Measured once with an unspecified size so that its natural width is known before
                // any layout.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                overflowButton.measure(spec, spec);
            }
            width -= overflowButton.getMeasuredWidth();
        } else {
            // Without reserved overflow the button is dropped, and the whole budget goes to action
            // items.
            overflowButton = null;
        }
        widthLimit = width;
        // At density 3.0 this gives 168 px.
        minCellSize = (int) (56 * res.getDisplayMetrics().density);
        lastItemView = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Refreshes the button count unless it was set explicitly, then reports the items as
        // changed with true.
        if (!itemLimitSet) {
            itemLimit = ActionBarConfig.get(menuContext).getMaxActionButtons();
        }
        if (menu != null) {
            menu.onItemsChanged(true);
        }
    }

    public void setOverflowIcon(Drawable icon) {
        // Applies the icon at once when the button exists; otherwise stores it for attach to apply
        // when it creates the button.
        if (overflowButton != null) {
            overflowButton.setImageDrawable(icon);
        } else {
            pendingOverflowIcon = true;
            overflowIcon = icon;
        }
    }

    @Override
    public void restoreState(Parcelable state) {
        // Ignores state of any other type.
        if (!(state instanceof SavedMenuState)) {
            return;
        }

        SavedMenuState saved = (SavedMenuState) state;
        // Needs menu to be non-null when an id was saved, and the found item's submenu must be a
        // MenuItemSubMenu.
        if (saved.openSubMenuId > 0) {
            MenuItem item = menu.findItem(saved.openSubMenuId);
            if (item != null) {
                MenuItemSubMenu subMenu = (MenuItemSubMenu) item.getSubMenu();
                accept(subMenu);
            }
        }
    }

    public void setMenuView(ActionMenuView menuView) {
        // Sets the view and then passes the current menu to menuView.o.
        this.menuView = menuView;
        menuView.o(menu);
    }

    @Override
    public void bindItemView(CheckableMenuItem item, ItemCallback itemView) {
        // Binds with 0 as the second argument. The casts below assume the menu view is an
        // ActionMenuView and the item view an ActionMenuItemView.
        itemView.bindItem(item, 0);

        ActionMenuView menuView = (ActionMenuView) this.menuView;
        ActionMenuItemView actionItemView = (ActionMenuItemView) itemView;
        actionItemView.setItemInvoker(menuView);

        if (popupCallback == null) {
            popupCallback = new MenuViewFactory(this);
        }
        actionItemView.setPopupCallback(popupCallback);
    }

    @Override
    public void setSelected(MenuBuilder builder, boolean selected) {
        // Closes the overflow and submenu popups before the superclass handles the change.
        dismissPopups();

        super.setSelected(builder, selected);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        ((View) menuView).requestLayout();

        // Each action item's provider reports sub-UI visibility changes to this presenter.
        if (menu != null) {
            final ArrayList<CheckableMenuItem> actionItems = menu.getActionItems();
            final int count = actionItems.size();
            for (int i = 0; i < count; i++) {
                ActionProviderBase provider =
                        actionItems.get(i).getSupportActionProvider();
                if (provider != null) {
                    provider.setSubUiVisibilityListener(this);
                }
            }
        }

        final ArrayList<CheckableMenuItem> nonActionItems =
                menu != null ? menu.getNonActionItems() : null;

        boolean showOverflow = false;
        // The button shows for two or more non-action items, or for a single one unless its action
        // view is expanded. For example, one item with an expanded view gives no button, and zero
        // items give none either.
        if (reserveOverflow && nonActionItems != null) {
            final int count = nonActionItems.size();
            if (count == 1) {
                showOverflow = !nonActionItems.get(0).isActionViewExpanded();
            } else {
                showOverflow = count > 0;
            }
        }

        if (showOverflow) {
            if (overflowButton == null) {
                overflowButton = new OverflowButton(this, systemContext);
            }
            ViewGroup parent = (ViewGroup) overflowButton.getParent();
            // A view can have only one parent, so the button is removed from any other parent
            // before it is added to the menu view.
            if (parent != menuView) {
                if (parent != null) {
                    parent.removeView(overflowButton);
                }
                ActionMenuView menuView = (ActionMenuView) this.menuView;
                menuView.addView(overflowButton, menuView._0_3());
            }
        } else if (overflowButton != null && overflowButton.getParent() == menuView) {
            ((ViewGroup) menuView).removeView(overflowButton);
        }

        ((ActionMenuView) menuView).setOverflowReserved(reserveOverflow);
    }

    @Override
    public boolean isActive() {
        // Sets action-button status in two passes over the visible items and always returns true.
        // The first pass counts items; the second places required items unconditionally and places
        // requested items while the count and width budgets allow.
        int itemsSize;
        ArrayList<CheckableMenuItem> items;
        if (menu != null) {
            items = menu.getVisibleItems();
            itemsSize = items.size();
        } else {
            items = null;
            itemsSize = 0;
        }

        int maxActions = itemLimit;
        int widthLimit = this.widthLimit;
        final int querySpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final ViewGroup parent = (ViewGroup) menuView;

        int requiredItems = 0;
        int requestedItems = 0;
        int nonActionCount = 0;
        for (int i = 0; i < itemsSize; i++) {
            CheckableMenuItem item = items.get(i);
            if (item.requiresActionButton()) {
                requiredItems++;
            } else if (item.requestsActionButton()) {
                requestedItems++;
            } else {
                // Used only as a flag: any plain item means the overflow button will be needed.
                nonActionCount = 1;
            }

            if (expandedActionViewsExclusive && item.isActionViewExpanded()) {
                // Overflow everything while an action view is expanded.
                maxActions = 0;
            }
        }

        // One slot goes to the overflow button when plain items exist or required plus requested
        // exceed the limit. For example, limit 5 with 3 required and 3 requested: 6 > 5, so 4
        // remain, and taking away the 3 required leaves 1 for requested items.
        if (reserveOverflow
                && (nonActionCount != 0 || requiredItems + requestedItems > maxActions)) {
            maxActions--;
        }
        maxActions -= requiredItems;

        final SparseBooleanArray seenGroups = openGroupIds;
        seenGroups.clear();

        int cellSize = 0;
        int cellsRemaining = 0;
        if (useCellSize) {
            // Splits the width into whole cells and spreads the leftover pixels across them. For
            // example, 400 / 112 gives 3 cells with 64 left over, so cellSize = 112 + 64/3 = 133.
            final int cellsAvailable = widthLimit / minCellSize;
            final int cellSizeRemaining = widthLimit % minCellSize;
            cellSize = minCellSize + cellSizeRemaining / cellsAvailable;
            cellsRemaining = cellsAvailable;
        }

        int firstActionWidth = 0;
        for (int i = 0; i < itemsSize; i++) {
            CheckableMenuItem item = items.get(i);

            // Required items always become action buttons and use up width and cells, even past
            // the limits.
            if (item.requiresActionButton()) {
                View v = getView(item, lastItemView, parent);
                // Only the first created view is kept as the convertView for later getView calls.
                if (lastItemView == null) {
                    lastItemView = v;
                }
                if (useCellSize) {
                    final int cells = ActionMenuView.o(v, cellSize, cellsRemaining,
                            querySpec, 0);
                    cellsRemaining -= cells;
                } else {
                    v.measure(querySpec, querySpec);
                }
                final int measuredWidth = v.getMeasuredWidth();
                widthLimit -= measuredWidth;
                // Records the first measured width, which the non-cell overrun test below uses.
                if (firstActionWidth == 0) {
                    firstActionWidth = measuredWidth;
                }

                // Marks the group so that requested items in the same group may exceed the count
                // limit.
                final int groupID = item.getGroupId();
                if (groupID != 0) {
                    seenGroups.put(groupID, true);
                }
                item.setIsActionButton(true);
            } else if (item.requestsActionButton()) {
                // Items in a group with other items that already have an action slot
                // can break the max actions rule, but not the width limit.
                final int groupID = item.getGroupId();
                final boolean inGroup = seenGroups.get(groupID);
                // A requested item qualifies if slots remain or its group already holds one, and
                // if width remains; in cell mode, cells must remain too.
                boolean isAction = (maxActions > 0 || inGroup) && widthLimit > 0 &&
                        (!useCellSize || cellsRemaining > 0);
                if (isAction) {
                    View v = getView(item, lastItemView, parent);
                    if (lastItemView == null) {
                        lastItemView = v;
                    }
                    if (useCellSize) {
                        final int cells = ActionMenuView.o(v, cellSize, cellsRemaining,
                                querySpec, 0);
                        cellsRemaining -= cells;
                        // An item that fits into no cell goes to overflow.
                        if (cells == 0) {
                            isAction = false;
                        }
                    } else {
                        v.measure(querySpec, querySpec);
                    }
                    final int measuredWidth = v.getMeasuredWidth();
                    widthLimit -= measuredWidth;
                    if (firstActionWidth == 0) {
                        firstActionWidth = measuredWidth;
                    }

                    // In cell mode the remaining width must stay non-negative. Otherwise an
                    // overrun is allowed when it is smaller than the first action's width. For
                    // example, 100 left, first width 80, item width 150: -50 + 80 = 30 > 0, so the
                    // item stays.
                    if (useCellSize) {
                        isAction &= widthLimit >= 0;
                    } else {
                        // Did this push the entire first item past the limit?
                        isAction &= widthLimit + firstActionWidth > 0;
                    }
                }

                if (isAction && groupID != 0) {
                    seenGroups.put(groupID, true);
                } else if (inGroup) {
                    // We broke the grouping rule. This one needs to be pulled out.
                    seenGroups.put(groupID, false);
                    // Demotes every earlier item of this group and returns a slot for each one
                    // that was an action button. Later items of the group then see the group as
                    // unmarked.
                    for (int j = 0; j < i; j++) {
                        CheckableMenuItem areYouMyGroupie = items.get(j);
                        if (areYouMyGroupie.getGroupId() == groupID) {
                            // Give back the action slot
                            if (areYouMyGroupie.isActionButton()) {
                                maxActions++;
                            }
                            areYouMyGroupie.setIsActionButton(false);
                        }
                    }
                }

                if (isAction) {
                    maxActions--;
                }

                item.setIsActionButton(isAction);
            } else {
                // Items that neither require nor request an action button always go to overflow.
                item.setIsActionButton(false);
            }
        }
        return true;
    }

    @Override
    public boolean shouldIncludeItem(int childIndex, CheckableMenuItem item) {
        // Only items that isActive flagged as action buttons get views in the menu view.
        return item.isActionButton();
    }

    @Override
    public boolean removeItemView(ViewGroup parent, int childIndex) {
        // The overflow button is never removed; other children go to the superclass.
        return parent.getChildAt(childIndex) != overflowButton &&
                super.removeItemView(parent, childIndex);
    }

    @Override
    public boolean accept(MenuItemSubMenu subMenu) {
        // Returns false for a submenu with no visible items, or when no item view anchors its
        // top-level ancestor.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }

        MenuItemSubMenu topSubMenu = subMenu;
        // Climbs to the submenu directly under this presenter's menu, whose item is the one that
        // has a view in the bar. Each parent on the way must be a MenuItemSubMenu.
        while (topSubMenu.getParentMenu() != menu) {
            topSubMenu = (MenuItemSubMenu) topSubMenu.getParentMenu();
        }
        View anchor = findItemView(topSubMenu.getItem());
        if (anchor == null) {
            return false;
        }

        // Stored for saveState; OverflowMenuPopup.onDismiss resets it to 0.
        openSubMenuId = subMenu.getItem().getItemId();
        // Icons are forced on when any visible child has one.
        boolean preserveIconSpacing = false;
        final int count = subMenu.size();
        for (int i = 0; i < count; i++) {
            MenuItem childItem = subMenu.getItem(i);
            if (childItem.isVisible() && childItem.getIcon() != null) {
                preserveIconSpacing = true;
                break;
            }
        }
        subMenuPopup = new OverflowMenuPopup(this, menuContext,
                subMenu, anchor);
        subMenuPopup.setForceShowIcon(preserveIconSpacing);
        subMenuPopup.checkAnchor();

        super.accept(subMenu);
        return true;
    }

    public boolean dismissSubMenu() {
        // Returns true when a submenu popup existed to dismiss. The field itself is cleared in
        // OverflowMenuPopup.onDismiss.
        if (subMenuPopup != null) {
            subMenuPopup.dismiss();
            return true;
        }
        return false;
    }

    public void setReserveOverflow(boolean reserveOverflow) {
        // Also marks the choice so that attach will not replace it with the config value.
        this.reserveOverflow = reserveOverflow;
        reserveOverflowSet = true;
    }

    public boolean dismissPopupMenus() {
        // A queued show is cancelled first and counts as a dismissal. Only when nothing was queued
        // is the overflow popup dismissed.
        if (pendingOpener != null && menuView != null) {
            ((View) menuView).removeCallbacks(pendingOpener);
            pendingOpener = null;
            return true;
        }
        MenuPopupHelper popup = overflowPopup;
        if (popup != null) {
            popup.dismiss();
            return true;
        }
        return false;
    }

    public void setExpandedActionViewsExclusive(boolean exclusive) {
        expandedActionViewsExclusive = exclusive;
    }

    public boolean dismissPopups() {
        // The non-short-circuit | makes both dismissals run even when the first one returns true.
        return dismissPopupMenus() | dismissSubMenu();
    }

}
