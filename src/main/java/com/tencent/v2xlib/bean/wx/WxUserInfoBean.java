/*
 * Carries one user-profile response as private fields, each with a getter and a setter. It mixes
 * two error pairs (errcode with errmsg, ret with msg), profile data such as nickname, place and
 * avatar URLs, and extra ids (app_id, auth_code, uuid). Nothing is computed or checked: every
 * setter stores the value it is given and every getter returns it unchanged. Unset strings and
 * lists therefore read as null, and unset ints read as 0. Accessor names copy the field spelling,
 * underscores included, so renaming a field renames its accessors.
 */
package com.tencent.v2xlib.bean.wx;

import java.util.List;

public class WxUserInfoBean {

    /**
     * This is an int, so a response that never sets it reads 0. Callers cannot tell a 0 sent in
     * the response from an absent value.
     */
    private int errcode;
    private String errmsg;
    /**
     * These are two separate string ids; nothing here links them or checks that either is set.
     */
    private String openid;
    private String unionid;
    private String lang;
    private String country;
    private String province;
    private String city;
    private String nickname;
    private String headimgurl;
    /**
     * An int with no meaning attached in this class. It also holds 0 when never set, unlike
     * gender_type, whose comment gives 1 and 2.
     */
    private int sex;
    /**
     * Set and returned by reference. A list edited by a caller after setPrivilege or getPrivilege
     * therefore changes this bean too.
     */
    private List<String> privilege;
    private String scope;
    private String state;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    // 腾讯QQ相关属性
    /**
     * 返回码
     */
    private int ret;
    /**
     * 如果ret<0，会有相应的错误信息提示，返回数据全部用UTF-8编码
     */
    private String msg;
    /**
     * 是否黄钻用户（0：不是；1：是）
     */
    private String is_yellow_vip;
    /**
     * 黄钻等级
     */
    private String yellow_vip_level;
    /**
     * 黄钻用户（0：不是；1：是）
     */
    private String is_yellow_year_vip;
    /**
     * 大小为100×100像素的QQ空间头像URL。
     */
    private String figureurl;
    /**
     * 会有三个大小，（50×50）（100×100）和（30×30），和上面的功能是一样的。
     */
    private String figureurl_1;
    /**
     * 大小为40×40像素的QQ头像URL。
     */
    private String figureurl_2;
    /**
     * 大小为100×100像素的QQ空间头像URL。
     */
    private String figureurl_qq;
    /**
     * 会有三个大小，（50×50）（100×100）和（30×30），和上面的功能是一样的。
     */
    private String figureurl_qq_1;
    /**
     * 大小为40×40像素的QQ头像URL。
     */
    private String figureurl_qq_2;
    /**
     * VIP
     */
    private String vip;
    /**
     * 黄钻等级
     */
    private String level;
    /**
     * qzone_original.gif
     * pic_template  qqxx_pic_url
     */
    private String figureurl_type;
    /**
     * 年龄
     */
    private String year;
    /**
     * 星座
     */
    private String constellation;
    /**
     * 1为男性，2为女性
     */
    private int gender_type;
    /**
     * 男/女/空
     */
    private String gender;
    /**
     * 源
     */
    private String source;

    /**
     * 微信状态
     */
    private String result_code;
    /**
     * An int flag exposed as getIs_lost and setIs_lost; it reads 0 until set.
     */
    private int is_lost;

    /**
     * The accessors for app_id and auth_code sit above their field declarations. Java resolves
     * fields anywhere in the class, so moving these lines changes nothing.
     */
    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    private String app_id;
    private String auth_code;

    /**
     * ret pairs with msg. Per the field comment, msg carries an error text only when ret is below
     * 0.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The VIP flags and level are Strings even though their comments give 0 or 1 values. Compare
     * them with "1" via equals rather than as numbers.
     */
    public String getIs_yellow_vip() {
        return is_yellow_vip;
    }

    public void setIs_yellow_vip(String is_yellow_vip) {
        this.is_yellow_vip = is_yellow_vip;
    }

    public String getYellow_vip_level() {
        return yellow_vip_level;
    }

    public void setYellow_vip_level(String yellow_vip_level) {
        this.yellow_vip_level = yellow_vip_level;
    }

    public String getIs_yellow_year_vip() {
        return is_yellow_year_vip;
    }

    public void setIs_yellow_year_vip(String is_yellow_year_vip) {
        this.is_yellow_year_vip = is_yellow_year_vip;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    /**
     * The six figureurl getters each return only their own field. None falls back to another size
     * when its own field is null.
     */
    public String getFigureurl_1() {
        return figureurl_1;
    }

    public void setFigureurl_1(String figureurl_1) {
        this.figureurl_1 = figureurl_1;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFigureurl_type() {
        return figureurl_type;
    }

    public void setFigureurl_type(String figureurl_type) {
        this.figureurl_type = figureurl_type;
    }

    /**
     * year is a String, so it holds whatever text the sender used; parse it before doing any
     * arithmetic.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    /**
     * Returns 1 or 2 per the field comment, or 0 if the response never filled it in.
     */
    public int getGender_type() {
        return gender_type;
    }

    public void setGender_type(int gender_type) {
        this.gender_type = gender_type;
    }

    /**
     * gender is a separate text field; nothing keeps it consistent with gender_type.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * result_code is a String, so a status comparison must use equals, not ==.
     */
    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public int getIs_lost() {
        return is_lost;
    }

    public void setIs_lost(int is_lost) {
        this.is_lost = is_lost;
    }

    /**
     * uuid is one more plain string with no link to openid or unionid in this class.
     */
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
