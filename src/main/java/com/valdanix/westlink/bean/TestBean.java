/*
 * Builds sample events in memory and posts each one as an EventBean on the default EventBus. Any
 * subscriber registered for EventBean receives it as if it had come from outside. Each static
 * method fills one payload shape: an array of CollisionData for collision warnings, a WebMsgData
 * for web messages, a List<String> for video, or no payload at all. The instance side is a
 * numbered catalog of collision JSON strings. getData(n) returns entry n, and passing that string
 * to testWarn parses and posts it. The static methods share no state with each other or with the
 * catalog.
 */
package com.valdanix.westlink.bean;

import com.alibaba.fastjson.JSON;
import com.jalletia.devring.other.RingLog;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.webMsg.ImgWebMsg;
import com.tencent.v2xlib.bean.webMsg.TxtWebMsg;
import com.tencent.v2xlib.bean.webMsg.VoiWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;

import java.util.ArrayList;
import java.util.List;

/**
 * Static methods need no instance and post at once. The catalog fields belong to each instance, so
 * replaying entry n takes new TestBean().getData(n) followed by testWarn on the returned string.
 */
public class TestBean {

    /**
     * Parses msg into a CollisionData, logs its fields, wraps it in an array and posts it under
     * the collision event type. One input normally yields a one-element array, but the branch
     * below can swap in two fixed entries instead.
     */
    public static void testWarn(String msg) {
        // fastjson fills CollisionData fields by key name, and keys the string lacks leave those
        // fields at their defaults.
        CollisionData item = JSON.parseObject(msg, CollisionData.class);
        // The log shows objtype, coltype, orientation, level and distance but not flag, although
        // flag takes part in the test below.
        RingLog.i("预警类型：objtype="+item.objtype + "  coltype="+item.coltype + " orientation="+item.orientation + " level=" + item.level + " distance=" + item.distance);
        EventBean eventBean = new EventBean();
        // testWarn2 uses the same type string, so both reach subscribers as the same kind of event
        // and differ only in payload.
        eventBean.setEventType("V2XCollisiionInfo");
        // Default payload: the parsed item as the only element.
        CollisionData[] data = new CollisionData[1];
        data[0] = item;
        // All four values must match at once. For a msg with objtype 1, coltype 8, flag 2 and
        // orientation 5, the posted array holds two entries with orientations 5 and 7, flag 0,
        // level 1 and distance 22, whatever level and distance msg carried. No catalog entry has
        // this combination, since data43 to data45 all use flag 0, so only a hand-written msg
        // reaches this branch.
        if(item.objtype == 1 && item.coltype == 8 && item.flag == 2 && item.orientation == 5) {
            // this combination is posted as two separate warnings instead
            CollisionData item1 = JSON.parseObject("{\"objtype\":1,\"coltype\":8,\"flag\":0,\"orientation\":5,\"level\":1,\"distance\":22}", CollisionData.class);
            // Same values as item1 except orientation 7. The two literals here are identical to
            // catalog entries data44 and data43.
            CollisionData item2 = JSON.parseObject("{\"objtype\":1,\"coltype\":8,\"flag\":0,\"orientation\":7,\"level\":1,\"distance\":22}", CollisionData.class);
            // A new two-element array replaces the one holding the parsed item, so on this path
            // the parsed item is only logged and not posted.
            data = new CollisionData[2];
            data[0] = item1;
            data[1] = item2;
        }
        eventBean.setData(data);
        // Posting delivers to subscribers for EventBean on the default bus, and each subscriber's
        // thread mode decides which thread runs it.
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
    }

    /**
     * Posts a traffic light event that carries only its type. setData is not called, so
     * subscribers get whatever payload EventBean holds by default.
     */
    public static void testWarn3() {
        EventBean eventBean = new EventBean();
        eventBean.setEventType("V2XTrafficlightInfo");
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
    }

    /**
     * Posts one collision event holding two fixed warnings built from literal JSON, independent of
     * any catalog entry.
     */
    public static void testWarn2(String msg) {
        EventBean eventBean = new EventBean();
            eventBean.setEventType("V2XCollisiionInfo");
            // Unlike the catalog strings, these literals also carry extra and sendtime keys, and
            // this distance has many decimal places.
            CollisionData item1 = JSON.parseObject("{\"coltype\":6,\"distance\":12.127072432837382,\"extra\":\"\",\"flag\":0,\"level\":3,\"objtype\":1,\"orientation\":1,\"sendtime\":1637632806756}", CollisionData.class);
            // Its objtype 32 and coltype 20 match catalog entry data66, but level is 0 and
            // distance is 21.0 rather than 1 and 22.
            CollisionData item2 = JSON.parseObject("{\"coltype\":20,\"distance\":21.0,\"extra\":\"\",\"flag\":0,\"level\":0,\"objtype\":32,\"orientation\":1,\"sendtime\":1637632806756}", CollisionData.class);
            // Both warnings share one array, so a single post delivers them together, as the
            // special branch in testWarn does.
            CollisionData[] data = new CollisionData[2];
            data[0] = item1;
            data[1] = item2;
        eventBean.setData(data);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
    }

    /**
     * Posts a web message with all three parts set: one line of text, an image part with no fields
     * assigned, and a voice part marked as supported.
     */
    public static void testMsg() {
        TxtWebMsg txtMsg = new TxtWebMsg();
        // txtNum equals the number of strings in texts, here 1.
        txtMsg.txtNum = 1;
        txtMsg.texts = new String[1];
        txtMsg.texts[0] = "欢迎来到美丽的天津市！";

        // The image part exists but has no URL set, unlike testMsg2 and testMsg3 where imgUrl is
        // filled.
        ImgWebMsg imgMsg = new ImgWebMsg();

        VoiWebMsg voiMsg = new VoiWebMsg();
        // The voice part only records support as true, and no other voice field is set.
        voiMsg.setSupport(true);

        WebMsgData webMsgData = new WebMsgData();
        webMsgData.txtMsg = txtMsg;
        webMsgData.imgMsg = imgMsg;
        webMsgData.voiMsg = voiMsg;

        EventBean eventBean = new EventBean();
        eventBean.setEventType("V2XWebInfo");
        // The payload here is a single WebMsgData, not an array. A subscriber reading payloads has
        // to cast by event type: CollisionData[] for collision events, WebMsgData for web events,
        // List<String> for video.
        eventBean.setData(webMsgData);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
    }

    /**
     * Posts a web message with text and an image URL. voiMsg is not assigned, so WebMsgData keeps
     * its default for that part.
     */
    public static void testMsg2() {
        TxtWebMsg txtMsg = new TxtWebMsg();
        txtMsg.txtNum = 1;
        txtMsg.texts = new String[1];
        txtMsg.texts[0] = "疫情期间，注意防护!";

        ImgWebMsg imgMsg = new ImgWebMsg();
        // imgUrl is the only image field set.
        imgMsg.imgUrl = "https://mms0.baidu.com/it/u=2931951035,897599820&fm=27&gp=0.jpg&fmt=auto";

        WebMsgData webMsgData = new WebMsgData();
        webMsgData.txtMsg = txtMsg;
        webMsgData.imgMsg = imgMsg;

        EventBean eventBean = new EventBean();
        eventBean.setEventType("V2XWebInfo");
        eventBean.setData(webMsgData);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
    }

    /**
     * Same shape as testMsg2, differing only in the text and the image URL.
     */
    public static void testMsg3() {
        TxtWebMsg txtMsg = new TxtWebMsg();
        txtMsg.txtNum = 1;
        txtMsg.texts = new String[1];
        txtMsg.texts[0] = "遵守交通规则,享受美好人生。";

        ImgWebMsg imgMsg = new ImgWebMsg();
        imgMsg.imgUrl = "https://mms0.baidu.com/it/u=1267080570,598528534&fm=15&gp=0.jpg&fmt=auto";

        WebMsgData webMsgData = new WebMsgData();
        webMsgData.txtMsg = txtMsg;
        webMsgData.imgMsg = imgMsg;

        EventBean eventBean = new EventBean();
        eventBean.setEventType("V2XWebInfo");
        eventBean.setData(webMsgData);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
    }

    /**
     * Posts a video event whose payload is a list holding one URL string, with its parameters
     * carried in the query part.
     */
    public static void testVideo() {
        List<String> data = new ArrayList<>();
        // The last query value is percent-encoded, with %2C standing for a comma.
        data.add("https://stream.example:8443/index.html?roomid=ROOM_ID&streamid=STREAM_ID&office=0.0%2C0.0");

        EventBean eventBean = new EventBean();
        eventBean.setEventType("V2XVideoInfo");
        // The payload is a List<String>, so subscribers for the video type read its entries as
        // strings.
        eventBean.setData(data);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
    }

    /**
     * Numbered catalog of collision warnings as JSON. Every non-empty entry has the same six keys:
     * objtype, coltype, flag, orientation, level and distance, and getData maps number n to field
     * datan. The fields are public and non-static, so each TestBean holds its own set. A caller
     * may overwrite one before calling getData, which reads the field at call time.
     */
    public String data1 = "{\"objtype\":2,\"coltype\":1,\"flag\":0,\"orientation\":5,\"level\":1,\"distance\":22}";
    public String data2 = "{\"objtype\":2,\"coltype\":1,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data3 = "{\"objtype\":2,\"coltype\":1,\"flag\":0,\"orientation\":7,\"level\":1,\"distance\":22}";
    /**
     * data4, data5 and data7 are the only entries with flag 2, and all other non-empty entries use
     * flag 0.
     */
    public String data4 = "{\"objtype\":2,\"coltype\":1,\"flag\":2,\"orientation\":5,\"level\":1,\"distance\":22}";
    public String data5 = "{\"objtype\":2,\"coltype\":1,\"flag\":2,\"orientation\":7,\"level\":1,\"distance\":22}";
    /**
     * coltype 23 appears with objtype 2 here and in data7, and with objtype 3 in data14.
     */
    public String data6 = "{\"objtype\":2,\"coltype\":23,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data7 = "{\"objtype\":2,\"coltype\":23,\"flag\":2,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data8 = "{\"objtype\":12,\"coltype\":1,\"flag\":0,\"orientation\":5,\"level\":1,\"distance\":22}";
    public String data9 = "{\"objtype\":12,\"coltype\":1,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data10 = "{\"objtype\":12,\"coltype\":1,\"flag\":0,\"orientation\":7,\"level\":1,\"distance\":22}";
    public String data11 = "{\"objtype\":3,\"coltype\":1,\"flag\":0,\"orientation\":5,\"level\":2,\"distance\":22}";
    public String data12 = "{\"objtype\":3,\"coltype\":1,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":22}";
    public String data13 = "{\"objtype\":3,\"coltype\":1,\"flag\":0,\"orientation\":7,\"level\":2,\"distance\":22}";
    public String data14 = "{\"objtype\":3,\"coltype\":23,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data15 = "{\"objtype\":13,\"coltype\":1,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data16 = "{\"objtype\":1,\"coltype\":1,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data17 = "{\"objtype\":4,\"coltype\":1,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data18 = "{\"objtype\":1,\"coltype\":2,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data19 = "{\"objtype\":1,\"coltype\":22,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data20 = "{\"objtype\":4,\"coltype\":2,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":22}";
    public String data21 = "{\"objtype\":1,\"coltype\":25,\"flag\":0,\"orientation\":2,\"level\":1,\"distance\":22}";
    public String data22 = "{\"objtype\":1,\"coltype\":14,\"flag\":0,\"orientation\":6,\"level\":1,\"distance\":22}";
    public String data23 = "{\"objtype\":1,\"coltype\":14,\"flag\":0,\"orientation\":8,\"level\":1,\"distance\":22}";
    public String data24 = "{\"objtype\":1,\"coltype\":6,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":22}";
    public String data25 = "{\"objtype\":1,\"coltype\":4,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data26 = "{\"objtype\":4,\"coltype\":4,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":22}";
    public String data27 = "{\"objtype\":1,\"coltype\":3,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data28 = "{\"objtype\":1,\"coltype\":21,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":22}";
    public String data29 = "{\"objtype\":1,\"coltype\":19,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    /**
     * From data30 to data41 coltype is 0 and entries differ mainly in objtype. The same pattern
     * returns in data47 to data65 and in data81 to data93.
     */
    public String data30 = "{\"objtype\":21,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data31 = "{\"objtype\":20,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data32 = "{\"objtype\":25,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data33 = "{\"objtype\":26,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data34 = "{\"objtype\":43,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data35 = "{\"objtype\":6,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data36 = "{\"objtype\":44,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data37 = "{\"objtype\":11,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    /**
     * data38 is the only entry in that run with distance 30 instead of 22.
     */
    public String data38 = "{\"objtype\":22,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":30}";
    public String data39 = "{\"objtype\":31,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data40 = "{\"objtype\":17,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data41 = "{\"objtype\":18,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data42 = "{\"objtype\":32,\"coltype\":16,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    /**
     * data43 and data44 equal the two replacement strings testWarn posts for its special case.
     * data45 uses orientation 9 and level 2 instead.
     */
    public String data43 = "{\"objtype\":1,\"coltype\":8,\"flag\":0,\"orientation\":7,\"level\":1,\"distance\":22}";
    public String data44 = "{\"objtype\":1,\"coltype\":8,\"flag\":0,\"orientation\":5,\"level\":1,\"distance\":22}";
    public String data45 = "{\"objtype\":1,\"coltype\":8,\"flag\":0,\"orientation\":9,\"level\":2,\"distance\":22}";
    public String data46 = "{\"objtype\":1,\"coltype\":18,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data47 = "{\"objtype\":7,\"coltype\":0,\"flag\":0,\"orientation\":2,\"level\":1,\"distance\":22}";
    public String data48 = "{\"objtype\":5,\"coltype\":0,\"flag\":0,\"orientation\":2,\"level\":1,\"distance\":22}";
    public String data49 = "{\"objtype\":19,\"coltype\":0,\"flag\":0,\"orientation\":2,\"level\":1,\"distance\":22}";
    public String data50 = "{\"objtype\":15,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data51 = "{\"objtype\":10,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data52 = "{\"objtype\":9,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data53 = "{\"objtype\":30,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    /**
     * data54 to data65 all use level 2 with short distances, and the first two of them are
     * fractional, 9.8 and 2.4.
     */
    public String data54 = "{\"objtype\":23,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":9.8}";
    public String data55 = "{\"objtype\":24,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":2.4}";
    public String data56 = "{\"objtype\":33,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":10}";
    public String data57 = "{\"objtype\":34,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data58 = "{\"objtype\":35,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data59 = "{\"objtype\":36,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data60 = "{\"objtype\":37,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data61 = "{\"objtype\":38,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data62 = "{\"objtype\":39,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data63 = "{\"objtype\":40,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data64 = "{\"objtype\":41,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    public String data65 = "{\"objtype\":42,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":8}";
    /**
     * data66 has the same objtype and coltype as the second warning in testWarn2.
     */
    public String data66 = "{\"objtype\":32,\"coltype\":20,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data67 = "{\"objtype\":1,\"coltype\":30,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data68 = "{\"objtype\":4,\"coltype\":30,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    /**
     * data69 to data74 cover coltypes 31 and 32, each with orientations 1, 5 and 7, the same
     * orientation set used in data1 to data3.
     */
    public String data69 = "{\"objtype\":1,\"coltype\":31,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data70 = "{\"objtype\":1,\"coltype\":31,\"flag\":0,\"orientation\":5,\"level\":1,\"distance\":22}";
    public String data71 = "{\"objtype\":1,\"coltype\":31,\"flag\":0,\"orientation\":7,\"level\":1,\"distance\":22}";
    public String data72 = "{\"objtype\":1,\"coltype\":32,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data73 = "{\"objtype\":1,\"coltype\":32,\"flag\":0,\"orientation\":5,\"level\":1,\"distance\":22}";
    public String data74 = "{\"objtype\":1,\"coltype\":32,\"flag\":0,\"orientation\":7,\"level\":1,\"distance\":22}";
    public String data75 = "{\"objtype\":1,\"coltype\":33,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data76 = "{\"objtype\":4,\"coltype\":33,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data77 = "{\"objtype\":1,\"coltype\":34,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data78 = "{\"objtype\":4,\"coltype\":34,\"flag\":0,\"orientation\":1,\"level\":2,\"distance\":22}";
    /**
     * data79 and data80, like data22 and data23, pair orientations 6 and 8 under a single coltype.
     */
    public String data79 = "{\"objtype\":1,\"coltype\":35,\"flag\":0,\"orientation\":6,\"level\":1,\"distance\":22}";
    public String data80 = "{\"objtype\":1,\"coltype\":35,\"flag\":0,\"orientation\":8,\"level\":1,\"distance\":22}";
    public String data81 = "{\"objtype\":45,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data82 = "{\"objtype\":47,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data83 = "{\"objtype\":55,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data84 = "{\"objtype\":56,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    /**
     * data85 and data86 are the only entries with distance 90.
     */
    public String data85 = "{\"objtype\":62,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":90}";
    public String data86 = "{\"objtype\":63,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":90}";
    public String data87 = "{\"objtype\":46,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data88 = "{\"objtype\":50,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data89 = "{\"objtype\":51,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data90 = "{\"objtype\":57,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data91 = "{\"objtype\":58,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data92 = "{\"objtype\":52,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    public String data93 = "{\"objtype\":73,\"coltype\":0,\"flag\":0,\"orientation\":1,\"level\":1,\"distance\":22}";
    /**
     * data94 to data99 are empty strings, so getData for 94 to 99 returns the same empty string an
     * unmatched number gets.
     */
    public String data94 = "";
    public String data95 = "";
    public String data96 = "";
    public String data97 = "";
    public String data98 = "";
    public String data99 = "";

    /**
     * Looks up catalog entry num through a switch over 1 to 99, each case copying field datanum,
     * so getData(43) returns data43. There is no default branch, so a num of 0, a negative value
     * or 100 and above leaves data at its initial empty string. The method only reads fields and
     * changes nothing, so repeated calls with the same num return the same value unless a caller
     * has reassigned that field.
     */
    public String getData(int num) {
        // The log runs before the lookup, so out-of-range numbers appear in it too.
        RingLog.i("当前进入num:"+num);
        // This initial value is the result whenever no case matches.
        String data = "";
        switch (num) {
            case 1:
               data = this.data1;
               break;
            case 2:
                data = this.data2;
                break;
            case 3:
                data = this.data3;
                break;
            case 4:
                data = this.data4;
                break;
            case 5:
                data = this.data5;
                break;
            case 6:
                data = this.data6;
                break;
            case 7:
                data = this.data7;
                break;
            case 8:
                data = this.data8;
                break;
            case 9:
                data = this.data9;
                break;
            case 10:
                data = this.data10;
                break;
            case 11:
                data = this.data11;
                break;
            case 12:
                data = this.data12;
                break;
            case 13:
                data = this.data13;
                break;
            case 14:
                data = this.data14;
                break;
            case 15:
                data = this.data15;
                break;
            case 16:
                data = this.data16;
                break;
            case 17:
                data = this.data17;
                break;
            case 18:
                data = this.data18;
                break;
            case 19:
                data = this.data19;
                break;
            case 20:
                data = this.data20;
                break;
            case 21:
                data = this.data21;
                break;
            case 22:
                data = this.data22;
                break;
            case 23:
                data = this.data23;
                break;
            case 24:
                data = this.data24;
                break;
            case 25:
                data = this.data25;
                break;
            case 26:
                data = this.data26;
                break;
            case 27:
                data = this.data27;
                break;
            case 28:
                data = this.data28;
                break;
            case 29:
                data = this.data29;
                break;
            case 30:
                data = this.data30;
                break;
            case 31:
                data = this.data31;
                break;
            case 32:
                data = this.data32;
                break;
            case 33:
                data = this.data33;
                break;
            case 34:
                data = this.data34;
                break;
            case 35:
                data = this.data35;
                break;
            case 36:
                data = this.data36;
                break;
            case 37:
                data = this.data37;
                break;
            case 38:
                data = this.data38;
                break;
            case 39:
                data = this.data39;
                break;
            case 40:
                data = this.data40;
                break;
            case 41:
                data = this.data41;
                break;
            case 42:
                data = this.data42;
                break;
            case 43:
                data = this.data43;
                break;
            case 44:
                data = this.data44;
                break;
            case 45:
                data = this.data45;
                break;
            case 46:
                data = this.data46;
                break;
            case 47:
                data = this.data47;
                break;
            case 48:
                data = this.data48;
                break;
            case 49:
                data = this.data49;
                break;
            case 50:
                data = this.data50;
                break;
            case 51:
                data = this.data51;
                break;
            case 52:
                data = this.data52;
                break;
            case 53:
                data = this.data53;
                break;
            case 54:
                data = this.data54;
                break;
            case 55:
                data = this.data55;
                break;
            case 56:
                data = this.data56;
                break;
            case 57:
                data = this.data57;
                break;
            case 58:
                data = this.data58;
                break;
            case 59:
                data = this.data59;
                break;
            case 60:
                data = this.data60;
                break;
            case 61:
                data = this.data61;
                break;
            case 62:
                data = this.data62;
                break;
            case 63:
                data = this.data63;
                break;
            case 64:
                data = this.data64;
                break;
            case 65:
                data = this.data65;
                break;
            case 66:
                data = this.data66;
                break;
            case 67:
                data = this.data67;
                break;
            case 68:
                data = this.data68;
                break;
            case 69:
                data = this.data69;
                break;
            case 70:
                data = this.data70;
                break;
            case 71:
                data = this.data71;
                break;
            case 72:
                data = this.data72;
                break;
            case 73:
                data = this.data73;
                break;
            case 74:
                data = this.data74;
                break;
            case 75:
                data = this.data75;
                break;
            case 76:
                data = this.data76;
                break;
            case 77:
                data = this.data77;
                break;
            case 78:
                data = this.data78;
                break;
            case 79:
                data = this.data79;
                break;
            case 80:
                data = this.data80;
                break;
            case 81:
                data = this.data81;
                break;
            case 82:
                data = this.data82;
                break;
            case 83:
                data = this.data83;
                break;
            case 84:
                data = this.data84;
                break;
            case 85:
                data = this.data85;
                break;
            case 86:
                data = this.data86;
                break;
            case 87:
                data = this.data87;
                break;
            case 88:
                data = this.data88;
                break;
            case 89:
                data = this.data89;
                break;
            case 90:
                data = this.data90;
                break;
            case 91:
                data = this.data91;
                break;
            case 92:
                data = this.data92;
                break;
            case 93:
                data = this.data93;
                break;
            case 94:
                data = this.data94;
                break;
            case 95:
                data = this.data95;
                break;
            case 96:
                data = this.data96;
                break;
            case 97:
                data = this.data97;
                break;
            case 98:
                data = this.data98;
                break;
            case 99:
                data = this.data99;
                break;
        }
        // The result is null only if a caller has set the chosen public field to null.
        return data;
    }
}
