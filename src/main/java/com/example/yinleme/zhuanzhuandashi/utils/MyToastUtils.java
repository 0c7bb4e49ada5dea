/*
 * Shows a short toast with the application context, so callers need no activity of their own.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.widget.Toast;

import com.example.yinleme.zhuanzhuandashi.App;

public class MyToastUtils {
    public static void showToast(String text) {
        Toast.makeText(App.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
