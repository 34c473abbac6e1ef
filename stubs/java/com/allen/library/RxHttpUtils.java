// Stands in for com.allen.library.RxHttpUtils (RxHttpUtils library): builds the Retrofit API
// interfaces on one shared OkHttpClient and downloads files as streamed bodies.
package com.allen.library;

import com.allen.library.interceptor.Transformer;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class RxHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static String baseUrl = "https://api.example/";
    private static Retrofit retrofit;

    /**
     * Changes the base URL of every API created afterwards.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static synchronized <K> K createApi(Class<K> cls) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(cls);
    }

    /**
     * Streams the file at url; the request runs on the io scheduler and the body is delivered on
     * the main thread (DownloadObserver writes it to disk off the main thread).
     */
    public static Observable<ResponseBody> downloadFile(String url) {
        return createApi(DownloadApi.class)
                .downloadFile(url)
                .compose(Transformer.<ResponseBody>switchSchedulers());
    }

    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String url);
    }
}
