/*
 * A Runnable that delivers a finished file result to a listener of type x. It first passes 100 as
 * progress, then passes the key, id and BmobFile given at construction. When the listener is null
 * it does nothing.
 */
package com.bmob.ooOOOo0O.ooOOOO0O;

import cn.bmob.v3.datatype.BmobFile;

import com.bmob.ooOOOo0O.ooOOOo0o.x;

final class Intent
  implements Runnable
{
  private final x ooOOOO0O;
  private final String ooOOOO0o;
  private final String ooOOOo0O;
  private final BmobFile ooOOOo0o;

  Intent(oOOoOoO0 owner, x listener, String fileKey, String fileId, BmobFile file)
  {
    this.ooOOOO0O = listener;
    this.ooOOOO0o = fileKey;
    this.ooOOOo0O = fileId;
    this.ooOOOo0o = file;
  }

  @Override
  public final void run()
  {
    // Report full progress, then hand over the result
    if (this.ooOOOO0O != null)
    {
      this.ooOOOO0O.ooOOOO0O(100);
      this.ooOOOO0O.ooOOOO0O(this.ooOOOO0o, this.ooOOOo0O, this.ooOOOo0o);
    }
  }
}
