/*
 * Declares an abstract contract and holds no state or default behaviour of its own. Its methods
 * exchange a ViewGroup, a Context, a Menu with two menu callbacks, a Window.Callback, a Dialog,
 * Drawables, a CharSequence, and int and boolean values. Several names are overloaded, so the
 * parameter types alone pick which operation a call reaches.
 */
package android.support.v7.internal.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.aj;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

public abstract interface Intent
{
  public abstract boolean oOOOoO0O();

  /**
   * Takes an int and a long duration and hands back an aj built by the implementer.
   */
  public abstract aj ooOOOO0O(int value, long duration);

  public abstract ViewGroup ooOOOO0O();

  public abstract void ooOOOO0O(int value);

  public abstract void ooOOOO0O(Drawable drawable);

  /**
   * Both callback types are nested types named ooOOOO0O, so the fully qualified owner tells them
   * apart.
   */
  public abstract void ooOOOO0O(android.support.v7.internal.view.menu.Strlng.ooOOOO0O callback, android.support.v7.internal.view.menu.oOOOOOOo.ooOOOO0O menuCallback);

  public abstract void ooOOOO0O(Dialog dialog);

  public abstract void ooOOOO0O(Menu menu, android.support.v7.internal.view.menu.Strlng.ooOOOO0O callback);

  public abstract void ooOOOO0O(Window.Callback callback);

  public abstract void ooOOOO0O(CharSequence text);

  public abstract void ooOOOO0O(boolean enabled);

  public abstract Context ooOOOO0o();

  public abstract void ooOOOO0o(int value);

  public abstract void ooOOOO0o(Drawable drawable);

  public abstract void ooOOOO0o(boolean enabled);

  public abstract void ooOOOo0O(int value);

  public abstract boolean ooOOOo0O();

  public abstract void ooOOOo0o();

  public abstract void ooOOOo0o(int value);

  public abstract CharSequence ooOOoO0O();

  public abstract void ooOOoO0o();

  public abstract void ooOOoo0O();

  public abstract boolean ooOOoo0o();

  public abstract boolean ooOoOO0O0();

  public abstract boolean ooOoOO0o();

  public abstract boolean ooOoOo0O();

  public abstract void ooOoOo0o();

  public abstract void ooOooO0O();

  public abstract int ooOooO0o();

  public abstract int ooOooo0O();

  public abstract Menu ooOooo0o();
}
