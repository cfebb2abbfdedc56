package com.dalrotia.client.net;

import com.dalrotia.client.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiCallBack<T> implements Observer<T> {
    public abstract void finished(boolean isFinished);

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handle(e));
        finished(false);
    }

    @Override
    public void onComplete() {
        finished(true);
    }
}
