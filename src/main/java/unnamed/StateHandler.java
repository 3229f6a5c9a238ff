/*
 * Declares a handler that is attached to a Context and an ooO00O0, saves and restores its state as
 * a Parcelable, and answers matching and handling checks for CheckableMenuItem entries.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface StateHandler {

    void attach(Context context, ooO00O0 menuBuilder);

    void setListener(SelectionListener2 selectionListener);

    boolean accept(MenuItemSubMenu cts);

    void setEnabled(boolean enabled);

    Parcelable saveState();

    void restoreState(Parcelable data);

    boolean isActive();

    void setSelected(ooO00O0 item, boolean selected);

    int getState();

    boolean matches(ooO00O0 menuBuilder, CheckableMenuItem checkableMenuItem);

    boolean canHandle(ooO00O0 menuBuilder, CheckableMenuItem checkableMenuItem);
}
