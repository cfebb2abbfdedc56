package com.dalrotia.client;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.dalrotia.client.ui.login.RegisterPresenter;
import com.dalrotia.client.util.AppSDKInit;
import com.dalrotia.client.util.LoginUtils;
import com.orhanobut.hawk.Hawk;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Starts what the screens rely on (Hawk, the utilities, ARouter) and reads the settings.
 * Settings are system properties, read at start; their defaults are the app's own values:
 * dalrotia.apiUrl (the API server), dalrotia.rsaPublicKey (the server's RSA public key, Base64 X.509,
 * that RSAUtil encrypts credentials with).
 */
public class PhoneApplication extends Application {
    public static String apiUrl = "https://news.example/";
    /** Read at start; by default the key RegisterPresenter declares as RSA_PUBLIC_KEY. */
    public static String rsaPublicKey;
    /** Share link of a content item, filled with its id and type. */
    public static String url = "https://news.example/h5/contShare/?id=%s&dataObjId=%s";
    public static String liveUrl = "&type=live";
    public static String activity_url = "https://news.example/h5/activity/?id=%d";
    public static String activity_share_url = "https://news.example/h5/activityShare/?id=%d";

    private static OkHttpClient httpClient;

    public static String getUrl() {
        return url;
    }

    /** The client every request goes through; it carries the logged-in user's token. */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String token = LoginUtils.getToken();
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return httpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        apiUrl = System.getProperty("dalrotia.apiUrl", apiUrl);
        rsaPublicKey = System.getProperty("dalrotia.rsaPublicKey", new RegisterPresenter().getRSA_PUBLIC_KEY());
        Utils.init(this);
        Hawk.init(this).build();
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        if (LoginUtils.isAgreeContract()) {
            new AppSDKInit().startInit(this);
        }
    }
}
