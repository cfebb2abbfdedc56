package com.dalrotia.client.net;

import com.dalrotia.client.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiPageCallBack<T> implements Observer<BaseApiData<T>> {
    public abstract void finished(boolean isFinished);

    public abstract void onError(ApiException e);

    public abstract void onSuccess(int total, T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseApiData<T> page) {
        if (page.getCode() != 0) {
            onError(new ApiException(page.getCode(), page.getMsg()));
        } else {
            onSuccess(page.getTotal(), page.getRows());
        }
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
