/*
 * Compresses a string's bytes, taken in a caller-chosen charset, into zlib-format deflate output,
 * and inflates such bytes back into a string. The compressor resets the static field a to zero on
 * each call before counting.
 */
package com.umeng.common.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class f
{
  // Size in bytes of the last compressed output.
  public static int a;

  /**
   * Returns null for null or empty input. Otherwise the data must be zlib-format output such as
   * the compressor below produces.
   */
  public static String a(byte[] data, String charsetName)
    throws UnsupportedEncodingException, DataFormatException
  {
    if ((data == null) || (data.length == 0))
      return null;
    Inflater inflater = new Inflater();
    byte[] buffer = new byte[100];
    inflater.setInput(data, 0, data.length);
    // Decode only once all bytes are collected, so multi-byte characters are not split between chunks.
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    // All input was supplied at once, so the loop ends when the inflater has consumed it, emitting
    // up to 100 bytes per pass.
    try
    {
      while (!inflater.needsInput())
      {
        int count = inflater.inflate(buffer);
        output.write(buffer, 0, count);
      }
    }
    finally
    {
      inflater.end();
    }
    return new String(output.toByteArray(), charsetName);
  }

  public static byte[] a(String text, String charsetName)
    throws IOException
  {
    byte[] result;
    // When g.c(text) is true the result is null and a keeps its previous value.
    if (g.c(text))
    {
      result = null;
    }
    else
    {
      Deflater deflater = new Deflater();
      deflater.setInput(text.getBytes(charsetName));
      deflater.finish();
      byte[] buffer = new byte[8192];
      a = 0;
      ByteArrayOutputStream stream = null;
      try
      {
        stream = new ByteArrayOutputStream();
        while (!deflater.finished())
        {
          int count = deflater.deflate(buffer);
          // After the loop, a equals the length of the returned array.
          a += count;
          stream.write(buffer, 0, count);
        }
        deflater.end();
      }
      finally
      {
        if (stream != null)
          stream.close();
      }
      // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here.
      result = stream.toByteArray();
    }
    return result;
  }
}
