/*
 * Manages a user's login session for the V2X client. It calls the login, control and vehicle HTTP
 * APIs through the shared ApiClient and turns each reply into onSuccess or onErrorMsg on the
 * caller's LoginListener. It keeps the resulting identity both in memory and in a private
 * SharedPreferences file. init must run first, since context stays null until then. Successful
 * login, code check, registration and token refresh all go through saveUserLoginInfo, and
 * getLoginUserInfo lazily reloads that state after cleanLocalLoginInfo or a restart. Many calls
 * branch on V2XConfig.getServerVerCode(): version 2 authenticates with a stored server token,
 * other versions with an HMAC signature of the id and type id.
 */
package com.tencent.v2xlib.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.constants.V2xConstants;
import com.tencent.v2xlib.constants.V2xErrorConstants;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginCacheInfo;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.bean.ticket.TicketInfo;
import com.tencent.v2xlib.listener.LoginListener;

import app.v2x.net.WsServerManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;

import app.locator.Config;

import app.network.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.util.HmacSigner;

import app.net.ServerAddress;

public class LoginManager implements ILoginManager {
    private static final String TAG = LoginManager.class.getSimpleName();
    /**
     * Set once by init. Holding the application context rather than the caller's keeps an Activity
     * from being pinned by this static field. It is null until init runs, and isUserLogin is the
     * only method that checks for that.
     */
    private static Context context;

    /**
     * Lazily filled copy of the stored login. Null means the next getLoginUserInfo rereads
     * preferences; saveUserLoginInfo replaces it and cleanLocalLoginInfo resets it to null.
     */
    private LoginCacheInfo loginCacheInfo;

    private final ApiClient rxNetClient = ApiClient.getInstance();

    /**
     * Initialization-on-demand holder: the JVM creates the single LoginManager only when
     * getInstance first touches Holder, and class initialisation makes that creation happen once
     * even across threads.
     */
    public static class Holder {
        private Holder() {
        }

        public static LoginManager loginManager = new LoginManager();
    }

    public static ILoginManager getInstance() {
        return Holder.loginManager;
    }

    public static void init(Context context) {
        LoginManager.context = context.getApplicationContext();
    }

    /**
     * Logs in an account identified by openId and typeId through ApiClient.checkUserInfo, the same
     * call updateTokenIfNeed makes synchronously. On success the returned token is persisted
     * before the listener is told, so a listener that reads getLoginUserToken already sees the new
     * value. A null listener returns null and sends nothing.
     */
    @Override
    public Disposable checkUserInfo(String openId, String typeId, LoginListener<BaseLoginRet<LoginUserData>> listener) {
        if (listener == null) {
            return null;
        }
        Logger.debug(TAG, "checkUserInfo typeId:" + typeId);
        // The signature covers "openId+++typeId". The server can only verify it if the same
        // separator and order are used.
        String sig = HmacSigner.sign(openId + "+++" + typeId);
        return rxNetClient.checkUserInfo(Config.serverUrl, openId, typeId, sig)
                .subscribe(
                        loginUserDataBaseLoginRet -> {
                            if (loginUserDataBaseLoginRet.isSuccess()) {
                                saveUserLoginInfo(openId, typeId, loginUserDataBaseLoginRet.data.Token);
                                listener.onSuccess(loginUserDataBaseLoginRet);
                            } else {
                                Logger.error(TAG, "checkUserInfo failed:" + loginUserDataBaseLoginRet.code + "-" + loginUserDataBaseLoginRet.msg);
                                listener.onErrorMsg(loginUserDataBaseLoginRet.code, loginUserDataBaseLoginRet.msg);
                            }
                        }, throwable -> {
                            Logger.error(TAG, "checkUserInfo throwable:" + throwable.getMessage());
                            // Any error from the stream is reported as ERROR_UNKNOWN_EXCEPTION
                            // with the throwable's message; the other request methods below follow
                            // the same rule.
                            listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
                        });
    }

    /**
     * Requests an SMS code for phone. Version 2 servers use the control API and others the login
     * API, both run through applySchedulers. Nothing is stored locally, and a success reply is
     * passed to the listener whole.
     */
    @Override
    public Disposable getCode(String phone, LoginListener listener) {
        if (listener == null) {
            return null;
        }
        Logger.debug(TAG, "getCode:" + phone);
        return (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2
                ? rxNetClient.controlApi.sendSmsCode(Config.serverUrl, phone)
                : rxNetClient.loginApi.sendSmsCode(Config.serverUrl, phone))
                .compose(rxNetClient.applySchedulers())
                .subscribe(
                        baseLoginRet -> {
                            if (baseLoginRet.isSuccess()) {
                                listener.onSuccess(baseLoginRet);
                            } else {
                                Logger.error(TAG, "getCode failed:" + baseLoginRet.code + "-" + baseLoginRet.msg);
                                listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
                            }
                        },
                        throwable -> {
                            Logger.error(TAG, "getCode throwable:" + throwable.getMessage());
                            listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
                        });
    }

    /**
     * Verifies the SMS code. A success reply without data or data.User still reaches onSuccess but
     * saves nothing, so the caller must check data.User to tell a registered phone from an
     * unregistered one. When User is present, the phone number becomes the openId with the fixed
     * type id "phone".
     */
    @Override
    public Disposable checkCode(String phone, String checkCode, LoginListener<BaseLoginRet<LoginUserData>> listener) {
        if (listener == null) {
            return null;
        }
        Logger.debug(TAG, "checkCode:" + phone);
        return (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2
                ? rxNetClient.controlApi.checkSmsCode(Config.serverUrl, phone, checkCode)
                : rxNetClient.loginApi.checkSmsCode(Config.serverUrl, phone, checkCode))
                .compose(rxNetClient.applySchedulers())
                .subscribe(
                        loginUserDataBaseLoginRet -> {
                            if (loginUserDataBaseLoginRet.isSuccess()) {
                                if (loginUserDataBaseLoginRet.data != null && loginUserDataBaseLoginRet.data.User != null) {
                                    saveUserLoginInfo(phone, "phone", loginUserDataBaseLoginRet.data.Token);
                                } else {
                                    Logger.error(TAG, "checkCode ret user is null ! not register!");
                                }
                                listener.onSuccess(loginUserDataBaseLoginRet);
                            } else {
                                Logger.error(TAG, "checkCode failed:" + loginUserDataBaseLoginRet.code + "-" + loginUserDataBaseLoginRet.msg);
                                listener.onErrorMsg(loginUserDataBaseLoginRet.code, loginUserDataBaseLoginRet.msg);
                            }
                        }, throwable -> {
                            Logger.error(TAG, "checkCode throwable:" + throwable.getMessage());
                            listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
                        });
    }

    /**
     * Asks a version 2 server whether the stored token is still valid. For other versions the
     * observable is empty, so it completes without calling either listener method.
     */
    @Override
    public Disposable checkToken(LoginListener listener) {
        if (listener == null)
            return null;
        String token = getInstance().getLoginUserToken();
        Observable<BaseLoginRet> observable = V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2
                ? rxNetClient.controlApi.checkToken(Config.serverUrl, token).compose(rxNetClient.applySchedulers())
                : Observable.empty();
        // A failed check means the token has to be refreshed, which is reported through onSuccess
        return observable
            .subscribe(baseLoginRet -> {
            // A still-valid token is therefore delivered through onErrorMsg with the reply's code
            // and message.
            if (!baseLoginRet.isSuccess()) {
                listener.onSuccess(baseLoginRet);
            } else
                listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
        }, throwable -> listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage()));
    }

    /**
     * Registers a new user. The account id is OpenID, falling back to Phone when OpenID is empty;
     * for example, OpenID "" and Phone "p1" give id "p1". Version 2 sends only the JSON body,
     * while others also send id, TypeID and their signature. On success, id, TypeID and the
     * returned token are saved as the current login.
     */
    @Override
    public Disposable registerUserInfo(UserInfo userInfo, LoginListener listener) {
        if (listener == null) return null;
        Logger.debug(TAG, "registerUserInfo ");
        String id;
        if (TextUtils.isEmpty(userInfo.OpenID)) {
            id = userInfo.Phone;
        } else {
            id = userInfo.OpenID;
        }
        String typeId = userInfo.TypeID;
        String sign = HmacSigner.sign(id + "+++" + typeId);
        // The whole UserInfo is serialised with the client's shared Gson into a UTF-8 JSON request
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), rxNetClient.gson.toJson(userInfo));
        Observable<BaseLoginRet<LoginUserData>> observable = V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2
                ? rxNetClient.controlApi.registerUser(Config.serverUrl, body)
                : rxNetClient.loginApi.registerUserInfo(Config.serverUrl, id, typeId, sign, body);
        return observable
                .compose(rxNetClient.applySchedulers())
                .subscribe(
                        baseLoginRet -> {
                            if (baseLoginRet.isSuccess()) {
                                saveUserLoginInfo(id, typeId, baseLoginRet.data.Token);
                                listener.onSuccess(baseLoginRet);
                            } else {
                                Logger.error(TAG, "registerUserInfo failed:" + baseLoginRet.code + "-" + baseLoginRet.msg);
                                listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
                            }
                        }, throwable -> {
                            Logger.error(TAG, "registerUserInfo throwable:" + throwable.getMessage());
                            listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
                        }
                );
    }

    /**
     * Updates the profile through ApiClient.updateUserInfo. It uses the same OpenID-then-Phone id
     * choice as registration and passes the whole UserInfo as a JSON string rather than a request
     * body. No local state changes.
     */
    @Override
    public Disposable updateUserInfo(UserInfo userInfo, LoginListener listener) {
        if (listener == null)
            return null;
        Logger.debug(TAG, "updateUserInfo ");
        String userId = userInfo.OpenID;
        if (TextUtils.isEmpty(userId)) {
            userId = userInfo.Phone;
        }
        String typeId = userInfo.TypeID;
        Gson gson = new Gson();
        String paramData = gson.toJson(userInfo);
        return rxNetClient.updateUserInfo(Config.serverUrl, userId, typeId, paramData)
                .subscribe(baseLoginRet -> {
                            if (baseLoginRet.isSuccess()) {
                                listener.onSuccess(baseLoginRet);
                            } else
                                listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
                        },
                        throwable -> listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage())
                );
    }

    /**
     * Deletes the account, returning null before any request if listener or userInfo is null.
     * Version 2 identifies the user by the stored token and leaves the computed id unused; other
     * versions sign id and TypeID. Local login data is left in place, so a caller that wants a
     * logged-out state also needs cleanLocalLoginInfo.
     */
    @Override
    public Disposable deleteUserInfo(UserInfo userInfo, LoginListener listener) {
        if (listener == null || userInfo == null) {
            Logger.error(TAG, "submitTicket listener = " + listener + " userInfo:" + userInfo);
            return null;
        }
        Logger.debug(TAG, "deleteUserInfo " + userInfo);
        String id = userInfo.OpenID;
        if (TextUtils.isEmpty(id))
            id = userInfo.Phone;
        String typeId = userInfo.TypeID;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), rxNetClient.gson.toJson(userInfo));
        Observable<BaseLoginRet> observable;
        if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            observable = rxNetClient.controlApi.deleteUser(Config.serverUrl, getInstance().getLoginUserToken(), body);
        } else {
            String sign = HmacSigner.sign(id + "+++" + typeId);
            observable = rxNetClient.loginApi.deleteUserInfo(Config.serverUrl, id, typeId, sign, body);
        }
        return observable.compose(rxNetClient.applySchedulers())
                .subscribe(baseLoginRet -> {
                    if (baseLoginRet.isSuccess()) {
                        listener.onSuccess(baseLoginRet);
                    } else
                        listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
                }, throwable -> listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage()));
    }

    /**
     * Submits a ticket carrying the current GPS latitude, longitude and heading with the stored
     * openId, typeId and token. With no GPS fix or an empty server URL, it returns null without
     * calling the listener.
     */
    @Override
    public Disposable submitTicket(String ticket, LoginListener listener) {
        if (listener == null) {
            Logger.error(TAG, "submitTicket listener == null");
            return null;
        }
        final LoginCacheInfo userInfo = getLoginUserInfo();
        String openId = userInfo.getOpenId();
        String typeId = userInfo.getTypeId();
        GPSInfo gpsInfo = V2XModule.getInstance().getCurGpsInfo();
        Observable<BaseLoginRet> observable;
        if (gpsInfo != null && !TextUtils.isEmpty(Config.serverUrl)) {
            String token = getInstance().getLoginUserToken();
            TicketInfo info = new TicketInfo(gpsInfo.lat, gpsInfo.lon, gpsInfo.heading, openId, typeId, ticket, token);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), rxNetClient.gson.toJson(info));
            Observable<BaseLoginRet> ticketObservable;
            if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
                Uri uri = Uri.parse(Config.serverUrl);
                final String baseUrl = String.format(Locale.CHINA, "%s://%s:%d", uri.getScheme(), uri.getHost(),
                        Config.serverPort);
                ticketObservable = rxNetClient.vehicleApi.submitApiTicket(baseUrl, body);
            } else {
                ticketObservable = rxNetClient.vehicleApi.submitTicket(Config.serverUrl, body);
            }
            observable = ticketObservable.compose(rxNetClient.applySchedulers());
        } else {
            Logger.error("f", "submitTicket error !");
            return null;
        }
        return observable
                .subscribe(baseLoginRet -> {
                    Logger.debug(TAG, "submitTicket code :" + baseLoginRet.code);
                    if (baseLoginRet.isSuccess()) {
                        listener.onSuccess(baseLoginRet);
                    } else {
                        listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
                    }
                }, throwable -> {
                    listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
                    Logger.error(TAG, "submitTicket :" + throwable.getMessage());
                });
    }


    /**
     * Drops the in-memory cache so the next getLoginUserInfo reloads from now-empty preferences.
     * Then it closes the socket client under the server's address.
     */
    @Override
    public void cleanLocalLoginInfo() {
        Logger.debug(TAG, "cleanLocalLoginInfo");
        loginCacheInfo = null;
        // clear().commit() removes every key in the file synchronously, including openId, typeId,
        // token and tokenGenTime.
        context.getSharedPreferences("tencent_v2x_login_info", Context.MODE_PRIVATE).edit().clear().commit();
        WsServerManager serverManager = WsServerManager.SingletonHolder.instance;
        // close looks the socket client up by the scheme-less form of the server address returned
        // by ServerAddress.stripScheme.
        String serverAddress = ServerAddress.stripScheme();
        serverManager.delegate.close(serverAddress);
    }

    /**
     * Records a login both in memory and in the preferences file, stamped with the current time in
     * whole seconds; for example, 12,345 ms becomes 12. checkUserInfo, checkCode, registerUserInfo
     * and updateTokenIfNeed all store their results through here.
     */
    public void saveUserLoginInfo(String openId, String typeId, String token) {
        long curTime = System.currentTimeMillis() / 1000;
        Logger.debug(TAG, "saveUserLoginInfo new token :" + curTime);
        loginCacheInfo = new LoginCacheInfo(openId, typeId, token, curTime);
        SharedPreferences.Editor editor = context.getSharedPreferences("tencent_v2x_login_info", Context.MODE_PRIVATE).edit();
        editor.putString("openId", openId).putString("typeId", typeId);
        // Token and generation time are written only for server version 2. For other versions the
        // in-memory cache still holds them, but preferences keep whatever token entries were last
        // written, and getLoginUserInfo reloads those once the cache is dropped.
        if (V2XConfig.getServerVerCode() == 2) {
            editor.putString("token", token)
                    .putLong("tokenGenTime", curTime);
        }
        // commit writes synchronously, so the data is on disk before the caller goes on to notify
        // its listener.
        editor.commit();
    }

    /**
     * Builds the parameter string for the four-argument updateUserInfo. Type is always 3 and each
     * empty or null field is left out, so all-empty input yields {"Type":3}. If a put throws
     * partway, the fields added so far are still returned; an empty string comes back only if the
     * object itself was never created.
     */
    @Override
    public String createUpdateUserParam(String avatarUrl, String nickname, String gender, String idNumber) {
        JSONObject person = null;
        try {
            person = new JSONObject();
            person.put("Type", 3);
            if (!TextUtils.isEmpty(avatarUrl)) {
                person.put("AvatarUrl", avatarUrl);
            }
            if (!TextUtils.isEmpty(nickname)) {
                person.put("NickName", nickname);
            }
            if (!TextUtils.isEmpty(gender)) {
                person.put("Gender", gender);
            }
            if (!TextUtils.isEmpty(idNumber)) {
                person.put("IDNumber", idNumber);
            }
        } catch (Exception e) {
            Logger.error(TAG, "createUserData:" + e.getMessage());
        }
        return person != null ? person.toString() : "";
    }

    /**
     * Rejects a null listener or any empty id, type id or parameter string by returning null, with
     * no request and no callback.
     */
    @Override
    public Disposable updateUserInfo(String openId, String typeId, String updateParam, LoginListener listener) {
        if (listener == null || TextUtils.isEmpty(openId) || TextUtils.isEmpty(typeId) || TextUtils.isEmpty(updateParam)) {
            return null;
        }
        Logger.debug(TAG, "updateUserInfo id:" + openId + " typeId:" + typeId + " userInfoParam:" + updateParam);
        return rxNetClient.updateUserInfo(Config.serverUrl, openId, typeId, updateParam)
                .subscribe(baseLoginRet -> {
                    if (baseLoginRet.isSuccess()) {
                        listener.onSuccess(baseLoginRet);
                    } else
                        listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
                }, throwable -> listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage()));
    }

    /**
     * Reads through the cache; when nothing is stored, the preferences default makes this an empty
     * string.
     */
    @Override
    public String getLocalLoginOpenId() {
        return getLoginUserInfo().getOpenId();
    }

    /**
     * Version 2 counts a login only when openId, typeId and token are all non-empty. Other
     * versions need just openId and typeId, because their token is derived from those two in
     * getLoginUserToken.
     */
    @Override
    public boolean isUserLogin() {
        if(context == null) {
            return false;
        }
        LoginCacheInfo curInfo = getLoginUserInfo();
        if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            if (TextUtils.isEmpty(curInfo.getOpenId())
                    || TextUtils.isEmpty(curInfo.getTypeId())
                    || TextUtils.isEmpty(curInfo.getToken())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(curInfo.getOpenId()) || TextUtils.isEmpty(curInfo.getTypeId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Refreshes the token when needed and returns false only when a refresh was attempted and the
     * server rejected it. With checkHttp it asks the server; otherwise it trusts
     * LoginCacheInfo.isNeedUpdateToken. Both network calls block the calling thread through
     * blockingFirst.
     */
    @Override
    public boolean updateTokenIfNeed(boolean checkHttp) {
        boolean needUpdate = false;
        LoginCacheInfo curInfo = getInstance().getLoginUserInfo();
        if (curInfo == null) {
            return false;
        }
        if (checkHttp) {
            Object objRet = null;
            try {
                ApiClient apiClient = ApiClient.getInstance();
                String token = getInstance().getLoginUserToken();
                // On non-version-2 servers the observable is empty, so blockingFirst throws, the
                // catch leaves objRet null and no refresh happens.
                Observable<BaseLoginRet> checkObservable = V2XConfig.getServerVerCode() == 2
                        ? apiClient.controlApi.checkToken(Config.serverUrl, token).compose(apiClient.applySchedulers())
                        : Observable.empty();
                objRet = checkObservable.blockingFirst();
            } catch (Exception e) {
                e.printStackTrace();
                objRet = null;
                Logger.error(TAG, "updateTokenIfNeed checkToken error: " + e.getMessage());
            }
            if (objRet != null) {
                BaseLoginRet loginRet = (BaseLoginRet) objRet;
                // Only a rejected token check triggers the refresh; a thrown error leaves
                // needUpdate false.
                if (!loginRet.isSuccess()) {
                    needUpdate = true;
                }
            }
        } else {
            needUpdate = curInfo.isNeedUpdateToken();
        }
        if (needUpdate) {
            String sig = HmacSigner.sign(curInfo.getOpenId() + "+++" + curInfo.getTypeId());
            // This call sits outside any try, so an error here propagates to the caller of
            // updateTokenIfNeed instead of producing false.
            BaseLoginRet<LoginUserData> loginRet = ApiClient.getInstance().checkUserInfo(Config.serverUrl, curInfo.getOpenId(), curInfo.getTypeId(), sig).blockingFirst();
            if (!loginRet.isSuccess()) {
                Logger.error(TAG, "updateTokenIfNeed failed: " + loginRet.msg);
                return false;
            } else {
                saveUserLoginInfo(curInfo.getOpenId(), curInfo.getTypeId(), loginRet.data.Token);
            }
        }
        return true;
    }

    /**
     * Fills the cache from preferences on first use after start or after cleanLocalLoginInfo.
     * Missing keys become empty strings and a generation time of 0. Requires init to have run, as
     * it reads preferences through context.
     */
    @Override
    public LoginCacheInfo getLoginUserInfo() {
        if (loginCacheInfo == null) {
            final SharedPreferences sp = context.getSharedPreferences("tencent_v2x_login_info", Context.MODE_PRIVATE);
            String openId = sp.getString("openId", "");
            String typeId = sp.getString("typeId", "");
            String token = sp.getString("token", "");
            long tokenGenTime = sp.getLong("tokenGenTime", 0);
            loginCacheInfo = new LoginCacheInfo(openId, typeId, token, tokenGenTime);
        }
        return loginCacheInfo;
    }

    /**
     * Version 2 returns the stored server token. Other versions have no stored token and instead
     * recompute the HMAC signature of openId+++typeId on each call, returning an empty string when
     * either part is missing.
     */
    @Override
    public String getLoginUserToken() {
        LoginCacheInfo info = getLoginUserInfo();
        if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            return info.getToken();
        } else if (!TextUtils.isEmpty(info.getOpenId()) && !TextUtils.isEmpty(info.getTypeId())) {
            return HmacSigner.sign(info.getOpenId() + "+++" + info.getTypeId());
        }
        return "";
    }

    /**
     * Asks a version 2 server about road testing for the stored openId. On success the listener
     * receives only data, and a failure reports the reply's status field rather than its code.
     * Without an openId, or on other server versions, it returns null and calls nothing.
     */
    @Override
    public Disposable roadTestCheck(LoginListener listener) {
        if (listener == null) {
            Logger.error(TAG, "roadTestStart listener == null");
            return null;
        }
        Observable<BaseLoginRet<String>> retObjectObservable = null;
        ApiClient apiClient = ApiClient.getInstance();
        String openId = getInstance().getLocalLoginOpenId();
        if (!TextUtils.isEmpty(openId) && V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            TicketInfo info = new TicketInfo(openId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), apiClient.gson.toJson(info));
            // Same base URL rule as submitTicket: the scheme and host of serverUrl with
            // Config.serverPort.
            Uri uri = Uri.parse(Config.serverUrl);
            final String baseUrl = String.format(Locale.CHINA, "%s://%s:%d", uri.getScheme(), uri.getHost(),
                    Config.serverPort);
            retObjectObservable = apiClient.vehicleApi.checkRoadTest(baseUrl, body)
                    .compose(apiClient.applySchedulers());
        } else {
            Logger.error("f", "roadTestCheck error !");
            return null;
        }
        return retObjectObservable.subscribe(baseLoginRet -> {
            if (baseLoginRet.isSuccess()) {
                listener.onSuccess(baseLoginRet.data);
            } else {
                listener.onErrorMsg(baseLoginRet.status, baseLoginRet.msg);
            }
        }, throwable -> {
            Logger.error(TAG, "roadTestEnd throwable： " + throwable.getMessage());
            listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
        });
    }

    /**
     * Starts a road test, sending openId with the current latitude and longitude. It needs an
     * openId, a GPS fix and a version 2 server; otherwise it returns null without a callback.
     * Success passes data alone to onSuccess.
     */
    @Override
    public Disposable roadTestStart(LoginListener listener) {
        if (listener == null) {
            Logger.error(TAG, "roadTestStart listener == null");
            return null;
        }
        Observable<BaseLoginRet<String>> retObjectObservable = null;
        ApiClient apiClient = ApiClient.getInstance();
        GPSInfo gpsInfo = V2XModule.getInstance().getCurGpsInfo();
        String openId = getInstance().getLocalLoginOpenId();
        if (!TextUtils.isEmpty(openId) && gpsInfo != null && V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            TicketInfo info = new TicketInfo(openId);
            info.setLat(gpsInfo.lat);
            info.setLng(gpsInfo.lon);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), apiClient.gson.toJson(info));
            Uri uri = Uri.parse(Config.serverUrl);
            final String baseUrl = String.format(Locale.CHINA, "%s://%s:%d", uri.getScheme(), uri.getHost(),
                    Config.serverPort);
            retObjectObservable = apiClient.vehicleApi.startRoadTest(baseUrl, body)
                    .compose(apiClient.applySchedulers());
        } else {
            Logger.error("f", "roadTestStart openId or gpsInfo error !");
            return null;
        }
        return retObjectObservable.subscribe(baseLoginRet -> {
            if (baseLoginRet.isSuccess()) {
                listener.onSuccess(baseLoginRet.data);
            } else {
                listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
            }
        }, throwable -> {
            Logger.error(TAG, "roadTestStart throwable： " + throwable.getMessage());
            listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
        });
    }

    /**
     * Ends a road test with the same payload, preconditions and callbacks as roadTestStart, posted
     * to the end endpoint instead.
     */
    @Override
    public Disposable roadTestEnd(LoginListener listener) {
        if (listener == null) {
            Logger.error(TAG, "roadTestStart listener == null");
            return null;
        }
        Observable<BaseLoginRet<String>> retObjectObservable = null;
        ApiClient apiClient = ApiClient.getInstance();
        GPSInfo gpsInfo = V2XModule.getInstance().getCurGpsInfo();
        String openId = getInstance().getLocalLoginOpenId();
        if (!TextUtils.isEmpty(openId) && gpsInfo != null && V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
            TicketInfo info = new TicketInfo(openId);
            info.setLat(gpsInfo.lat);
            info.setLng(gpsInfo.lon);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), apiClient.gson.toJson(info));
            Uri uri = Uri.parse(Config.serverUrl);
            final String baseUrl = String.format(Locale.CHINA, "%s://%s:%d", uri.getScheme(), uri.getHost(),
                    Config.serverPort);
            retObjectObservable = apiClient.vehicleApi.endRoadTest(baseUrl, body)
                    .compose(apiClient.applySchedulers());
        } else {
            Logger.error("f", "roadTestStart openId or gpsInfo error !");
            return null;
        }
        return retObjectObservable.subscribe(baseLoginRet -> {
            if (baseLoginRet.isSuccess()) {
                listener.onSuccess(baseLoginRet.data);
            } else {
                listener.onErrorMsg(baseLoginRet.code, baseLoginRet.msg);
            }
        }, throwable -> {
            Logger.error(TAG, "roadTestEnd throwable： " + throwable.getMessage());
            listener.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
        });
    }
}
