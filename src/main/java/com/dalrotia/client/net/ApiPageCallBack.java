package com.dalrotia.client.net;

import com.dalrotia.client.http.exception.ApiException;
import com.dalrotia.client.http.observer.ApiObserver;

/**
 * A page request's callbacks: onSuccess with the count of all rows and this page's rows.
 */
public abstract class ApiPageCallBack<T> extends ApiObserver<BaseApiData<T>> {
    public abstract void onSuccess(int total, T data);

    @Override
    public void onSuccess(BaseApiData<T> page) {
        if (page.getCode() != 0) {
            onError(new ApiException(page.getCode(), page.getMsg()));
        } else {
            onSuccess(page.getTotal(), page.getRows());
        }
    }
}
