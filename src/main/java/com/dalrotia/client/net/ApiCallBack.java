package com.dalrotia.client.net;

import com.dalrotia.client.http.observer.ApiObserver;

/**
 * A request's callbacks: onSuccess with the data, or onError, then finished.
 */
public abstract class ApiCallBack<T> extends ApiObserver<T> {
}
