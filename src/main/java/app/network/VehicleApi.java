/*
 * Declares the Retrofit endpoints for vehicle data, video, object publishing, road tests, tickets
 * and server lists, each returning a cold Observable that sends nothing until subscribed. Apart
 * from getVehicleByUrl, each method takes hostUrl as the key_new_url header, which
 * HostRedirectInterceptor turns into the target scheme, host and port.
 */
package app.network;

import com.tencent.v2xlib.bean.GetServerRes;
import com.tencent.v2xlib.bean.base.BaseResponse;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.vehicle.Vehicle;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VehicleApi {
    @GET
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Vehicle>> getVehicleByUrl(@Url String url);

    /**
     * HostRedirectInterceptor strips only key_new_url, so the key_retry_https value goes out as an
     * ordinary header; lat and lng are written into the query in Java's double text form.
     */
    @POST("/api/getvideo")
    Observable<String> getVideo(
            @Header(value = "key_new_url")String hostUrl,
            @Header(value = "key_retry_https") String flag,
            @Query("sid") String sid,
            @Query("lat")double lat,
            @Query("lng")double lng
    );

    /**
     * Makes the same request as getVideo under /v2x/api/v1, adding gridKey and the integer concat
     * as query values.
     */
    @POST("/v2x/api/v1/getvideo")
    Observable<String> getVideoV2x(
            @Header(value = "key_new_url")String hostUrl,
            @Header(value = "key_retry_https")String flag,
            @Query("sid") String sid,
            @Query("lat") double lat,
            @Query("lng") double lng,
            @Query("gridKey") String gridKey,
            @Query("concat") int concat
    );

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/api/pubobj")
    Observable<BaseResponse<Object>> publishObject(@Header(value = "key_new_url")String hostUrl,@Body RequestBody json);

    @POST("/api/v1/road-test/check")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseLoginRet<String>> checkRoadTest(@Header(value = "key_new_url")String hostUrl,@Body RequestBody json);

    @POST("/api/v1/road-test/start")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseLoginRet<String>> startRoadTest(@Header(value = "key_new_url")String hostUrl,@Body RequestBody json);

    /**
     * Posts to /submit/ticket, while submitApiTicket below posts a body to /api/submit/ticket; the
     * two differ only in path.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/submit/ticket")
    Observable<BaseLoginRet> submitTicket(@Header(value = "key_new_url")String hostUrl,@Body RequestBody json);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/api/getServer")
    Observable<BaseResponse<List<GetServerRes>>> getServer(@Header(value = "key_new_url")String hostUrl,@Body RequestBody json);

    @POST("/api/v1/road-test/end")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseLoginRet<String>> endRoadTest(@Header(value = "key_new_url")String hostUrl,@Body RequestBody json);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/api/submit/ticket")
    Observable<BaseLoginRet> submitApiTicket(@Header(value = "key_new_url")String hostUrl,@Body RequestBody json);

}
