package com.norvarel.framework.http.basic;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit calls; a url is relative to BasicConfig.baseUrl or absolute.
 */
public interface ApiService {
    @GET
    Observable<Response<String>> get(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @GET
    Call<String> getSync(@Url String url);
}
