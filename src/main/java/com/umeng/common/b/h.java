/*
 * Builds a query URL from a map, URL-encoding each key and value and writing a null value as
 * empty.
 */
package com.umeng.common.b;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class h
{
  // Appends the map entries to the URL as an encoded query string.
  public static String a(Map<String, Object> params, String url)
  {
    if ((params == null) || (params.isEmpty()))
      return url;
    StringBuilder builder = new StringBuilder(url);
    Set<String> keys = params.keySet();
    if (!url.endsWith("?"))
      builder.append("?");
    for (String key : keys)
    {
      builder.append(new StringBuilder(String.valueOf(URLEncoder.encode(key))).append("=")
          .append(URLEncoder.encode(params.get(key) == null ? "" : params.get(key).toString())).append("&")
          .toString());
    }
    // Removes the trailing "&". For example, {a=1} with "x" becomes "x?a=1".
    builder.deleteCharAt(builder.length() - 1);
    return builder.toString();
  }
}
