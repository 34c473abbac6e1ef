package com.calvotra.agent.units;

import com.alibaba.cloudapi.sdk.BaseApiClientBuildParam;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Client of the ID-card recognition service: posts the JSON request body and hands the answer
 * (or the failure) to the OkHttp callback, on OkHttp's thread.
 */
public class AsyncApiClient {

    private static final String HOST = "https://api.example/";
    private static final String PATH_IDCARD = "ocr/idcard";
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final OkHttpClient client;
    private final String appKey;

    private AsyncApiClient(OkHttpClient client, String appKey) {
        this.client = client;
        this.appKey = appKey;
    }

    /** A client using the parameters' TLS settings. */
    public static AsyncApiClient build(BaseApiClientBuildParam param) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp takes the socket factory and trust manager as a pair, so both must be set;
        // otherwise the platform defaults stay.
        if (param.getSslSocketFactory() != null && param.getX509TrustManager() != null) {
            builder.sslSocketFactory(param.getSslSocketFactory(), param.getX509TrustManager());
        }
        if (param.getHostnameVerifier() != null) {
            builder.hostnameVerifier(param.getHostnameVerifier());
        }
        return new AsyncApiClient(builder.build(), param.getAppKey());
    }

    /** Posts the ID-card recognition request (a JSON body). */
    public void postIDCARD(byte[] body, Callback callback) {
        Request.Builder request = new Request.Builder()
                .url(HOST + PATH_IDCARD)
                .post(RequestBody.create(JSON, body));
        // Without an app key the request goes out with no X-Ca-Key header.
        if (appKey != null) {
            request.header("X-Ca-Key", appKey);
        }
        // enqueue returns at once. The callback runs on an OkHttp worker thread, so UI work must
        // be posted back.
        client.newCall(request.build()).enqueue(callback);
    }
}
