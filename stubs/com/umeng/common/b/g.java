/*
 * Stand-in for the analytics library's text helper, of which the project has only f and h; written
 * from its one caller, f.a(String, String), which treats a true result as "no text to compress".
 */
package com.umeng.common.b;

public class g
{
  public static boolean c(String text)
  {
    return (text == null) || (text.length() == 0);
  }
}
