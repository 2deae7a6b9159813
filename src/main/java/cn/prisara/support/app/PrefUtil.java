/*
 * Reads and writes single Integer, Float, Boolean or String values in a private SharedPreferences
 * file chosen by name, picking the typed getter from the requested class and the typed putter from
 * the value's class.
 */
package cn.prisara.support.app;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed access to a named preference file; a missing key reads as -1, false or "". */
public final class PrefUtil {

    public static Object get(Context context, String file, String key, Class type) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (type == Integer.class) {
            // -1 marks a missing key; AppSettings.getMode turns it into 0.
            return prefs.getInt(key, -1);
        }
        if (type == Float.class) {
            return prefs.getFloat(key, -1F);
        }
        if (type == Boolean.class) {
            return prefs.getBoolean(key, false);
        }
        // Any other requested class, String included, reads the string value.
        return prefs.getString(key, "");
    }

    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other value, null included, is stored as its String.valueOf text, so null is
            // saved as "null".
            editor.putString(key, String.valueOf(value));
        }
        // commit writes synchronously, so get sees the value as soon as put returns.
        editor.commit();
    }

    public static void putString(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }
}
