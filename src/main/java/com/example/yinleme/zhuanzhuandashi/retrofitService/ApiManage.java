/*
 * getApi builds the OkHttp client and Retrofit once, under the class lock, and returns the same
 * Api on every later call. convert wraps a file and its options as multipart parts and passes them
 * to Api.convert.
 */
package com.example.yinleme.zhuanzhuandashi.retrofitService;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.example.yinleme.zhuanzhuandashi.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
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
            // A response may go up to 60 seconds between reads before the call fails.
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

    /**
     * Uploads the file with the options (type, format, ...) to convert; the answer is the result file.
     */
    public static Observable<ResponseBody> convert(File file, Map<String, String> options) {
        // Each option becomes a text/plain part named by its key. For example, {"type":"cadtopdf"}
        // adds a part "type" holding "cadtopdf".
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> option : options.entrySet()) {
            parts.put(option.getKey(), RequestBody.create(MediaType.parse("text/plain"), option.getValue()));
        }
        // The file goes as a part named "file", with its own name and a generic binary type. Its
        // bytes are read from disk when the request is sent.
        return getApi().convert(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)), parts);
    }

    private static String baseUrl() {
        try {
            ApplicationInfo info = App.getApp().getPackageManager()
                    .getApplicationInfo(App.getApp().getPackageName(), PackageManager.GET_META_DATA);
            // If API_BASE_URL is absent, this returns null, and Retrofit's baseUrl rejects that
            // when getApi builds the Api. A package that isn't found becomes an
            // IllegalStateException.
            return info.metaData.getString("API_BASE_URL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
