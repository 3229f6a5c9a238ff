/*
 * A standalone menu item that keeps its title, shortcuts, intent, content description, tooltip and
 * tinted icon in fields. The checkable, checked, hidden and enabled states share one bit field.
 * Setters return this, and the *Chain variants back the matching MenuItem setters. Action views
 * and action providers are not supported, so their setters throw. Sub-menus and expansion report
 * none. Every change to the icon or to its tint goes through updateIconTint, so the tint stays
 * applied whatever order those setters are called in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements SupportMenuItem {
    private Context context;
    /**
     * The id, group and order values are fixed at construction. categoryOrder is stored, but
     * getOrder returns only order.
     */
    private final int itemId;
    private final int groupId;
    private final int categoryOrder;
    private final int order;
    private CharSequence title;
    private CharSequence titleCondensed;
    private Intent intent;
    private char numericShortcut;
    /**
     * Both modifier fields default to Ctrl. The shortcut setters that take no modifiers leave
     * these fields unchanged.
     */
    private int numericModifiers = KeyEvent.META_CTRL_ON;
    private char alphabeticShortcut;
    private int alphabeticModifiers = KeyEvent.META_CTRL_ON;
    private Drawable icon;
    /**
     * Holds the last resource id passed to setIcon(int). It goes back to NO_ICON when a Drawable
     * is set directly.
     */
    private int iconResId = NO_ICON;
    private ColorStateList iconTintList = null;
    private PorterDuff.Mode iconTintMode = null;
    /**
     * These flags separate "never set" from "set to null". A tint list or mode is applied only
     * after its setter has run, even when the value given was null.
     */
    private boolean hasIconTint = false;
    private boolean hasIconTintMode = false;

    /** Used for the icon resource ID if this item does not have an icon */
    static final int NO_ICON = 0;

    // Item state
    private int flags = ENABLED;
    private static final int CHECKABLE    = 0x00000001;
    private static final int CHECKED      = 0x00000002;
    private static final int HIDDEN       = 0x00000008;
    private static final int ENABLED      = 0x00000010;

    // Menu item callbacks
    private OnMenuItemClickListener onMenuItemClickListener;

    private CharSequence contentDescription;
    private CharSequence tooltipText;

    public MenuItemImpl(Context context, int group, int id, int categoryOrder, int order,
        CharSequence title) {
        this.context = context;
        this.itemId = id;
        this.groupId = group;
        this.categoryOrder = categoryOrder;
        this.order = order;
        this.title = title;
    }

    /**
     * Wraps the drawable so the DrawableCompat tint calls can act on it. mutate() keeps the tint
     * from reaching other drawables that share the same constant state. It does nothing without an
     * icon or before either tint setter has run.
     */
    private void updateIconTint() {
        if (icon != null && (hasIconTint || hasIconTintMode)) {
            icon = DrawableCompat.wrap(icon);
            icon = icon.mutate();
            if (hasIconTint) {
                DrawableCompat.setTintList(icon, iconTintList);
            }
            if (hasIconTintMode) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
    }

    /**
     * Only delegates to setShowAsAction, which ignores the value.
     */
    public SupportMenuItem setShowAsActionChain(int actionEnum) {
        setShowAsAction(actionEnum);
        return this;
    }

    @Override
    public SupportMenuItem setTooltipTextChain(CharSequence text) {
        this.tooltipText = text;
        return this;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public ActionProvider getActionProvider() {
        // This throws, whereas getSupportActionProvider returns null.
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title is set.
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return (flags & CHECKABLE) != 0;
    }

    @Override
    public boolean isChecked() {
        return (flags & CHECKED) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public boolean isVisible() {
        // Tests that the HIDDEN bit is clear, because visibility is stored inverted.
        return (flags & HIDDEN) == 0;
    }

    public SupportMenuItem setActionViewId(int resId) {
        // setActionView(int) and setActionView(View) delegate here and to setActionViewView, so
        // both of them throw too.
        throw new UnsupportedOperationException();
    }

    public SupportMenuItem setActionViewView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SupportMenuItem setContentDescriptionChain(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public SupportMenuItem setActionProviderChain(ActionProviderBase actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProviderBase getSupportActionProvider() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        return setActionViewId(resId);
    }

    @Override
    public MenuItem setActionView(View view) {
        return setActionViewView(view);
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Stored in lower case, so 'S' becomes 's'. Modifiers are left as they were.
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        // normalizeMetaState also sets the general modifier bit for any left or right variant, so
        // META_SHIFT_LEFT_ON adds META_SHIFT_ON.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // The bit is cleared first and then set as needed. Example: flags 0x10 with checkable true
        // becomes 0x11.
        flags = (flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        return setContentDescriptionChain(contentDescription);
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // Example: flags 0x11 with enabled false becomes 0x01.
        flags = (flags & ~ENABLED) | (enabled ? ENABLED : 0);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        iconResId = iconRes;
        // The new drawable is untinted, so any tint already set is applied again right after.
        icon = ColorResolver.getDrawable(context, iconRes);

        updateIconTint();

        return this;
    }

    @Override
    public MenuItem setIcon(Drawable iconDrawable) {
        // A direct Drawable has no resource id, so the id is reset.
        iconResId = NO_ICON;
        icon = iconDrawable;

        updateIconTint();

        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList iconTintList) {
        this.iconTintList = iconTintList;
        // The flag is set even when the list is null, so a null tint list is still passed to
        // DrawableCompat.
        hasIconTint = true;

        updateIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode iconTintMode) {
        this.iconTintMode = iconTintMode;
        hasIconTintMode = true;

        updateIconTint();
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        onMenuItemClickListener = menuItemClickListener;
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        // This overload leaves both modifier fields unchanged.
        numericShortcut = numericChar;
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers,
        int alphaModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        // Do nothing.
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        // Returns this after the no-op, so callers can still chain.
        setShowAsActionChain(actionEnum);
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // The resource string is resolved once, now, through the item's context.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        return setTooltipTextChain(tooltipText);
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Only update the shown/hidden bit of flags.
        flags = (flags & ~HIDDEN) | (visible ? 0 : HIDDEN);
        return this;
    }
}
