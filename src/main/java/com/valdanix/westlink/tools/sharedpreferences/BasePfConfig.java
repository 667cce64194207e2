/*
 * Stores and reads app settings, user profile fields, vehicle registration data and server
 * addresses as typed values in one key-value preference file. Every accessor goes through the
 * PfUtil singleton, pairing one key constant with a put call or with a get call that has a fixed
 * default. The constructors prepare that singleton with a context and a file name, and the class
 * keeps no fields of its own. Enum settings are saved as their toString text and matched back by
 * name. A stored name that is not matched falls back to a default. The network and theme setters
 * also post an EventBus event before they write the new value.
 */
package com.valdanix.westlink.tools.sharedpreferences;

import android.content.Context;

import com.valdanix.westlink.bean.EventBean;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 存储文件操作，供调用者快速存储
 */
public class BasePfConfig {
    //-------------------用户数据相关-------------------
    /**
     * 文件默认名称
     */
    public static final String PF_NAME = "sp_user_info2";
    /**
     * 登录方式
     */
    private static final String LOGIN_TYPE = "login_type";
    /**
     * 昵称
     */
    private static final String NICK_NAME = "NickName";
    /**
     * 微信昵称
     */
    private static final String WEIXIN_NICK_NAME = "Weixin_NickName";
    /**
     * 微信头像
     */
    private static final String WEIXIN_ICON = "Weixin_icon";
    /**
     * 头像
     */
    private static final String AVATAR_URL = "AvatarUrl";
    /**
     * 网络状态
     */
    private static final String NETWORK = "Network";
    /**
     * 导航设置
     */
    private static final String IS_MY_COLLECTION = "my_collection";//我的收藏
    /**
     * The route-avoidance keys (IS_AVOID_JAM, IS_NO_TOLLS, IS_AVOID_HIGH_WAY) read as false when
     * unset, while IS_MY_COLLECTION above reads as true.
     */
    private static final String IS_AVOID_JAM = "avoidJam";//避开拥堵
    private static final String IS_NO_TOLLS = "noTolls";//不走收费
    private static final String IS_AVOID_HIGH_WAY = "avoidHighway";//不走高速
    /**
     * Both keys hold an enum constant's toString text, not an ordinal, so reads compare strings
     * against the SDK's enum names.
     */
    private static final String DAY_NIGHT_MODE = "dayNightMode";//导航设置-日夜模式
    private static final String NAVI_MODE = "NaviMode";//导航设置-导航模式

    /**
     * 消息推送
     */
    private static final String IS_VOICE = "voice";//语音播报
    /**
     * Voice and text notification toggles both read as true until a setter stores false.
     */
    private static final String IS_TEXT = "text";//文字通知
    //网络与安全tab
    private static final String IS_NETWORK = "network";//网络通讯权限
    /**
     * These two keys are public, so other code can use them directly; changing either string value
     * leaves data saved under the old key unread.
     */
    public static final String WGS_TO_GCJ = "is_wgs_to_gcj";//坐标转换开关
    public static final String V2_WEB_SERVER_PORT = "v2_webServer_port";//本地服务器端口

    /**
     * Error-alarm and road-condition upload toggles both default to true when unset.
     */
    private static final String ERR_WARN_UPLOAD = "ERR_WARN_UPLOAD";//错误报警上传
    private static final String IS_ROAD_CONDITION = "road_condition";//路况报警上传

     /*----------车辆相关------------*/
    //----------------- 车联网OTP对应的地址信息 --------------------
    private static final String KEY = "key";//设备鉴定码
    /**
     * The start coordinates are stored as float, which keeps about seven significant digits,
     * enough for the defaults in the getters below.
     */
    private static final String START_LATITUDE = "startLatitude";//起始坐标
    private static final String START_LONGITUDE = "startLongitude";
    private static final String CAR_ID = "carID";//车牌号
    private static final String CAR_OPEN_ID = "openId";//OTP系统 openId
    private static final String CAR_TYPE_ID = "typeId";//OTP系统 typeId
    private static final String CAR_KIND = "carKind";//车型
    private static final String CAR_TYPE = "carType";

    //----------------- 车联网车辆信息 实名认证信息 --------------------
    private static final String KEY_TOKEN = "token";//货运业务动态密钥
    /**
     * All vehicle and real-name fields in this group are plain strings and read as an empty string
     * when never set.
     */
    private static final String CAR_FACE_PHOTO_URL = "CarFacePhotoUrl";//车辆头像地址
    private static final String CAR_BRAND = "CarBrand";//车辆品牌
    private static final String CAR_MODEL = "CarModel";//车模
    private static final String ID_CARD = "IDCard";//身份证照URL
    private static final String GENDER = "Gender";//性别
    private static final String ID_NUMBER = "IDNumber";//鉴权码
    private static final String PHONE = "phone";//电话号码

    //-----------------运维数据相关-------------------
    protected static final String SERVER_URL = "ServerURL8";
    protected static final String SERVER_URL_TEST = "ServerURLTest8";
    protected static final String DEVELOP_URL = "developURL8";
    protected static final String DEVELOP_URL_TEST = "developURLTest8";
    //微信登录之后返回值数据
    protected static final String LOGIN_WEI_XIN_DATA = "wei_xin_data";
    /**
     * THEME_WARN serves both as the preference key and as the EventBean event type posted by
     * setThemeWarn.
     */
    protected static final String THEME_WARN = "theme_warn";//主题模式回调
    private static final String IS_FIRST = "is_first";//是否第一次打开软件


    /**
     * 设置登录方式
     */
    public void setLoginType(String type) {
        // A login type that was never set reads back as an empty string, not null.
        PfUtil.getInstance().putString(LOGIN_TYPE, type);
    }

    public String getLoginType() {
        return PfUtil.getInstance().getString(LOGIN_TYPE, "");
    }

    /**
     * 设置昵称
     */
    public void setNickName(String nickName) {
        PfUtil.getInstance().putString(NICK_NAME, nickName);
    }

    public String getNickName() {
        return PfUtil.getInstance().getString(NICK_NAME, "");
    }

    /**
     * 设置微信昵称
     */
    public void setWeixinNickName(String nickName) {
        PfUtil.getInstance().putString(WEIXIN_NICK_NAME, nickName);
    }

    public String getWeixinNickName() {
        return PfUtil.getInstance().getString(WEIXIN_NICK_NAME, "");
    }

    /**
     * 设置头像URL
     */
    public void setAvatarUrl(String iconUrl) {
        PfUtil.getInstance().putString(AVATAR_URL, iconUrl);
    }

    public String getAvatarUrl() {
        return PfUtil.getInstance().getString(AVATAR_URL, "");
    }


    /**
     * 设置微信头像
     */
    public void setWeixin(String icon) {
        PfUtil.getInstance().putString(WEIXIN_ICON, icon);
    }

    public String getWeixin() {
        return PfUtil.getInstance().getString(WEIXIN_ICON, "");
    }


    /**
     * 网络状态改变标志：通知监控界面刷新
     */
    public void setNetwork(Boolean network) {
        // The event is posted only when the new value differs from the stored one. For example,
        // with nothing stored the stored value reads as true, so passing false posts an event and
        // passing true does not. A null argument unboxes and throws a NullPointerException.
        if ((network && !getNetwork()) || (!network && getNetwork())) {
            // The payload is always a bare Boolean true whatever the direction of the change. The
            // value is stored only after posting, so a subscriber that calls getNetwork while the
            // event is delivered on the posting thread still sees the old state.
            EventBus.getDefault().post(true);//通知网路改变
        }
        PfUtil.getInstance().putBoolean(NETWORK, network);
    }

    /**
     * With no stored value the network is reported as available.
     */
    public Boolean getNetwork() {
        return PfUtil.getInstance().getBoolean(NETWORK, true);
    }

    /**
     * 设置避开拥堵
     */
    public void setIsAvoidJam(Boolean isAvoidJam) {
        PfUtil.getInstance().putBoolean(IS_AVOID_JAM, isAvoidJam);
    }

    public Boolean getIsAvoidJam() {
        return PfUtil.getInstance().getBoolean(IS_AVOID_JAM, false);//默认不开启
    }


    /**
     * 设置不走收费
     */
    public void setIsNoTolls(Boolean isNoTolls) {
        PfUtil.getInstance().putBoolean(IS_NO_TOLLS, isNoTolls);
    }

    public Boolean getIsNoTolls() {
        return PfUtil.getInstance().getBoolean(IS_NO_TOLLS, false);//默认不开启
    }

    /**
     * 设置不走高速
     */
    public void setIsAvoidHighWay(Boolean isAvoidHighWay) {
        PfUtil.getInstance().putBoolean(IS_AVOID_HIGH_WAY, isAvoidHighWay);
    }

    public Boolean getIsAvoidHighWay() {
        return PfUtil.getInstance().getBoolean(IS_AVOID_HIGH_WAY, false);//默认不开启
    }

    /**
     * 设置日夜模式
     */
    public void setDayNightMode(DayNightMode dayNightMode) {
        // The mode is stored by name through toString, so a null argument throws before anything
        // is written.
        PfUtil.getInstance().putString(DAY_NIGHT_MODE, dayNightMode.toString());
    }

    public DayNightMode getDayNightMode() {
        // The default text is AUTO_MODE's name. Only DAY_MODE and NIGHT_MODE are matched
        // explicitly; AUTO_MODE and any unrecognised text both return AUTO_MODE.
        String mode = PfUtil.getInstance().getString(DAY_NIGHT_MODE, DayNightMode.AUTO_MODE.toString());
        if (DayNightMode.DAY_MODE.toString().equals(mode)) {
            return DayNightMode.DAY_MODE;
        } else if (DayNightMode.NIGHT_MODE.toString().equals(mode)) {
            return DayNightMode.NIGHT_MODE;
        } else return DayNightMode.AUTO_MODE;//设置-自动模式
    }

    /**
     * 设置导航模式
     */
    public void setNaviMode(NaviMode naviMode) {
        PfUtil.getInstance().putString(NAVI_MODE, naviMode.toString());
    }

    public NaviMode getNaviMode() {
        // Only the two compared names round-trip; any other stored text reads back as
        // MODE_3DCAR_TOWARDS_UP, the same value used when nothing is stored.
        String mode = PfUtil.getInstance().getString(NAVI_MODE, NaviMode.MODE_3DCAR_TOWARDS_UP.toString());
        //默认头朝上
        if (NaviMode.MODE_3DCAR_TOWARDS_UP.toString().equals(mode)) {
            return NaviMode.MODE_3DCAR_TOWARDS_UP;
        } else if (NaviMode.MODE_2DMAP_TOWARDS_NORTH.toString().equals(mode)) {
            return NaviMode.MODE_2DMAP_TOWARDS_NORTH; //北朝上
        } else {
            return NaviMode.MODE_3DCAR_TOWARDS_UP;//头朝上
        }
    }

    /**
     * 设置语音播报是否打开
     */
    public void setIsVoice(Boolean isVoice) {
        PfUtil.getInstance().putBoolean(IS_VOICE, isVoice);
    }

    public Boolean getIsVoice() {
        return PfUtil.getInstance().getBoolean(IS_VOICE, true);//默认开启
    }

    /**
     * 设置文字通知是否打开
     */
    public void setIsText(Boolean isText) {
        PfUtil.getInstance().putBoolean(IS_TEXT, isText);
    }

    public Boolean getIsText() {
        return PfUtil.getInstance().getBoolean(IS_TEXT, true);//默认开启
    }

    /**
     * 设置网络通讯权限
     */
    public void setIsNetwork(Boolean isNetwork) {
        PfUtil.getInstance().putBoolean(IS_NETWORK, isNetwork);
    }

    public Boolean getIsNetwork() {
        return PfUtil.getInstance().getBoolean(IS_NETWORK, true);//默认开启
    }

    /**
     * 设置是否开启坐标系转换：WGS坐标系转GCJ坐标系
     */
    public void setIsLocation(Boolean isLocation) {
        // The flag for WGS-to-GCJ coordinate conversion is saved under WGS_TO_GCJ despite the
        // method name.
        PfUtil.getInstance().putBoolean(WGS_TO_GCJ, isLocation);
    }

    public Boolean getIsLocation() {
        // Conversion stays off until setIsLocation(true) is called.
        return PfUtil.getInstance().getBoolean(WGS_TO_GCJ, false);//默认不开启
    }

    public void setErrWarnUpload(Boolean errWarnUpload) {
        // A Boolean argument is passed to putBoolean; whether it unboxes depends on PfUtil's
        // parameter type, and null would throw if it does.
        PfUtil.getInstance().putBoolean(ERR_WARN_UPLOAD, errWarnUpload);
    }

    public Boolean getErrWarnUpload() {
        return PfUtil.getInstance().getBoolean(ERR_WARN_UPLOAD, true);//默认开启
    }

    /**
     * 设置我的收藏开关
     */
    public void setIsMyCollection(Boolean isMyCollection) {
        PfUtil.getInstance().putBoolean(IS_MY_COLLECTION, isMyCollection);
    }

    /**
     * 设置路况上传开关
     */
    public void setIsRoadCondition(Boolean isRoadCondition) {
        PfUtil.getInstance().putBoolean(IS_ROAD_CONDITION, isRoadCondition);
    }

    public Boolean getIsRoadCondition() {
        return PfUtil.getInstance().getBoolean(IS_ROAD_CONDITION, true);//默认开启
    }

    public Boolean getIsMyCollection() {
        // Unlike the route options, the collection toggle defaults to on.
        return PfUtil.getInstance().getBoolean(IS_MY_COLLECTION, true);//默认开启
    }


    /**------------------[车联网相关]OTP对应的地址信息--------------------*/

    /**
     * 设置 车联网设备鉴定码
     */
    public void setKey(String key) {
        PfUtil.getInstance().putString(KEY, key);
    }

    public String getKey() {
        return PfUtil.getInstance().getString(KEY, "");
    }

    /**
     * 设置 获取OTP地址信息的定位 起始纬度
     */
    public void setStartLatitude(float value) {
        PfUtil.getInstance().putFloat(START_LATITUDE, value);
    }

    public float getStartLatitude() {
        // When no start latitude is stored, the float-cast default is returned; the cast rounds
        // the literal to float precision.
        return PfUtil.getInstance().getFloat(START_LATITUDE, (float) 23.177843);
    }

    /**
     * 设置 获取OTP地址信息的定位 起始经度
     */
    public void setStartLongitude(float value) {
        PfUtil.getInstance().putFloat(START_LONGITUDE, value);
    }

    public float getStartLongitude() {
        // The longitude default works the same way as the latitude default.
        return PfUtil.getInstance().getFloat(START_LONGITUDE, (float) 113.450490);
    }

    /**
     * 设置 获取OTP地址信息的车牌号
     */
    public void setCarID(String value) {
        PfUtil.getInstance().putString(CAR_ID, value);
    }

    public String getCarID() {
        // An empty string means no plate has been stored, so callers can test with isEmpty rather
        // than for null.
        return PfUtil.getInstance().getString(CAR_ID, "");
    }


    /**
     * 设置 获取OTP地址信息的 OTP系统的主要标识符
     */
    public void setCarOpenId(String value) {
        PfUtil.getInstance().putString(CAR_OPEN_ID, value);
    }

    public String getCarOpenId() {
        return PfUtil.getInstance().getString(CAR_OPEN_ID, "");
    }


    /**
     * 设置 获取OTP地址信息的 OTP系统的 车牌类型
     */
    public void setCarTypeId(String value) {
        PfUtil.getInstance().putString(CAR_TYPE_ID, value);
    }

    public String getCarTypeId() {
        return PfUtil.getInstance().getString(CAR_TYPE_ID, "");
    }


    /**
     * 设置 获取OTP地址信息的 OTP系统的 车型
     */
    public void setCarKind(String value) {
        PfUtil.getInstance().putString(CAR_KIND, value);
    }

    public String getCarKind() {
        return PfUtil.getInstance().getString(CAR_KIND, "");
    }


    /**
     * 设置 OTP系统 车辆类型
     */
    public void setCarType(String value) {
        PfUtil.getInstance().putString(CAR_TYPE, value);
    }

    public String getCarType() {
        return PfUtil.getInstance().getString(CAR_TYPE, "");
    }


    /**------------------[车联网相关]车辆信息 实名认证信息--------------------*/

    /**
     * 设置 车辆头像地址
     */
    public void setCarFacePhotoUrl(String value) {
        PfUtil.getInstance().putString(CAR_FACE_PHOTO_URL, value);
    }

    public String getCarFacePhotoUrl() {
        return PfUtil.getInstance().getString(CAR_FACE_PHOTO_URL, "");
    }


    /**
     * 设置 车辆品牌
     */
    public void setCarBrand(String value) {
        PfUtil.getInstance().putString(CAR_BRAND, value);
    }

    public String getCarBrand() {
        return PfUtil.getInstance().getString(CAR_BRAND, "");
    }


    /**
     * 设置 车辆车模
     */
    public void setCarModel(String value) {
        PfUtil.getInstance().putString(CAR_MODEL, value);
    }

    public String getCarModel() {
        return PfUtil.getInstance().getString(CAR_MODEL, "");
    }


    /**
     * 设置 身份证照
     */
    public void setIdCard(String value) {
        PfUtil.getInstance().putString(ID_CARD, value);
    }

    public String getIdCard() {
        return PfUtil.getInstance().getString(ID_CARD, "");
    }


    /**
     * 设置 性别
     */
    public void setGender(String value) {
        PfUtil.getInstance().putString(GENDER, value);
    }

    public String getGender() {
        return PfUtil.getInstance().getString(GENDER, "");
    }

    /**
     * 设置 鉴权码
     */
    public void setIdNumber(String value) {
        PfUtil.getInstance().putString(ID_NUMBER, value);
    }

    public String getIdNumber() {
        return PfUtil.getInstance().getString(ID_NUMBER, "");
    }

    /**
     * 设置 电话号码
     */
    public void setPhone(String value) {
        PfUtil.getInstance().putString(PHONE, value);
    }

    public String getPhone() {
        return PfUtil.getInstance().getString(PHONE, "");
    }


    /**------------------[车联网相关]运维系统相关--------------------*/

    /**
     * 设置服务器地址
     */
    public void setServerUrl(String value) {
        PfUtil.getInstance().putString(SERVER_URL, value);
    }

    public String getServerUrl() {
        return PfUtil.getInstance().getString(SERVER_URL, "http://server.example:4245").replace(" ", "");
    }

    /**
     * 设置测试服务器地址
     */
    public void setServerUrlTest(String value) {
        PfUtil.getInstance().putString(SERVER_URL_TEST, value);
    }

    public String getServerUrlTest() {
        // The test server URL defaults to an empty string, so callers get "" rather than an
        // address when it is unset.
        return PfUtil.getInstance().getString(SERVER_URL_TEST, "").replace(" ", "");
    }


    /**
     * 设置研发服务器地址
     */
    public void setDevelopUrl(String value) {
        PfUtil.getInstance().putString(DEVELOP_URL, value);
    }

    public String getDevelopUrl() {
        // The develop URL shares its default with getServerUrl, so the two read the same until one
        // of them is set.
        return PfUtil.getInstance().getString(DEVELOP_URL, "http://server.example:4245").replace(" ", "");
    }


    /**
     * 设置测试研发服务器地址
     */

    public void setDevelopUrlTest(String value) {
        PfUtil.getInstance().putString(DEVELOP_URL_TEST, value);
    }

    public String getDevelopUrlTest() {
        // The develop-test URL has its own default, unlike getServerUrlTest, which defaults to
        // empty.
        return PfUtil.getInstance().getString(DEVELOP_URL_TEST, "http://203.0.113.1:4245").replace(" ", "");
    }


    /**
     * 设置 段标识http服务器指定的端口
     */
    public void setV2WebServerPort(int value) {
        PfUtil.getInstance().putInt(V2_WEB_SERVER_PORT, value);
    }

    public int getV2WebServerPort() {
        // The local web server port reads as 4280 until setV2WebServerPort stores another value.
        return PfUtil.getInstance().getInt(V2_WEB_SERVER_PORT, 4280);
    }

    /**
     * 设置 微信登录之后返回的所有数据 原始数据 用于调用方自行提取
     */
    public void setLoginWeiXinData(String value) {
        // The raw login payload is stored as one string; this class does not parse it, and callers
        // extract fields themselves.
        PfUtil.getInstance().putString(LOGIN_WEI_XIN_DATA, value);
    }

    /**
     * 获取 微信登录之后返回的所有数据 原始数据 用于调用方自行提取
     */
    public String getLoginWeiXinData() {
        return PfUtil.getInstance().getString(LOGIN_WEI_XIN_DATA, "");
    }

    /**
     * 设置 主题模式，并通过事件通知
     */
    public void setThemeWarn(int value) {
        // The event is posted before the value is written, so a subscriber that reads getThemeWarn
        // on the posting thread sees the old value. It should take the new value from the
        // EventBean data instead.
        EventBean themeEvent = new EventBean();
        themeEvent.setEventType(THEME_WARN);//主题模式回调
        themeEvent.setData(value);//主题格式
        EventBus.getDefault().post(themeEvent);
        PfUtil.getInstance().putInt(THEME_WARN, value);
    }

    public int getThemeWarn() {
        // The theme value reads as 2 until setThemeWarn stores another.
        return PfUtil.getInstance().getInt(THEME_WARN, 2);
    }

    /**
     * 是否第一次打开软件
     */
    public void setIsFirst(Boolean isFirst) {
        PfUtil.getInstance().putBoolean(IS_FIRST, isFirst);
    }

    public Boolean getIsFirst() {
        // The flag reads as true until setIsFirst(false) is called, so first-launch checks pass on
        // a fresh preference file.
        return PfUtil.getInstance().getBoolean(IS_FIRST, true);
    }


    public BasePfConfig(Context context, String pfName) {
        // Every accessor goes through the singleton this call prepares with the given file name;
        // the instance itself keeps neither the context nor the name.
        PfUtil.getInstance().init(context, pfName);
    }

    public BasePfConfig(Context context) {
        // Uses PF_NAME as the preference file name.
        PfUtil.getInstance().init(context, PF_NAME);
    }

}
