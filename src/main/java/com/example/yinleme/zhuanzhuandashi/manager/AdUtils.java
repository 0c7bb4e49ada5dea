/*
 * Reads the manifest meta-data again on every check, with no caching. A missing meta-data block or
 * a failed package lookup gives an empty Bundle, so each check falls back to "" or false. The
 * channel checks compare exact lowercase strings.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.example.yinleme.zhuanzhuandashi.App;

/**
 * The release channel and build flags, read from the manifest's meta-data (all off by default).
 */
public class AdUtils {

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    private static String channel() {
        // Gives "" when CHANNEL is absent, and "" matches none of the channel names.
        return metaData(App.getApp()).getString("CHANNEL", "");
    }

    public static boolean isHuaWeiChannel() {
        return "huawei".equals(channel());
    }

    public static boolean isOppoChannel() {
        return "oppo".equals(channel());
    }

    public static boolean isXiaoMiChannel() {
        return "xiaomi".equals(channel());
    }

    public static boolean isMaJia() {
        return metaData(App.getApp()).getBoolean("MAJIA", false);
    }

    /**
     * Unlike the other checks, this one reads through the given context rather than the App.
     */
    public static boolean isPDFMaJia(Context context) {
        return metaData(context).getBoolean("PDF_MAJIA", false);
    }

    public static boolean checkTestData() {
        return metaData(App.getApp()).getBoolean("TEST_DATA", false);
    }
}
