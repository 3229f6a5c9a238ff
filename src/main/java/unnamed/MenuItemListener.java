/*
 * Callback contract through which a menu item selection is handed on and reported as handled or
 * not.
 */
package unnamed;

import android.view.MenuItem;

/*
 * 菜单单击事件 内部处理
 */
public interface MenuItemListener {

	public boolean onMenuItemSelected(MenuItem item);

}
