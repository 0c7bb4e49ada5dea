/*
 * ApiManage builds this Retrofit interface with Gson conversion and RxJava2 Observables. Each call
 * returns an Observable that sends its request only when subscribed. Most answers carry a code and
 * a msg, and callers check the code.
 */
package com.example.yinleme.zhuanzhuandashi.retrofitService;

import com.example.yinleme.zhuanzhuandashi.bean.BannerBean;
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean;
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean;
import com.example.yinleme.zhuanzhuandashi.bean.LoginBean;
import com.example.yinleme.zhuanzhuandashi.bean.MyBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The backend. The signed-in user's token goes with every request as the header "token".
 */
public interface Api {
    @GET("api/banner")
    Observable<BannerBean> getBanner(@Query("type") String type);

    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginBean> login(@Field("mobile") String mobile);

    /**
     * Here the token is also sent as a query parameter, in addition to the header.
     */
    @GET("api/my")
    Observable<MyBean> getMy(@Query("token") String token);

    @GET("api/files")
    Observable<FilesListBean> getFiles();

    /**
     * ids is one string, so the caller decides how several ids are joined.
     */
    @FormUrlEncoded
    @POST("api/delFile")
    Observable<BaseSocketBean> delFile(@Field("ids") String ids);

    /**
     * createRecord and upRecord both name the record by its filekey; upRecord then sets that
     * record's status.
     */
    @FormUrlEncoded
    @POST("api/createRecord")
    Observable<BaseSocketBean> createRecord(@Field("filekey") String filekey, @Field("name") String name, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/upRecord")
    Observable<BaseSocketBean> upRecord(@Field("filekey") String filekey, @Field("status") String status);

    /**
     * Converts the file with the options (type, format, version, color, bg, width, height); the
     * answer is the result file.
     */
    @Multipart
    @POST("api/convert")
    Observable<ResponseBody> convert(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> options);
}
