/*
 * Thin wrappers over Log.d; testLog always uses the tag "test".
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.util.Log;

public class MyLogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void testLog(String msg) {
        Log.d("test", msg);
    }
}
