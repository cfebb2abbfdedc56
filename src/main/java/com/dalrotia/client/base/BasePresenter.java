/*
 * Base presenter that keeps a possibly null view and a CompositeDisposable of its requests, and
 * hands out one ApiService shared by all presenters. detachView clears the view and disposes the
 * requests; the show methods forward to the view only while one is attached.
 */
package com.dalrotia.client.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.dalrotia.client.PhoneApplication;
import com.dalrotia.client.http.converter.ApiConverterFactory;
import com.dalrotia.client.http.exception.ApiException;
import com.dalrotia.client.net.ApiService;
import com.dalrotia.client.net.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds a screen's view and its requests; the requests end when the view goes.
 */
public class BasePresenter<V extends IView> {
    private static ApiService apiService;
    private static String apiServiceUrl;

    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public void attachView(IView view) {
        mView = (V) view;
    }

    /**
     * After dispose the composite stays disposed, so later addDisposable calls dispose their
     * argument at once; a detached presenter is not reusable.
     */
    public void detachView() {
        mView = null;
        disposables.dispose();
    }

    public ApiService getApiService() {
        synchronized (BasePresenter.class) {
            String url = PhoneApplication.apiUrl;
            // Rebuilds when apiUrl changed, e.g. after PhoneApplication.onCreate read it from a
            // system property; Retrofit rejects a base URL that does not end in a slash.
            if (apiService == null || !url.equals(apiServiceUrl)) {
                apiService = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(PhoneApplication.getHttpClient())
                        .addConverterFactory(new ApiConverterFactory())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
                apiServiceUrl = url;
            }
            return apiService;
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * e must not be null; its message may be.
     */
    public void toast(ApiException e) {
        toastMsg(e.getMessage());
    }

    public void toastMsg(String msg) {
        // Posts to the main looper, so it works from any thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show());
    }

    public void showContent() {
        if (mView != null) {
            mView.showContent();
        }
    }

    public void showError(ApiException e) {
        if (mView != null) {
            mView.showError(e);
        }
    }

    public void showEmpty() {
        if (mView != null) {
            mView.showEmpty();
        }
    }
}
