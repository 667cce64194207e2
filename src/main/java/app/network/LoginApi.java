/*
 * Declares the legacy Retrofit login endpoints under /api/sms and /api/user, plus two /sns calls
 * whose replies map to their own bean types instead of BaseLoginRet. Most user calls identify the
 * account by openID, typeID and token query values, and the update, delete and register calls also
 * post a JSON body. As with the other interfaces, hostUrl is sent as the key_new_url header for
 * HostRedirectInterceptor to turn into the target scheme, host and port.
 */
package app.network;

import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.wx.WXAccessTokenBean;
import com.tencent.v2xlib.bean.wx.WxUserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {
    @GET("/api/sms/get-code")
    Observable<BaseLoginRet> sendSmsCode(@Header(value = "key_new_url")String hostUrl,@Query("phone") String phone);

    @POST("/api/sms/check-code")
    Observable<BaseLoginRet<LoginUserData>> checkSmsCode(
            @Header(value = "key_new_url")String hostUrl,
            @Query("phone") String phone,
            @Query("code") String code);

    /**
     * Called by ApiClient.checkUserInfo when the server version code is not 2, with the caller's
     * token passed through unchanged.
     */
    @GET("/api/user/check-user-info")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseLoginRet<LoginUserData>> checkUserInfo(
            @Header(value = "key_new_url")String hostUrl,
            @Query("openID") String openId,
            @Query("typeID") String typeID,
            @Query("token") String token);

    /**
     * Sends appid, secret, code and grant_type as GET query values and maps the reply to
     * WXAccessTokenBean rather than BaseLoginRet.
     */
    @GET("/sns/oauth2/access_token")
    Observable<WXAccessTokenBean> getWxAccessToken(
            @Header(value = "key_new_url") String hostUrl,
            @Query("appid") String appId,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grantType
    );

    /**
     * Called by ApiClient.updateUserInfo when the server version code is not 2, with token set to
     * the HmacSigner.sign result for openID and typeID joined by "+++".
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/api/user/update-user-info")
    Observable<BaseLoginRet<LoginUserData>> updateUserInfo(@Header(value = "key_new_url")String hostUrl,
                                                           @Query("openID") String openId,
                                                           @Query("typeID") String typeID,
                                                           @Query("token") String token,
                                                           @Body RequestBody json);

    /**
     * Sends openid and access_token as query values; the reply is mapped to WxUserInfoBean.
     */
    @GET("/sns/userinfo")
    Observable<WxUserInfoBean> getWxUserInfo(
            @Header(value = "key_new_url") String hostUrl,
            @Query("openid") String openId,
            @Query("access_token") String access_token);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/api/user/delete-user-info")
    Observable<BaseLoginRet> deleteUserInfo(@Header(value = "key_new_url")String hostUrl,
                                                           @Query("openID") String openId,
                                                           @Query("typeID") String typeID,
                                                           @Query("token") String token,
                                                           @Body RequestBody json);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/api/user/register-user-info")
    Observable<BaseLoginRet<LoginUserData>> registerUserInfo(@Header(value = "key_new_url")String hostUrl,
                                                             @Query("openID") String openId,
                                                             @Query("typeID") String typeID,
                                                             @Query("token") String token,
                                                             @Body RequestBody json);
}
