package com.norvarel.framework.http.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Download retry: a transport failure (IOException) is retried up to 3 times, 1 s, 2 s, 3 s
 * later, waiting on the subscribing thread; any other error ends the download.
 */
public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        final int[] tries = {0};
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable e) {
                if (!(e instanceof IOException) || ++tries[0] > MAX_RETRIES) {
                    return Observable.error(e);
                }
                return Observable.timer(tries[0], TimeUnit.SECONDS, Schedulers.trampoline());
            }
        });
    }
}
