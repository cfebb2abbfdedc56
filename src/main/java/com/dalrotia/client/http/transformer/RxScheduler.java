package com.dalrotia.client.http.transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {
    /** Requests run on the IO pool and answer on the main thread. */
    public static <T> ObservableTransformer<T, T> sync() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
