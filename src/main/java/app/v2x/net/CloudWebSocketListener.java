/*
 * Receives text frames from the cloud WebSocket, may forward each to the local service, parses it
 * as a JSON object and switches on its integer "type". It routes collision, lane, traffic-light,
 * web-message, video, surrounding-object and debug payloads to whichever listener the shared
 * SdkListenerHolder provides. Most payloads arrive as a JSON string in "message"; surrounding and
 * debug data sit in an "around" object. Pass-through flags choose between raw JSON and
 * Gson-decoded beans, and collision and surrounding frames may also raise a notification through
 * ColNotifyManager's notifier. Video frames fetch URLs over HTTP asynchronously before their
 * listener is called.
 */
package app.v2x.net;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.nordarix.ilog.Logger;
import com.tencent.server.WsServiceManager;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.constants.V2xConstants;
import com.tencent.v2xlib.bean.GetServerRes;
import com.tencent.v2xlib.bean.V2XEvent;
import com.tencent.v2xlib.bean.around.AroundData;
import com.tencent.v2xlib.bean.around.AroundStruct;
import com.tencent.v2xlib.bean.around.ObjectInfo;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.debug.DebugInfo;
import com.tencent.v2xlib.bean.notify.ColNotifyInfo;
import com.tencent.v2xlib.bean.notify.SceneBean;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightStruct;
import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;
import com.tencent.v2xlib.listener.SdkListenerHolder;
import com.tencent.v2xlib.notify.ColNotifyManager;
import com.tencent.v2xlib.websocket.WsPhraseUtils;

import app.collision.CollisionNotifier;
import app.collision.SceneBeanFactory;
import app.locator.Config;
import app.network.ApiClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/*
    cloud 发送的WebSocketListener功能
 */
public class CloudWebSocketListener extends WebSocketListener {
    /**
     * onMessage uses this without a null check, so it must be set before frames arrive; the
     * connection callbacks below tolerate null.
     */
    public SdkListenerHolder listenerHolder;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    public static final String TAG = "k";

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        //非离线模式且非测试模式时,将消息转发给本地服务
        if(!Config.offlineMode&&!Config.testMode){
            WsServiceManager.getInstance().onCloudWsMsg(text);
        }
       Logger.verbose(TAG,"onWsMessage : "+text);
        JsonObject json=null;
        // Malformed text, or a root that is not an object (the cast fails), is caught here and
        // leaves json null.
        try {
            json=(JsonObject) parser.parse(text);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Dropped frames have already been forwarded to the local service above.
        if(json==null)
            return;
        // JsonObject.get returns null for a missing "type", so such a frame throws here and the
        // exception leaves onMessage.
        int type = json.get("type").getAsInt();
        switch (type) {
            case V2XEvent.COLLISION_EVENT: { //碰撞
                String message = json.get("message").getAsString();
                // With no collision listener the frame is dropped and no notification is raised
                // either.
                if(listenerHolder.getmColListener()==null)
                {
                    Logger.error(TAG,"getmColListener null");
                    break;
                }
                // When pass-through is off, the message is decoded into an array and given to the
                // listener before any notification is considered.
                if(!listenerHolder.isCollisionDataTrnTrm()) {
                    CollisionData[] collisionDatas;
                    collisionDatas = gson.fromJson(message, new CollisionDataTypeToken(this).getType());
                    listenerHolder.getmColListener().onCollisionData(collisionDatas,null);
                    //碰撞消息项目处理
                    CollisionNotifier notifyProcess = ColNotifyManager.getInstance().getNotifyProcess();
                    // Only the first collision entry drives the notification; an empty array
                    // notifies nothing.
                    CollisionData collisionData = collisionDatas.length > 0 ? collisionDatas[0] : null;
                    // A notification needs a notifier listener and isNotifyDue returning true;
                    // otherwise frames reach only the data listener.
                    if (collisionData != null && notifyProcess.listener != null && notifyProcess.isNotifyDue()) {
                        SceneBean sceneBean = SceneBeanFactory.buildScene(null, collisionData);
                        // Scenes built from the entry that carry no notification are skipped.
                        if (sceneBean.hasColNotify()) {
                            ColNotifyInfo colNotifyInfo = new ColNotifyInfo();
                            colNotifyInfo.setText(sceneBean.getSceneNotifyStr(notifyProcess.context));
                            // needSpeech is the negation of isSameCollision, so an entry that
                            // method matches produces text without speech.
                            colNotifyInfo.setNeedSpeech(!notifyProcess.isSameCollision(collisionData));
                            notifyProcess.dispatchNotify(colNotifyInfo, collisionData.coltype, collisionData.level);
                        }
                    }
                }else{
                    //透传
                    listenerHolder.getmColListener().onCollisionData(null,message);
                }
                break;
            } case V2XEvent.LANE_EVENT: { //车道
                List speedInfoList;
                String message = json.get("message").getAsString();

                if(listenerHolder.getmLaneListener()==null){
                    break;
                }
                // A fresh Gson is used here. The variable is a raw List, so the element type is
                // whatever SpeedInfoListTypeToken declares.
                speedInfoList=new Gson().fromJson(message, new SpeedInfoListTypeToken(this).getType());

                listenerHolder.getmLaneListener().onLaneData(speedInfoList);
                break;
            } case V2XEvent.TRAFFICLIGHT_EVENT: { //红绿灯
                String trafficLightInfo = json.get("message").getAsString();
                if (listenerHolder.getmTrafficlightListener() == null)
                    break;
                // Branches twice: decoding versus pass-through, then the server version code. In
                // both branches that code selects the V1 or the V2 callback.
                if (!listenerHolder.isTrafficLightDataTrnTrm()) {
                    if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_1) {
                        TrafficLightData data =
                                gson.fromJson(trafficLightInfo, new TrafficLightDataTypeToken(this).getType());
                        listenerHolder.getmTrafficlightListener().onTrafficLightData(data,null);
                    } else {
                        // Versions other than 1 decode a TrafficLightStruct and convert it to a
                        // TrafficLightDataV2 bean before dispatch.
                        TrafficLightStruct trafficLightStruct = gson.fromJson(trafficLightInfo, new TrafficLightStructTypeToken(this).getType());
                        TrafficLightDataV2 v2 =
                                WsPhraseUtils.phraseTrafficStructToBean(trafficLightStruct);
                        listenerHolder.getmTrafficlightListener().onTrafficLightDataV2(v2,null);
                    }
                }else{
                    if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_1) {
                    //透传
                    listenerHolder.getmTrafficlightListener().onTrafficLightData(null,trafficLightInfo);
                    }else{
                        listenerHolder.getmTrafficlightListener().onTrafficLightDataV2(null,trafficLightInfo);
                    }
                }
                break;
            } case V2XEvent.WEBMSG_EVENT: { //网页消息
                String message = json.get("message").getAsString();
                // Web messages have no pass-through mode and are always decoded.
                if (listenerHolder.getmWebMsgListener() == null)
                    break;
                WebMsgData webMsgData =
                        gson.fromJson(message, new WebMsgDataTypeToken(this).getType());
                listenerHolder.getmWebMsgListener().onWebInfoData(webMsgData);
                break;
            }
            case V2XEvent.SMART_CITY_VIDEO_EVENT: { //视频
                String message = json.get("message").getAsString();
                // The listener check for video happens inside handleVideoEvent instead of here.
                handleVideoEvent(message);
                break;
            }
            case V2XEvent.AROUND_COLLISION_EVENT:{ //周边
                // The around listener is required even when only a notification would come of the
                // frame.
                if (listenerHolder.getAroundInfoListener() == null) {
                    break;
                }
                //透传且未开启碰撞通知时,直接透传原始数据
                if (listenerHolder.isAroundDataTrnTrm()
                        && ColNotifyManager.getInstance().getNotifyProcess().listener == null) {
                    // The "around" object is re-serialized from the parsed tree, so spacing can
                    // differ from the frame text.
                    String aroundStr= json.get("around").getAsJsonObject().toString();
                    listenerHolder.getAroundInfoListener().onAroundData(null, aroundStr);
                    break;
                }
                //需要转换
                V2XEvent<AroundStruct> aroundEvent=gson.fromJson(text,new V2XEventStringToken(this).getType());
                if(aroundEvent!=null){
                    // A missing around or an empty format ends handling: no data callback and no
                    // notification.
                    if (aroundEvent.around != null && !TextUtils.isEmpty(aroundEvent.around.getFormat())) {
                        AroundData data = WsPhraseUtils.phraseAroundStructToBean(aroundEvent.around);

                        // Pass-through reaches this point only when a notifier listener exists.
                        // The bean is then built for the notification while the listener still
                        // receives raw JSON.
                        if (listenerHolder.isAroundDataTrnTrm()) {
                            String aroundStr= json.get("around").getAsJsonObject().toString();
                            listenerHolder.getAroundInfoListener().onAroundData(null,aroundStr);
                        } else {
                            listenerHolder.getAroundInfoListener().onAroundData(data,null);
                        }
                        //开启碰撞通知时,按第一个周边目标进行通知
                        CollisionNotifier notifyProcess = ColNotifyManager.getInstance().getNotifyProcess();
                        // This is the same gate as for collisions. Only the first entry of
                        // getOtherObjs is examined, and a null or empty list notifies nothing.
                        if (notifyProcess.listener != null && notifyProcess.isNotifyDue()) {
                            List<ObjectInfo> otherObjs = data.getOtherObjs();
                            if (otherObjs != null && !otherObjs.isEmpty()) {
                                ColNotifyInfo colNotifyInfo = new ColNotifyInfo();
                                ObjectInfo objectInfo = otherObjs.get(0);
                                SceneBean sceneBean = SceneBeanFactory.buildScene(objectInfo, null);
                                if (sceneBean.hasColNotify()) {
                                    colNotifyInfo.setText(sceneBean.getSceneNotifyStr(notifyProcess.context));
                                    // As with collisions, needSpeech is the negation of
                                    // isSameObject for that object.
                                    colNotifyInfo.setNeedSpeech(!notifyProcess.isSameObject(objectInfo));
                                    notifyProcess.dispatchNotify(colNotifyInfo, objectInfo.getCollision().getColtype(),
                                            objectInfo.getCollision().getLevel());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case V2XEvent.DEBUG_EVENT: { //调试信息
                // A non-object "around" throws ClassCastException. A missing one yields null,
                // which Gson decodes to null, so the frame is skipped.
                json = (JsonObject) json.get("around");
                if (listenerHolder.getDebugInfoListener() == null) {
                    break;
                }
                DebugInfo debugInfo = gson.fromJson(json, DebugInfo.class);
                if (debugInfo != null) {

                    // The receive time is stamped locally and overwrites any value decoded from
                    // the frame.
                    debugInfo.setCurTime(System.currentTimeMillis());
                    listenerHolder.getDebugInfoListener().onDebugInfo(debugInfo);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public CloudWebSocketListener(SdkListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * A marker in imgs means several URLs. For example, "a###+--**-+###b" matches the lazy regex
     * once and becomes ["a","b"]. Otherwise the list holds imgs alone, even when it is empty or
     * null.
     */
    private void dispatchVideos(VideoWebMsg videoWebMsg, String imgs) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs) && imgs.contains("###+--**-+###")) {
            String[] split = imgs.split("###.*?###");
            list.addAll(Arrays.asList(split));
        } else {
            list.add(imgs);
        }
        // Each response replaces the URL list on the same message and dispatches it again, so the
        // listener gets one callback per video response.
        videoWebMsg.setUrls(list);
        listenerHolder.getmVideoInfoListener().onVideoData(videoWebMsg);
    }

    /**
     * Decodes the message, then requests each listed video. A null message or video list, or no
     * video listener, stops before any request.
     */
    public final void handleVideoEvent(String message) {
        if (listenerHolder.getmVideoInfoListener() == null) {
            return;
        }
        VideoWebMsg videoWebMsg = gson.fromJson(message, new TypeToken<VideoWebMsg>() {
        }.getType());
        if(videoWebMsg==null||videoWebMsg.getVideos()==null)
            return;
        // flatMap merges the per-video requests, so responses can arrive in any order. The first
        // error ends the whole stream, and later results are dropped.
        Observable.fromIterable(videoWebMsg.getVideos())
                .flatMap(CloudWebSocketListener::createVideoObservable)
                .subscribe(
                        videoResponse -> dispatchVideos(
                                videoWebMsg, videoResponse),
                        throwable -> {
                            throwable.printStackTrace();
                            Logger.error(TAG, "onVideoEvent :" + throwable.getMessage());
                        });
    }

    /**
     * Resolves the video server URL from the server version and builds the matching API request,
     * or an error observable when no URL is found.
     */
    public static ObservableSource<String> createVideoObservable(VideoWebMsg.VideoInfo videoInfo) {
        String url = null;
        // Server version 1 takes the URL from the cached server info, choosing HTTPS only when the
        // configured server URL uses that scheme.
        if (Config.serverVerCode == V2xConstants.SERVER_VER_CODE_1) {
            // Reads serverInfo under the manager's monitor, so it is not read in the middle of an
            // update made under the same lock.
            WsServerManager serverManager = WsServerManager.SingletonHolder.instance;
            GetServerRes serverRes;
            synchronized (serverManager) {
                serverRes = serverManager.serverInfo;
            }
            if (serverRes != null) {
                if (TextUtils.isEmpty(Config.serverUrl))
                    url = serverRes.getHttpUrl();
                else {
                    if (TextUtils.equals(Uri.parse(Config.serverUrl).getScheme(), "https")) {
                        url = serverRes.getHttpsUrl();
                    } else {
                        url = serverRes.getHttpUrl();
                    }
                }
            }
        } else {
            url = Config.serverUrl;
        }
        // For version 2 this checks Config.serverUrl, which is also passed straight to
        // getVideoV2x; other versions pass the resolved url.
        if (!TextUtils.isEmpty(url)) {
            ApiClient apiClient = ApiClient.getInstance();
            Observable<String> stringObservable;
            if (Config.serverVerCode == V2xConstants.SERVER_VER_CODE_2) {
                double lat = videoInfo.getLat();
                double lng = videoInfo.getLng();
                // A fixed locale keeps the decimal mark a dot whatever the device language.
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                numberFormat.setMaximumFractionDigits(3);
                numberFormat.setMinimumFractionDigits(3);
                // Example: lat 39.9042 formats as "39.904" and becomes "39904", then "3990" after
                // the last digit is cut. lng 116.4074 becomes "11640". The id is "01399011640".
                String latStr = numberFormat.format(lat).replace(".", "");
                String lngStr = numberFormat.format(lng).replace(".", "");
                //编号: "01" + 经度、纬度(三位小数去掉小数点后再去掉末位)
                String trafficControlId = new StringBuffer("01").append(latStr.substring(0, latStr.length() - 1))
                        .append(lngStr.substring(0, lngStr.length() - 1)).toString();
                stringObservable= apiClient.vehicleApi.getVideoV2x(Config.serverUrl,
                        "true", "test", videoInfo.getLat(), videoInfo.getLng(), trafficControlId, 0
                );
            }
            else {
                stringObservable= apiClient.vehicleApi.getVideo(url,
                        "true", "test", videoInfo.getLat(), videoInfo.getLng()
                );
            }
            return stringObservable.compose(apiClient.applySchedulers());
        }
        // An empty URL, including version 1 with no cached server info, gives an error that ends
        // the flatMap stream in handleVideoEvent.
        return Observable.error(new Throwable("GetServerRes is null"));
    }


    /**
     * Close and failure both send 0 to the same close callback, so that callback alone cannot tell
     * them apart.
     */
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Logger.debug(TAG,"onClosed  code:"+code+" reason:"+reason);

        super.onClosed(webSocket, code, reason);
        if (listenerHolder != null && listenerHolder.getWebSocketOpenListener() != null) {
            listenerHolder.getWebSocketOpenListener().onWebSocketCloseListener((byte) 0);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        t.printStackTrace();
        Logger.debug(TAG,"onFailure  :"+t.getMessage());

        super.onFailure(webSocket, t, response);
        if (listenerHolder != null && listenerHolder.getWebSocketOpenListener() != null) {
            listenerHolder.getWebSocketOpenListener().onWebSocketCloseListener((byte) 0);
        }
    }

    /**
     * Hands the live WebSocket to the open listener once the handshake response arrives.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Logger.debug(TAG,"onOpen code: "+response.code());
        if (listenerHolder != null && listenerHolder.getWebSocketOpenListener() != null) {
            listenerHolder.getWebSocketOpenListener().onWebSocketOpenListener(webSocket);
        }
    }
}
