/*
 * Builds Retrofit instances and ApiService proxies from the shared ClientFactory and BasicConfig
 * singletons, then hands request Observables to a RequestExecutor and adapts its callback for the
 * caller. The asynchronous paths go through execute, enqueue or download on RequestExecutor, and
 * each of those returns null when the network check fails. executeSync instead runs a String Call
 * on the current thread and parses it through RequestExecutor.parseResponse. The base URL is read
 * from BasicConfig each time a Retrofit is built, so a later HttpConfig.setBaseUrl only affects
 * APIs created afterwards.
 */
package com.norvarel.framework.http;

import io.reactivex.Observable;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.basic.ApiService;
import com.norvarel.framework.http.basic.BasicConfig;
import com.norvarel.framework.http.basic.ClientFactory;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.EnqueueCallback;
import com.norvarel.framework.http.callback.HttpCallback;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.RequestType;
import com.norvarel.framework.http.parser.StringConverterFactory;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {
    /**
     * Shared content types, parsed once when the class loads.
     */
    public static MediaType octetStreamType = MediaType.parse("application/octet-stream");
    public static MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    public static MediaType multipartType = MediaType.parse("multipart/form-data");
    public static MediaType formType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Singletons taken at construction; their fields, such as baseUrl, are read again on every
     * createRetrofit call.
     */
    private ClientFactory clientFactory = ClientFactory.getInstance();
    private BasicConfig config = BasicConfig.getInstance();


    /**
     * Converter order matters: Retrofit asks converter factories in the order they were added, so
     * the String converter gets first chance at each type before Gson.
     */
    public Retrofit createRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                //返回String对象
                .addConverterFactory(StringConverterFactory.create())
                //Gson解析
                .addConverterFactory(GsonConverterFactory.create())
                //Rx回调支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }


    public ApiService getApi() {

        // A new Retrofit and proxy are built on every call, using the plain client rather than the
        // download or upload ones.
        return createRetrofit(clientFactory.getClient(), config.baseUrl).create(ApiService.class);
    }

    /**
     * Only Download and Upload get an API, each on a client built around the given callback; any
     * other type returns null.
     */
    public ApiService createApi(RequestType type, HttpCallback callback) {
        switch (type) {
            case Download:
                return createRetrofit(clientFactory.getDownloadClient(callback), config.baseUrl).create(ApiService.class);
            case Upload:
                return createRetrofit(clientFactory.getUploadClient(callback), config.baseUrl).create(ApiService.class);
            default:
                return null;
        }
    }

    public <T> RequestExecutor request(RequestUtils.Builder reqBuilder, Observable<Response<T>> call, final HttpCallback callback) {
        // With no target class, the adapter below forwards the raw result to onSuccess untouched.
        return requestWithType(reqBuilder, call, null, callback);
    }

    /**
     * 以json方式提供请求方法
     *
     * @param reqBuilder 额外的封装请求参数
     * @param call       请求
     * @param clazz      返回数据的类型
     * @param callback   请求回调
     */
    public <T1, T2> RequestExecutor requestWithType(RequestUtils.Builder reqBuilder, Observable<Response<T1>> call, Class<T2> clazz, final HttpCallback callback) {
        return new RequestExecutor<>(reqBuilder, call).execute(new HttpCallback() {
            @Override
            public void onSuccess(Object jsonOrFile) {
                // With a class, the result's string form is converted; a null conversion becomes a
                // failure carrying the raw result instead of an onResponse call.
                if (null != clazz) {
                    T2 t = JSONUtils.toObj(jsonOrFile.toString(), clazz);
                    if (t == null) {
                        callback.onFailed(APIStatus.failed(jsonOrFile));
                    } else {
                        callback.onResponse(t);
                    }
                } else {
                    callback.onSuccess(jsonOrFile);
                }
            }

            @Override
            public void onFailed(APIStatus error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * 请求数据流程，非通过call.enqueue的方式
     *
     * @param call     请求
     * @param clazz    返回类型对象
     * @param callback 请求回调
     * @param <T>      返回类型
     */
    public <T> T executeSync(Call<String> call, Class<T> clazz, final HttpCallback callback) {

        // On IOException onFailed gets -10000 with the exception and null is returned.
        try {
            //call不可以重复执行
            Response<String> response = call.execute();

            // parseResponse reports its own failures to this wrapper, which only forwards them;
            // its return value is the result of executeSync.
            return new RequestExecutor<T>().parseResponse(response, clazz, new HttpCallback() {
                @Override
                public void onSuccess(Object result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onFailed(APIStatus error) {
                    callback.onFailed(error);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailed(new APIStatus(APIStatus.LOCAL_ERROR, e));
        }
        return null;
    }

    /***文件下载**/
    public <T> RequestExecutor download(RequestUtils.Builder reqBuilder, Observable<ResponseBody> call, final DownloadInfo downloadInfo, final DownloadCallback callback) {
        // The three-argument constructor stores the ResponseBody stream that download subscribes
        // to.
        return new RequestExecutor(reqBuilder, call, true).download(downloadInfo, callback);
    }

    /***带callback的网络请求**/
    public RequestExecutor requestWithCallback(RequestUtils.Builder reqBuilder, Observable<Response<String>> call, final EnqueueCallback callback) {
        // Unlike execute, enqueue passes the body straight to the callback without the notify
        // hooks, and it also signals onCompleted.
        return new RequestExecutor<String>(reqBuilder, call).enqueue(callback);
    }
}
