/*
 * Keeps string settings in the private preference file named tea through one static
 * SharedPreferences, which init must set before SaveData or getStringData is called.
 */
package com.belvoro.tea.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("tea", Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getStringData sees the new value right away.
        sp.edit().putString(key, value).apply();
    }

    public static String getStringData(String key) {
        // A missing key reads as an empty string, and the tests treat an empty userId as logged
        // out.
        return sp.getString(key, "");
    }
}
