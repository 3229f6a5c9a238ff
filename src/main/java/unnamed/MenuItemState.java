/*
 * Collects attributes for one menu group and one item at a time while a menu is inflated, and
 * turns them into real menu entries. readGroupAttributes sets the group values that
 * readItemAttributes falls back on for category, order, checkable, visible and enabled. addItem or
 * addSubMenu then adds the entry to the menu and copies the item state onto it through
 * applyItemAttributes. Action view and action provider classes are loaded by name through the
 * context's class loader.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Holds the attributes of the menu group and item currently being inflated and applies them
 * to the items added to the menu.
 */
class MenuItemState {
  /**
   * Resource id of the current item, 0 when the item declares none.
   */
  private int itemId;

  // Id of the current group
  private int groupId;

  // Category of the current group, stored in the upper 16 bits of categoryOrder
  private int menuCategory;

  // Order within the category for the current group, stored in the lower 16 bits of categoryOrder
  private int groupOrderInCategory;

  // Full order integer for this item, a combination of its category and its order in that category
  private int categoryOrder;

  private CharSequence title;

  // Title text that may be condensed in some situations
  private CharSequence titleCondensed;

  // The icon image res
  private int iconRes;

  /**
   * First character of the alphabetic shortcut string, or '\0' when none is given.
   */
  private char alphabeticShortcut;

  /**
   * Modifier mask for the alphabetic shortcut, 4096 when the attribute is unset.
   */
  private int alphabeticModifiers;

  private char numericShortcut;

  /**
   * Modifier mask for the numeric shortcut, 4096 when the attribute is unset.
   */
  private int numericModifiers;

  // 0: not checkable, 1: checkable, 2: exclusively checkable
  private int checkable;

  // Checkable behavior of the current group
  private int checkableBehavior;

  private boolean checked;

  /**
   * Item visibility, falling back to groupVisible when the item does not set it.
   */
  private boolean visible;

  /**
   * Item enabled state, falling back to groupEnabled when the item does not set it.
   */
  private boolean enabled;

  private boolean groupVisible;

  private boolean groupEnabled;

  /**
   * -1 means the attribute was absent, and applyItemAttributes then leaves the item's action mode
   * untouched.
   */
  private int showAsAction;

  /**
   * Name of a public method on the menu context's target that takes a MenuItem. It is bound
   * through ReflectiveMenuItemClickListener.
   */
  private String itemClickMethodName;

  /**
   * 0 means no layout. The layout is ignored when actionViewClassName is also present.
   */
  private int actionLayoutRes;

  private String actionViewClassName;

  private String actionProviderClassName;

  /**
   * false after readItemAttributes, true once addItem or addSubMenu has used the item.
   */
  private boolean pendingItem;

  private CharSequence contentDescription;

  private CharSequence tooltipText;

  private ColorStateList iconTint;

  private PorterDuff.Mode iconTintMode;

  /**
   * Non-null only when readItemAttributes built a provider because no action layout or action view
   * class was given.
   */
  ActionProviderBase actionProvider;

  /**
   * Supplies the context, the click target and the constructor arguments for reflective
   * instantiation.
   */
  final MenuContext menuContext;

  private Menu menu;

  /**
   * Group state starts at its defaults, so an item read before any group gets group id 0, category
   * 0, and is visible and enabled.
   */
  public MenuItemState(final MenuContext menuContext, final Menu menu) {
    this.menuContext = menuContext;
    this.iconTint = null;
    this.iconTintMode = null;
    this.menu = menu;
    this.resetGroupState();
  }

  /**
   * Only the first character is kept, so "ab" gives 'a', and null gives '\0'.
   */
  private char parseShortcut(final String s) {
    if (s != null) {
      return s.charAt(0);
    }
    return '\0';
  }

  // Loads the named class and calls its constructor with the given signature
  private <T> T instantiate(final String s, final Class<?>[] array, final Object[] array2) {
    // Any failure (missing class, no matching public constructor, or a constructor that throws) is
    // logged and returns null. applyItemAttributes then sets a null action view rather than
    // aborting.
    try {
      final Constructor<?> constructor = this.menuContext.context.getClassLoader().loadClass(s).getConstructor(array);
      constructor.setAccessible(true);
      return (T)constructor.newInstance(array2);
    } catch (Exception ex) {
      Log.w("SupportMenuInflater", "Cannot instantiate class: " + s, ex);
      return null;
    }
  }

  /**
   * Copies the read state onto the item in this order: flags and icon, action mode, click handler,
   * exclusive checking, action view, provider, then text, shortcuts and tint through
   * MenuItemCompat.
   */
  private void applyItemAttributes(final MenuItem menuItem) {
    final MenuItem setVisible = menuItem.setChecked(this.checked).setVisible(this.visible);
    final boolean enabled = this.enabled;
    // A checkable value of 1 or 2 both make the item checkable. A value of 2 also requests
    // exclusive checking further down.
    final MenuItem setCheckable = setVisible.setEnabled(enabled).setCheckable(this.checkable >= 1);
    final CharSequence titleCondensed = this.titleCondensed;
    setCheckable.setTitleCondensed(titleCondensed).setIcon(this.iconRes);

    // Apply the showAsAction only if it is set
    if (this.showAsAction >= 0) {
      menuItem.setShowAsAction(this.showAsAction);
    }

    // OnClick event handler
    if (this.itemClickMethodName != null) {
      // A restricted context stops inflation with IllegalStateException. Otherwise the method is
      // looked up right away, so a missing handler fails during inflation, not on click.
      if (this.menuContext.context.isRestricted()) {
        throw new IllegalStateException("The android:onClick attribute cannot be used within a restricted context");
      } else {
        menuItem.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener)new ReflectiveMenuItemClickListener(this.menuContext.getTarget(), this.itemClickMethodName));
      }
    }
    if (menuItem instanceof CheckableMenuItem) {
      final CheckableMenuItem checkableMenuItem = (CheckableMenuItem)menuItem;
    }
    // Exclusive checking is set only on CheckableMenuItem or IconMenuItem. Other MenuItem types
    // stay plainly checkable.
    if (this.checkable >= 2) {
      if (menuItem instanceof CheckableMenuItem) {
        ((CheckableMenuItem)menuItem).setExclusiveCheckable(true);
      }
      else if (menuItem instanceof IconMenuItem) {
        ((IconMenuItem)menuItem).setExclusiveCheckable(true);
      }
    }

    // Records that a class-based view was set, so an action layout given alongside it does not
    // replace it.
    boolean hasActionView = false;
    if (this.actionViewClassName != null) {
      final View instantiate = (View)this.instantiate(this.actionViewClassName, MenuContext.ACTION_VIEW_CONSTRUCTOR_SIGNATURE, this.menuContext.actionViewArgs);
      menuItem.setActionView(instantiate);
      hasActionView = true;
    }
    // If both actionViewClass and actionLayout are set, the class wins and the layout is skipped
    // with a warning.
    if (this.actionLayoutRes > 0) {
      if (!hasActionView) {
        menuItem.setActionView(this.actionLayoutRes);
      } else {
        Log.w("SupportMenuInflater", "Ignoring attribute 'itemActionViewLayout'. Action view already specified.");
      }
    }
    if (this.actionProvider != null) {
      MenuItemCompat.setActionProvider(menuItem, this.actionProvider);
    }
    MenuItemCompat.setContentDescription(menuItem, this.contentDescription);
    MenuItemCompat.setTooltipText(menuItem, this.tooltipText);
    MenuItemCompat.setAlphabeticShortcut(menuItem, this.alphabeticShortcut, this.alphabeticModifiers);
    MenuItemCompat.setNumericShortcut(menuItem, this.numericShortcut, this.numericModifiers);
    // Tint mode and tint are applied only when read as non-null, so items without them keep their
    // existing values.
    if (this.iconTintMode != null) {
      MenuItemCompat.setIconTintMode(menuItem, this.iconTintMode);
    }
    if (this.iconTint != null) {
      MenuItemCompat.setIconTint(menuItem, this.iconTint);
    }
  }

  /**
   * categoryOrder is used as the item's order in the menu.
   */
  public void addItem() {
    this.pendingItem = true;
    this.applyItemAttributes(this.menu.add(this.groupId, this.itemId, this.categoryOrder, this.title));
  }

  /**
   * Must follow readGroupAttributes for the enclosing group, because several item values default
   * to the group's.
   */
  public void readItemAttributes(final AttributeSet set) {
    final TypedArray obtainStyledAttributes = this.menuContext.context.obtainStyledAttributes(set, SeekBarAttrs.MenuItem);
    this.itemId = obtainStyledAttributes.getResourceId(SeekBarAttrs.MenuItem_android_id, 0);
    // The category keeps only its upper 16 bits and the order only its lower 16. For example,
    // category 0x00020000 and order 3 give 0x00020003.
    this.categoryOrder = ((obtainStyledAttributes.getInt(SeekBarAttrs.MenuItem_android_menuCategory, this.menuCategory) & 0xFFFF0000) | (obtainStyledAttributes.getInt(SeekBarAttrs.MenuItem_android_orderInCategory, this.groupOrderInCategory) & 0xFFFF));
    this.title = obtainStyledAttributes.getText(SeekBarAttrs.MenuItem_android_title);
    this.titleCondensed = obtainStyledAttributes.getText(SeekBarAttrs.MenuItem_android_titleCondensed);
    this.iconRes = obtainStyledAttributes.getResourceId(SeekBarAttrs.MenuItem_android_icon, 0);
    this.alphabeticShortcut = this.parseShortcut(obtainStyledAttributes.getString(SeekBarAttrs.MenuItem_android_alphabeticShortcut));
    this.alphabeticModifiers = obtainStyledAttributes.getInt(SeekBarAttrs.MenuItem_alphabeticModifiers, 4096);
    this.numericShortcut = this.parseShortcut(obtainStyledAttributes.getString(SeekBarAttrs.MenuItem_android_numericShortcut));
    this.numericModifiers = obtainStyledAttributes.getInt(SeekBarAttrs.MenuItem_numericModifiers, 4096);
    // An explicit checkable attribute yields only 0 or 1, never exclusive. Without one, the item
    // inherits the group's checkableBehavior, which may be 2.
    if (obtainStyledAttributes.hasValue(SeekBarAttrs.MenuItem_android_checkable)) {
      this.checkable = (obtainStyledAttributes.getBoolean(SeekBarAttrs.MenuItem_android_checkable, false) ? 1 : 0);
    }
    else {
      this.checkable = this.checkableBehavior;
    }
    this.checked = obtainStyledAttributes.getBoolean(SeekBarAttrs.MenuItem_android_checked, false);
    this.visible = obtainStyledAttributes.getBoolean(SeekBarAttrs.MenuItem_android_visible, this.groupVisible);
    this.enabled = obtainStyledAttributes.getBoolean(SeekBarAttrs.MenuItem_android_enabled, this.groupEnabled);
    this.showAsAction = obtainStyledAttributes.getInt(SeekBarAttrs.MenuItem_showAsAction, -1);
    this.itemClickMethodName = obtainStyledAttributes.getString(SeekBarAttrs.MenuItem_android_onClick);
    this.actionLayoutRes = obtainStyledAttributes.getResourceId(SeekBarAttrs.MenuItem_actionLayout, 0);
    this.actionViewClassName = obtainStyledAttributes.getString(SeekBarAttrs.MenuItem_actionViewClass);
    this.actionProviderClassName = obtainStyledAttributes.getString(SeekBarAttrs.MenuItem_actionProviderClass);
    final boolean hasActionProvider = this.actionProviderClassName != null;
    // A provider is built only when neither an action layout nor an action view class is present.
    // Otherwise actionProvider is cleared, so a provider from the previous item is not carried
    // over.
    if (hasActionProvider && this.actionLayoutRes == 0 && this.actionViewClassName == null) {
      this.actionProvider = this.instantiate(this.actionProviderClassName, MenuContext.ACTION_PROVIDER_CONSTRUCTOR_SIGNATURE, this.menuContext.actionProviderContext);
    }
    else {
      if (hasActionProvider) {
        Log.w("SupportMenuInflater", "Ignoring attribute 'actionProviderClass'. Action view already specified.");
      }
      this.actionProvider = null;
    }
    this.contentDescription = obtainStyledAttributes.getText(SeekBarAttrs.MenuItem_contentDescription);
    this.tooltipText = obtainStyledAttributes.getText(SeekBarAttrs.MenuItem_tooltipText);
    // The previous iconTintMode is passed to parseTintMode along with the raw value. When the
    // attribute is absent, the mode is reset to null.
    if (obtainStyledAttributes.hasValue(SeekBarAttrs.MenuItem_iconTintMode)) {
      this.iconTintMode = TintModeHelper.parseTintMode(obtainStyledAttributes.getInt(SeekBarAttrs.MenuItem_iconTintMode, -1), this.iconTintMode);
    }
    else {
      this.iconTintMode = null;
    }
    if (obtainStyledAttributes.hasValue(SeekBarAttrs.MenuItem_iconTint)) {
      this.iconTint = obtainStyledAttributes.getColorStateList(SeekBarAttrs.MenuItem_iconTint);
    }
    else {
      this.iconTint = null;
    }
    // The TypedArray is released only after every attribute has been read from it.
    obtainStyledAttributes.recycle();
    this.pendingItem = false;
  }

  /**
   * Works like addItem, but the attributes go onto the submenu's header item, and the SubMenu is
   * returned for the caller to fill.
   */
  public SubMenu addSubMenu() {
    this.pendingItem = true;
    final SubMenu addSubMenu = this.menu.addSubMenu(this.groupId, this.itemId, this.categoryOrder, this.title);
    this.applyItemAttributes(addSubMenu.getItem());
    return addSubMenu;
  }

  /**
   * Restores the defaults that items use outside any group: no id, category 0, not checkable,
   * visible and enabled.
   */
  public void resetGroupState() {
    this.groupId = 0;
    this.menuCategory = 0;
    this.groupOrderInCategory = 0;
    this.checkableBehavior = 0;
    this.groupVisible = true;
    this.groupEnabled = true;
  }

  /**
   * These group values stay in effect for every following item until resetGroupState or the next
   * group read.
   */
  public void readGroupAttributes(final AttributeSet set) {
    final TypedArray obtainStyledAttributes = this.menuContext.context.obtainStyledAttributes(set, SeekBarAttrs.MenuGroup);
    this.groupId = obtainStyledAttributes.getResourceId(SeekBarAttrs.MenuGroup_android_id, 0);
    this.menuCategory = obtainStyledAttributes.getInt(SeekBarAttrs.MenuGroup_android_menuCategory, 0);
    this.groupOrderInCategory = obtainStyledAttributes.getInt(SeekBarAttrs.MenuGroup_android_orderInCategory, 0);
    this.checkableBehavior = obtainStyledAttributes.getInt(SeekBarAttrs.MenuGroup_android_checkableBehavior, 0);
    this.groupVisible = obtainStyledAttributes.getBoolean(SeekBarAttrs.MenuGroup_android_visible, true);
    this.groupEnabled = obtainStyledAttributes.getBoolean(SeekBarAttrs.MenuGroup_android_enabled, true);
    obtainStyledAttributes.recycle();
  }

  public boolean getPendingItem() {
    return this.pendingItem;
  }
}
