/*
 * Runs one RxJava request and routes its outcome to a callback, in a mode chosen by the
 * constructor: a Response observable for execute and enqueue, a ResponseBody observable for
 * download, or nothing for the synchronous parseResponse. Each async entry point first calls
 * checkNetwork, which stores the callback that onResponse and onRequestError later use. It then
 * builds a DisposableObserver and subscribes it on the io scheduler. The response and error paths
 * also report to BasicConfig through notifyResponse and notifyError. A static failure counter
 * shared by every instance decides when HTTP DNS is switched on.
 */
package com.norvarel.framework.http;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.FileUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.basic.BasicConfig;
import com.norvarel.framework.http.basic.NetworkChecker;
import com.norvarel.framework.http.basic.ResponseWriter;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.EnqueueCallback;
import com.norvarel.framework.http.callback.HttpCallback;
import com.norvarel.framework.http.dns.DnsManager;
import com.norvarel.framework.http.download.RetryFunction;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.JFError;
import com.norvarel.framework.http.model.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class RequestExecutor<T> {
    private BasicConfig config = BasicConfig.getInstance();
    private Context context;
    private Observable<Response<T>> responseObservable;
    private Observable<ResponseBody> dataObservable;
    private HttpCallback callback;
    private DisposableObserver subscriber;
    /**
     * Counts request errors across all executors in the process; it is only ever incremented.
     */
    private static final AtomicInteger retryCount = new AtomicInteger();

    /**
     * Used only for parseResponse, which needs neither a context nor an observable.
     */
    public RequestExecutor() {
    }

    public RequestExecutor(RequestUtils.Builder builder, Observable<Response<T>> responseObservable) {
        // builder.context is read here, so a null builder throws at construction.
        this.context = builder.context;
        this.responseObservable = responseObservable;
    }

    public RequestExecutor(RequestUtils.Builder builder, Observable<ResponseBody> observable, boolean download) {
        this.context = builder.context;
        this.dataObservable = observable;
    }

    /**
     * 执行带回调的请求
     */
    public RequestExecutor execute(HttpCallback callback) {
        // Returns null rather than this when the network check fails, so callers must check the
        // result. The callback is stored before the check and used later by onRequestError and
        // onResponse.
        if (!checkNetwork(callback)) return null;
        subscribeResponse();
        return this;
    }

    /**
     * Its T shadows the class's T. Each failure goes to the callback and returns null, while a 2xx
     * body that converts returns the object with no callback call. An exception inside is printed
     * and null is returned with no callback.
     */
    public <T> T parseResponse(Response<String> response, Class<T> clazz, final HttpCallback callback) {
        try {
            config.notifyResponse(new ResponseInfo(response));

            int statusCode = response.code();
            String body = response.body();
            // Empty covers both a null and a zero-length body, whatever the status code.
            if (TextUtils.isEmpty(body)) {
                config.notifyError(new JFError(response));
                //data为null，视为failed
                callback.onFailed(APIStatus.failed(statusCode));
                return null;
            }

            if (response.isSuccessful()) {
                T t = JSONUtils.toObj(body, clazz);
                // The null result still reaches the caller after the failure callback.
                if (t == null) {
                    config.notifyError(new JFError(response));
                    callback.onFailed(APIStatus.failed(statusCode));
                }
                return t;
            } else {
                config.notifyError(new JFError(response));
                //连接正常，response.isFailed
                callback.onFailed(APIStatus.failed(statusCode, body));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Writes the body to tempPath, then moves it to filePath; success means onSuccess with the
     * DownloadInfo, followed by onCompleted.
     */
    public RequestExecutor download(final DownloadInfo downloadInfo, final DownloadCallback callback) {
        if (!checkNetwork(callback)) return null;
        subscriber = new DisposableObserver<DownloadInfo>() {
            @Override
            public void onNext(DownloadInfo info) {
                // tempPath holds the written bytes; cachePath is only deleted here.
                File tmpFile = new File(info.tempPath);
                File cacheFile = new File(info.cachePath);
                try {
                    //将临时文件移到目标路径
                    FileUtil.moveFile(tmpFile, new File(info.filePath));
                    Logger.log("onSuccess.");
                    callback.onSuccess(info);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(new APIStatus(APIStatus.LOCAL_ERROR, e));
                } finally {
                    // Runs whether or not the move worked, so the temp and cache files do not
                    // outlive onNext.
                    FileUtil.deleteFile(tmpFile);
                    FileUtil.deleteFile(cacheFile);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors that get past retryWhen end here as LOCAL_ERROR, and onCompleted is not
                // called.
                Logger.log("onError." + e.getMessage());
                callback.onFailed(new APIStatus(APIStatus.LOCAL_ERROR, e));
            }

            @Override
            public void onComplete() {
                Logger.log("onComplete.");
                callback.onCompleted();
            }
        };

        // Without subscribeOn, the request and the file write run on the thread that subscribes,
        // here the caller of download.
        if (downloadInfo.runOnCurrentThread) {
            //不切换线程
            dataObservable.retryWhen(new RetryFunction())
                    .map(new Function<ResponseBody, DownloadInfo>() {
                        @Override
                        public DownloadInfo apply(ResponseBody response) throws Exception {
                            try {
                                // An IOException is rethrown as a plain Exception carrying only
                                // the message, which RxJava delivers to onError.
                                ResponseWriter.write(response, new File(downloadInfo.tempPath), downloadInfo);
                            } catch (IOException e) {
                                Logger.logError(e.toString());
                                throw new Exception(e.getMessage());
                            }

                            return downloadInfo;
                        }
                    }).subscribe(subscriber);

        } else {
            //切换线程执行
            dataObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .retryWhen(new RetryFunction())
                    .observeOn(Schedulers.io()).map(new Function<ResponseBody, DownloadInfo>() {
                // Same write as above, but done on an io thread.
                @Override
                public DownloadInfo apply(ResponseBody response) throws Exception {
                    try {
                        ResponseWriter.write(response, new File(downloadInfo.tempPath), downloadInfo);
                    } catch (IOException e) {
                        Logger.logError(e.toString());
                        throw new Exception(e.getMessage());
                    }
                    return downloadInfo;
                }
            }).subscribe(subscriber);
        }
        return this;
    }

    /**
     * 执行带回调的请求
     */
    public RequestExecutor enqueue(final EnqueueCallback callback) {
        if (!checkNetwork(callback)) return null;

        // A 2xx body is passed through unchanged, null included; a non-2xx reply reports its HTTP
        // code. Errors without a reply report -10000 with the message.
        subscriber = new DisposableObserver<Response<T>>() {
            @Override
            public void onNext(Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailed(APIStatus.failed(response.code()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailed(new APIStatus(APIStatus.LOCAL_ERROR, e.getMessage()));
            }

            @Override
            public void onComplete() {
                callback.onCompleted();
            }
        };

        // There is no observeOn, so the callback runs on an io thread, not on the caller's.
        responseObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(subscriber);
        return this;
    }

    /***订阅请求结果**/
    private void subscribeResponse() {
        subscriber = new DisposableObserver<Response<T>>() {
            @Override
            public void onError(Throwable e) {
                onRequestError(e);
            }

            @Override
            public void onNext(Response<T> response) {
                onResponse(response);
            }

            // Empty, so callers of execute get no completion call.
            @Override
            public void onComplete() {

            }
        };
        // onResponse and onRequestError fire on an io thread.
        responseObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    /***check network**/
    private boolean checkNetwork(HttpCallback callback) {
        // Must run before any subscription, because onResponse and onRequestError read this field.
        this.callback = callback;
        return NetworkChecker.check(context, callback);
    }

    /***error**/
    public void onRequestError(Throwable t) {
        t.printStackTrace();
        // Example: with HTTP DNS enabled, the fifth error in the process, from any executor,
        // activates DnsManager if it is inactive; later errors skip activation while it stays
        // active.
        int failures = retryCount.incrementAndGet();
        if (config.httpDnsEnabled) {
            DnsManager dns = DnsManager.getInstance(App.getContext());
            if (failures >= 5 && !dns.isActive()) {
                dns.activate(App.getContext());
            }
        }

        // A non-HTTP error is reported as 500 with the throwable's message; an HttpException
        // carries its real status code instead.
        APIStatus error = new APIStatus(500, t.getMessage());
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            error = new APIStatus(e.code(), e.getMessage());
        }
        callback.onFailed(error);
    }

    /**
     * 返回false表示Response的body为空
     */
    public boolean onResponse(Response<T> response) {
        config.notifyResponse(new ResponseInfo(response));

        int statusCode = response.code();
        T body = response.body();
        // A null body fails even with a 2xx status, because this check comes before isSuccessful.
        if (body == null) {
            config.notifyError(new JFError(response));
            //data为null，视为failed
            callback.onFailed(APIStatus.failed(statusCode));
            return false;
        }

        if (response.isSuccessful()) {
            // String bodies go to onSuccess and any other type to onResponse, so the callback must
            // handle both.
            if (body instanceof String) {
                callback.onSuccess(body);
            } else {
                callback.onResponse(body);
            }

        } else {
            //连接正常，response.isFailed
            config.notifyError(new JFError(response));
            callback.onFailed(APIStatus.failed(statusCode, body));
        }

        return true;
    }
}
