/*
 * Keeps app settings in one private preferences file named config, using three pairs of write and
 * read methods. setParam and getParam choose the typed putter or getter from the runtime type of
 * the value or default. saveObject and getObject store Java-serialized objects as Base64 text.
 * saveCollection and loadArrayListByKey store string lists as comma-joined text. Every method
 * reaches the file through sp, so getParam with a String default can also read the raw text the
 * other two pairs wrote.
 */
package com.brireria.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * SharedPreferences 存取：简单值、序列化对象和字符串集合
 */
public class PreUtils {

    private static final String FILE = "config";

    /**
     * Each call asks the Context for the same file; MODE_PRIVATE limits it to this app.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // The checks run in this order; a value of any other type, String included, falls through
        // to the text branch.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // String.valueOf stores null as the text "null" and a Double 1.5 as the text "1.5".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory copy at once and writes the file in the background, so a
        // read right after already sees the new value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's runtime type picks the getter: a default of 0 returns an Integer, and if
        // the key holds another type the platform getter throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, null included, is cast to String; with a null default a missing key
        // returns null.
        return sp.getString(key, (String) defaultObject);
    }

    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // close flushes the object stream's buffer, so the byte array holds the whole object
            // before it is encoded.
            out.close();
            // Base64.DEFAULT may insert line breaks; getObject decodes with the same flag, so the
            // two stay paired.
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // Any failure, such as a field that is not Serializable, is rethrown unchecked before
            // putString runs, so nothing is stored for the key.
            throw new IllegalArgumentException("object cannot be serialized", e);
        }
    }

    public static Object getObject(Context context, String key) {
        String text = sp(context).getString(key, null);
        // A key never saved, or removed by delCacheFile, reads back as null.
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            // Bad Base64 or bytes that no longer match their class also return null, so callers
            // cannot tell them from a missing key.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 集合保存为逗号分隔的文本，首页以 getParam 读出后按逗号拆分
     */
    public static void saveCollection(Collection<String> collection, Context context, String key) {
        // Items are joined in iteration order, each through toString: ["a", "b"] is stored as
        // "a,b".
        sp(context).edit().putString(key, TextUtils.join(",", collection)).apply();
    }

    public static ArrayList<String> loadArrayListByKey(Context context, String key) {
        String text = sp(context).getString(key, null);
        // A missing key and a saved empty collection both give an empty, growable list.
        if (text == null || text.isEmpty()) {
            return new ArrayList<>();
        }
        // split drops trailing empty parts, so "a,b," reads back as [a, b], and an item that held
        // a comma comes back as two items; the ArrayList copy can grow, unlike the fixed-size
        // Arrays.asList view.
        return new ArrayList<>(Arrays.asList(text.split(",")));
    }

    public static void delCacheFile(Context context, String key) {
        // Removes only this key; the other keys in config stay.
        sp(context).edit().remove(key).apply();
    }
}
