package com.example.yinleme.zhuanzhuandashi.retrofitService;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.example.yinleme.zhuanzhuandashi.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Api on the server that the manifest's meta-data API_BASE_URL names.
 */
public class ApiManage {
    private static Api api;

    public static synchronized Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", App.getApp().token).build()))
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    private static String baseUrl() {
        try {
            ApplicationInfo info = App.getApp().getPackageManager()
                    .getApplicationInfo(App.getApp().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("API_BASE_URL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
