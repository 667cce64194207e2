/*
 * Declares the Retrofit endpoints under /control/api/v1 for SMS codes and for user login,
 * registration, token check, update and deletion; ApiClient uses loginUser and updateUser when the
 * server version code is 2. Each method's hostUrl goes out as the key_new_url header, which
 * HostRedirectInterceptor strips and uses as the request's scheme, host and port. A null hostUrl
 * leaves the header off, so the host of Config.serverUrl is used.
 */
package app.network;

import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ControlLoginApi {
    @GET("/control/api/v1/sms/get-code")
    Observable<BaseLoginRet> sendSmsCode(@Header(value = "key_new_url")String hostUrl, @Query("phone") String phone);

    @POST("/control/api/v1/sms/check-code")
    Observable<BaseLoginRet<LoginUserData>> checkSmsCode(
            @Header(value = "key_new_url")String hostUrl,
            @Query("phone") String phone,
            @Query("code") String code);

    /**
     * Takes the same openID, typeID and token query values as the legacy check-user-info call,
     * which lets ApiClient swap one for the other.
     */
    @GET("/control/api/v1/user/login")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseLoginRet<LoginUserData>> loginUser(
            @Header(value = "key_new_url")String hostUrl,
            @Query("openID") String openId,
            @Query("typeID") String typeID,
            @Query("token") String token);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/control/api/v1/user/delete")
    Observable<BaseLoginRet> deleteUser(@Header(value = "key_new_url")String hostUrl,
                                        @Query("token") String token,
                                        @Body RequestBody json);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/control/api/v1/user/register")
    Observable<BaseLoginRet<LoginUserData>> registerUser(@Header(value = "key_new_url")String hostUrl,
                                                         @Body RequestBody json);

    @GET("/control/api/v1/user/check_token")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseLoginRet> checkToken(
            @Header(value = "key_new_url")String hostUrl,
            @Query("token") String token);

    /**
     * Unlike the legacy update, the user is identified only by the token query value, and the
     * profile goes as the JSON body.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/control/api/v1/user/update")
    Observable<BaseLoginRet<LoginUserData>> updateUser(@Header(value = "key_new_url")String hostUrl,
                                                             @Query("token") String token,
                                                             @Body RequestBody json);
}
