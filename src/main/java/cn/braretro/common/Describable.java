/*
 * Declares one method through which an implementer returns a String description.
 */
package cn.braretro.common;

public abstract interface Describable
{
  public abstract String describe();
}
