/*
 * Holds five numbers read from a JSON object under the keys bz, nt, fz, ft and ct, each exposed
 * through its own getter. The no-argument constructor leaves all five at zero.
 */
package com.bmob.ooOOOo0O.ooOOoO0o.ooOOOO0O;

import org.json.JSONException;
import org.json.JSONObject;

public final class Intent
{
  private int ooOOOO0O;
  private int ooOOOO0o;
  private long ooOOOo0O;
  private int ooOOOo0o;
  private int ooOOoO0O;

  public Intent()
  {
  }

  public Intent(JSONObject object)
    throws JSONException
  {
    // Any of these keys missing or non-numeric makes the constructor throw JSONException, and no
    // object is created.
    this.ooOOOO0O = object.getInt("bz");
    this.ooOOOO0o = object.getInt("nt");
    // fz is read as a long, so values beyond the int range are kept intact.
    this.ooOOOo0O = object.getLong("fz");
    this.ooOOOo0o = object.getInt("ft");
    this.ooOOoO0O = object.getInt("ct");
  }

  public final int ooOOOO0O()
  {
    return this.ooOOOO0O;
  }

  public final int ooOOOO0o()
  {
    return this.ooOOOO0o;
  }

  public final long ooOOOo0O()
  {
    return this.ooOOOo0O;
  }

  public final int ooOOOo0o()
  {
    return this.ooOOOo0o;
  }

  public final int ooOOoO0O()
  {
    return this.ooOOoO0O;
  }
}
