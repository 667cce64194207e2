/*
 * Builds one shared Retrofit setup over OkHttp and exposes three endpoint interfaces made from it,
 * plus two login helpers that choose between the control and legacy login endpoints by the
 * configured server version. Each request first passes HostRedirectInterceptor, which can move it
 * to another host, then the logging interceptor. Helper results are subscribed on the IO scheduler
 * and delivered on the Android main thread.
 */
package app.network;

import android.util.Log;

import com.google.gson.Gson;
import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.constants.V2xConstants;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.login.LoginManager;

import app.gson.GsonConverterFactory2;
import app.locator.Config;

import app.util.HmacSigner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * INSTANCE is built the first time ApiClientHolder is touched, normally through getInstance,
     * and class initialization runs that construction once.
     */
    public static class ApiClientHolder {
        public static ApiClient INSTANCE = new ApiClient();
    }
    public static final int DEFAULT_CODE = 0;

    public static ApiClient getInstance() {
        return ApiClientHolder.INSTANCE;
    }

    public VehicleApi vehicleApi;
    public ControlLoginApi controlApi;
    public LoginApi loginApi;
    public Gson gson;

    public ApiClient() {
        gson = new Gson();
        HttpLogInterceptor log = new HttpLogInterceptor(message -> Log.d("net", message));
        // Request and response bodies are logged only when Config.loggingEnabled is set.
        log.setLevel(Config.loggingEnabled? HttpLogInterceptor.LogLevel.BODY : HttpLogInterceptor.LogLevel.NONE);

        // Interceptors run in the order added, so the log interceptor sees the request after the
        // host rewrite and without the key_new_url header.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostRedirectInterceptor())
                .addInterceptor(log)
                .build();

        // Retrofit asks converter factories in the order added, so GsonConverterFactory2 gets the
        // first chance before the stock Gson factory; endpoint paths that start with a slash
        // resolve against the host of Config.serverUrl, not its path.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory2.create(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .baseUrl(Config.serverUrl)
                .build();
        vehicleApi = retrofit.create(VehicleApi.class);
        controlApi = retrofit.create(ControlLoginApi.class);
        loginApi = retrofit.create(LoginApi.class);
    }

    public Observable<BaseLoginRet<LoginUserData>> checkUserInfo(String urlHead, String openid, String type, String token) {
        Logger.debug("f","checkUserInfo: openId:" + openid + " type:" + type);
        Observable<BaseLoginRet<LoginUserData>> observable;
        // Server version 2 uses the control API
        if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            observable = controlApi.loginUser(urlHead, openid, type, token);
        } else {
            observable = loginApi.checkUserInfo(urlHead, openid, type, token);
        }
        return observable.compose(applySchedulers());
    }

    public Observable<BaseLoginRet<LoginUserData>> updateUserInfo(String urlHead, String openid, String type, String json) {
        Logger.debug("f","updateUserInfo : " + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        Observable<BaseLoginRet<LoginUserData>> observable;
        // On version 2 the openid and type arguments are not sent and the token comes from
        // LoginManager; otherwise they go as query values and the token is HmacSigner.sign of
        // openid, "+++" and type, so openid abc with type 1 signs the text abc+++1.
        if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            observable = controlApi.updateUser(urlHead, LoginManager.getInstance().getLoginUserToken(), requestBody);
        } else {
            String newToken = HmacSigner.sign(openid + "+++" + type);
            observable = loginApi.updateUserInfo(urlHead, openid, type, newToken, requestBody);
        }
        return observable.compose(applySchedulers());
    }

    /**
     * The synchronous RxJava3 call adapter runs the call on the subscribing thread, so
     * subscribeOn(io) keeps network work off the main thread; nothing is sent until something
     * subscribes.
     */
    public final <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
