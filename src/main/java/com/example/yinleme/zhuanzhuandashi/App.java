package com.example.yinleme.zhuanzhuandashi;

import android.app.Application;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application: the app's folders, the signed-in user's token and the user's membership, which
 * every screen reads.
 */
public class App extends Application {
    // the folder of converted files and the folder of image work files, both ending in "/"
    public static String APP_DOWN_PATH = "";
    public static String APP_IMAGE_CACHE_PATH = "";

    public static String isVip = "0";
    public static String vipName = "";
    public static String vip_type = "";
    public static String vip_times = "";
    public static String free_times = "";
    public static String buySingPack = "";
    public static String name = "";
    public static String head = "";
    public static String mobile = "";
    public static String vipTime = "";
    public static String vipTimeText = "";
    public static String goodsName = "";
    public static int Viplimit = 0;
    public static int VipDayCiShu = 0;
    public static int VipShuiYin = 0;
    public static int VipHeBing = 0;
    public static int VipPiLiang = 0;

    private static App app;

    // "" while signed out
    public String token = "";
    public String imei = "";
    private String userId = "";

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
        // the screens handle their errors in doOnError and subscribe() without an error consumer
        RxJavaPlugins.setErrorHandler(t -> MyLogUtils.d("rx", String.valueOf(t)));
        token = SPUtils.getInstance().getString("token", "");
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "";
        APP_DOWN_PATH = new File(getExternalFilesDir(null), "down").getAbsolutePath() + "/";
        APP_IMAGE_CACHE_PATH = new File(getExternalCacheDir(), "image").getAbsolutePath() + "/";
        new File(APP_DOWN_PATH).mkdirs();
        new File(APP_IMAGE_CACHE_PATH).mkdirs();
    }

    /**
     * Signs in (a token) or out (""), here and in SPUtils.
     */
    public void setToken(String token) {
        this.token = token;
        SPUtils.getInstance().put("token", token);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        MobclickAgent.onProfileSignIn(userId);
    }
}
