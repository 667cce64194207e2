/*
 * Turns vehicle-to-everything events into screen and voice updates on a CarContractView.
 * updateViews reads the event type string and routes each kind differently. Traffic-light data
 * goes straight to the view. Collision data goes through record selection, an orientation rewrite,
 * the excludeWarm filter and then updatePersonView. Web messages are posted to the UI thread.
 * Three RxJava timers, one per panel, restart on every event of their kind, so each panel resets a
 * fixed time after its most recent event. oldWarnType is shared by updatePersonView and two timer
 * callbacks and decides whether a 320001 warning may replace the one showing. destroy cancels the
 * timers and shuts down speech when the activity goes away.
 */
package com.valdanix.westlink.mvp.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.mvp.CarPersenterHelp;
import com.valdanix.westlink.mvp.common.RxSchedulers;
import com.valdanix.westlink.mvp.view.CarContractView;
import com.valdanix.westlink.tools.SpeechUtils;
import com.jalletia.devring.other.RingLog;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * Holds the activity only to post work to its UI thread; all drawing goes through mView.
 */
public class CarPresenter {

    private Activity activity;
    private CarContractView mView;

    /**
     * Each disposable holds the pending auto-reset for one panel. It is null until the first event
     * of that kind, and on each restart the old one is disposed and replaced.
     */
    private Disposable disposableTrafficlight;  //红绿灯定时器
    private Disposable disposablePerson;        //行人、施工定时器
    private Disposable disposableImg;     //消息面板定时器

    //上一次的预警类型
    private int oldWarnType = 0;

    /**
     * mView is also used by timer callbacks that can fire after updateViews has returned, until
     * destroy disposes them.
     */
    public CarPresenter(Activity activity, CarContractView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    /**
     * Dispatches one event by its type string. An event type matching none of the three branches
     * is ignored, and nothing happens at all while TheApp.PF.getIsText() is false.
     */
    public void updateViews(EventBean bean) {

        // 判断是否开启语音、弹窗
        if (!TheApp.PF.getIsText()) {
            // Returning here also skips the timer restarts, so panels already showing still close
            // on their existing schedule.
            return;
        }

        // Each branch casts getData() to the type it expects for that event string, so the event
        // type and payload class must match.
        if ("V2XTrafficlightInfo".equals(bean.getEventType())) {
            // The traffic-light data object is passed to the view as it is, with no filtering.
            TrafficLightData data = (TrafficLightData) bean.getData();
            mView.showTrafficlight(data);
            // Restarted after each show, so the lights stay up until 2 seconds after the latest
            // traffic-light event; for example, events at 0 s and 1.5 s reset the panel at 3.5 s.
            closeTrafficlight();

            // The lane indicator is on when any of the four directions reports colour value 1 and
            // off otherwise; for example, left 1 with the other three not 1 still turns it on.
            if (data.backColor == 1 || data.leftColor == 1
                    || data.straightColor == 1 || data.rightColor == 1) {
                mView.showMoveLane(true);
            } else {
                mView.showMoveLane(false);
            }
        } else if ("V2XCollisiionInfo".equals(bean.getEventType())) {
            CollisionData[] datas = (CollisionData[]) bean.getData();
            // An empty array shows nothing and leaves the timers and oldWarnType untouched.
            if (datas.length < 1) {
                return;
            }
            CollisionData collisionData = null;
            // With several records, the first one with objtype 1 and coltype 2 wins over array
            // order; for example, [A(1,8), B(1,2), C(1,2)] picks B, and [A(1,8), D(2,1)] falls
            // back to A.
            if (datas.length > 1) {
                //多条数据时优先取objtype为1、coltype为2的数据
                for (CollisionData data : datas) {
                    if (data.objtype == 1 && data.coltype == 2) {
                        collisionData = data;
                        break;
                    }
                }
                //如果一个都没有 取第一个
                if (collisionData == null) {
                    collisionData = datas[0];
                }
            } else {
                //只有一个数据，取第一个
                collisionData = datas[0];
            }

            //orientation为9时按右侧、flag为2处理
            if (collisionData.objtype == 1 && collisionData.coltype == 8
                    && collisionData.orientation == 9) {
                // The record is changed in place before filtering. This matters because
                // excludeWarm accepts objtype 1, coltype 8 only with orientation 5 or 7 and flag 0
                // or 2. A record (1, 8, orientation 9, flag 0) becomes (1, 8, 5, 2), passes the
                // filter and is shown through the right-side helpers.
                collisionData.orientation = 5;
                collisionData.flag = 2;
            }

            // Filtering comes after selection, so if the chosen record is excluded the whole event
            // is dropped, even when another record in the array would have passed.
            if (excludeWarm(collisionData)) {
                return;
            }

            updatePersonView(collisionData);
        } else if ("V2XWebInfo".equals(bean.getEventType())) {
            // The parts are gathered on the calling thread; only the view call is posted to the UI
            // thread.
            WebMsgData webMsgData = (WebMsgData) bean.getData();
            RingLog.i("消息面板：" + JSON.toJSONString(webMsgData));
            //消息内容包含图片、文字、语音

            StringBuilder text = new StringBuilder();
            // An absent image or voice part leaves its value as an empty string for the view.
            String imgUrl = "";
            String vdoUrl = "";
            //图片地址
            if (webMsgData.imgMsg != null && !TextUtils.isEmpty(webMsgData.imgMsg.imgUrl)) {
                imgUrl = webMsgData.imgMsg.imgUrl;
            }
            //文字
            if (webMsgData.txtMsg != null && webMsgData.txtMsg.texts != null) {
                // Text pieces are joined with no separator; for example, ["Road", "work"] gives
                // "Roadwork".
                for (String txt : webMsgData.txtMsg.texts) {
                    text.append(txt);
                }
            }
            //语音地址
            if (webMsgData.voiMsg != null && !TextUtils.isEmpty(webMsgData.voiMsg.getVoiUrl())) {
                vdoUrl = webMsgData.voiMsg.getVoiUrl();
            }

            // Effectively final copies are needed because the anonymous Runnable can only capture
            // such locals.
            String finalImgUrl = imgUrl;
            String finalVdoUrl = vdoUrl;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Voice support defaults to true when no voice part is present. It is read
                    // inside run, when the UI thread executes the Runnable.
                    Boolean isSupport = true;
                    if (webMsgData.voiMsg != null) {
                        isSupport = webMsgData.voiMsg.isSupport();
                    }
                    //URL中的路径和参数符号不编码，避免加载图片时地址被转义导致加载失败
                    String imgUrl = Uri.encode(finalImgUrl, "-![.:/,%?&=]");
                    mView.showMsgText(isSupport,imgUrl, text.toString(), finalVdoUrl);
                }
            });
            //开启定时自动关闭
            closeImg();
        }
    }

    /**
     * 更新弹窗内容
     */
    private void updatePersonView(CollisionData collisionData) {
        // The orientation selects which CarPersenterHelp pair turns objtype and coltype into a
        // warning type and a text resource id, plus fixed face and collision ids: 5 gives (1,10),
        // 1 gives (2,11), 7 gives (3,12), 6 gives (4,13), 2 gives (5,14), 8 gives (6,15), 3 gives
        // (2,16) and 4 gives (2,17). Only orientations 5, 1 and 7 pass flag to the helpers.
        int faceType = 4;
        int warnType = 0;
        int warnTextId = 0;
        int warnCollId = 0;

        if (collisionData.orientation == 5) {
            // When the orientation 9 rewrite in updateViews applied, the flag reaching this call
            // is 2.
            warnType = CarPersenterHelp.setAppWarmTypeRight(collisionData.objtype,
                    collisionData.coltype, 0, collisionData.flag);
            warnTextId = CarPersenterHelp.setWarnTextIdRight(collisionData.objtype,
                    collisionData.coltype, 0, collisionData.flag);
            faceType = 1;
            warnCollId = 10;
        } else if (collisionData.orientation == 1) {
            warnType = CarPersenterHelp.setAppWarmTypeAhead(collisionData.objtype,
                    collisionData.coltype, 0, collisionData.flag);
            warnTextId = CarPersenterHelp.setWarnTextIdAhead(collisionData.objtype,
                    collisionData.coltype, 0, collisionData.flag);
            faceType = 2;
            warnCollId = 11;
        } else if (collisionData.orientation == 7) {
            warnType = CarPersenterHelp.setAppWarmTypeLeft(collisionData.objtype,
                    collisionData.coltype, 0, collisionData.flag);
            warnTextId = CarPersenterHelp.setWarnTextIdLeft(collisionData.objtype,
                    collisionData.coltype, 0, collisionData.flag);
            faceType = 3;
            warnCollId = 12;
        } else if (collisionData.orientation == 6) {
            warnType = CarPersenterHelp.setAppWarmTypeBehindRight(collisionData.objtype,
                    collisionData.coltype, 0);
            warnTextId = CarPersenterHelp.setWarnTextIdBehindRight(collisionData.objtype,
                    collisionData.coltype, 0);
            faceType = 4;
            warnCollId = 13;
        } else if (collisionData.orientation == 2) {
            warnType = CarPersenterHelp.setAppWarmTypeBehind(collisionData.objtype,
                    collisionData.coltype, 0);
            warnTextId = CarPersenterHelp.setWarnTextIdBehind(collisionData.objtype,
                    collisionData.coltype, 0);
            faceType = 5;
            warnCollId = 14;
        } else if (collisionData.orientation == 8) {
            warnType = CarPersenterHelp.setAppWarmTypeBehindLeft(collisionData.objtype,
                    collisionData.coltype, 0);
            warnTextId = CarPersenterHelp.setWarnTextIdBehindLeft(collisionData.objtype,
                    collisionData.coltype, 0);
            faceType = 6;
            warnCollId = 15;
        } else if (collisionData.orientation == 3) {
            warnType = CarPersenterHelp.setAppWarmTypeStraightRight(collisionData.objtype,
                    collisionData.coltype, 0);
            warnTextId = CarPersenterHelp.setWarnTextIdStraightRight(collisionData.objtype,
                    collisionData.coltype, 0);
            faceType = 2;
            warnCollId = 16;
        } else if (collisionData.orientation == 4) {
            warnType = CarPersenterHelp.setAppWarmTypeStraightLeft(collisionData.objtype,
                    collisionData.coltype, 0);
            warnTextId = CarPersenterHelp.setWarnTextIdStraightLeft(collisionData.objtype,
                    collisionData.coltype, 0);
            faceType = 2;
            warnCollId = 17;
        } else {
            // Any other orientation leaves warnType and warnTextId at 0, so no text or voice is
            // produced. The view still receives faceType 0 and the level and distance below.
            faceType = 0;
        }

        //已有其他类型的预警时，320001类型不覆盖显示
        if (warnType == 320001) {
            // A 320001 warning is dropped while a different warning is recorded, and the collision
            // timer is not restarted, so the existing warning still closes on its own schedule.
            // For example, old 230101 then new 320001 returns here, while old 0 or old 320001 lets
            // it through.
            if (oldWarnType != 0 && oldWarnType != 320001) {
                return;
            }
        }
        // Recorded before display so the next event compares against it. It is cleared back to 0
        // by the collision timer, or by the traffic-light timer when no collision timer is
        // pending.
        oldWarnType = warnType;

        //刷新故障类型时 首先移除掉原来的定时器
        closePerson();

        String text = "";
        // With a text id of 0, the message panel is left as it is, nothing is spoken and the view
        // gets an empty text.
        if (warnTextId > 0) {
            // Clears the message panel so the warning replaces it; the message panel's own
            // 8-second timer keeps running.
            mView.resetMsgText();
            //230101、240101两类预警的距离保留一位小数
            if (warnType != 230101 && warnType != 240101) {
                text = TheApp.getAppResources().getString(warnTextId);
                // Distance is rounded half up to a whole number before formatting; for example,
                // 12.5 gives 13 and 12.49 gives 12. The format string comes from the resource, so
                // its placeholder must accept an int.
                text = String.format(text, (int) Math.round(collisionData.distance));
            } else {
                // DecimalFormat rounds to one decimal, then a trailing ".0" is dropped: 12.34
                // gives "12.3", and 7.01 gives "7.0" and then "7". The result is passed as a
                // String, so this resource's placeholder must accept a string.
                DecimalFormat df = new DecimalFormat("######0.0");
                String str = df.format(collisionData.distance);
                //如果最后一位是0 则去掉小数点
                if (!TextUtils.isEmpty(str)) {
                    if (str.indexOf(".") > 0) {
                        // Only a single zero after the point is checked; the pattern always yields
                        // exactly one decimal digit, so that digit is the whole fraction.
                        if ("0".equals(str.substring(str.indexOf(".") + 1))) {
                            str = str.substring(0, str.indexOf("."));
                        }
                    }
                }
                text = TheApp.getAppResources().getString(warnTextId);
                text = String.format(text, str);
            }
            // Voice starts only when text was built, and before the car and warning views are
            // updated.
            mView.startVoice(faceType, warnType, text);
        }
        // Both view updates run for every collision that reaches this point, including the
        // unmapped-orientation case with faceType 0 and warnType 0.
        mView.showCarAndLane(faceType, warnType);
        mView.showWarm(collisionData.level, collisionData.distance, warnCollId, warnType, text, collisionData.objtype, collisionData.coltype);
    }

    /**
     * 判断是否排除该预警
     *
     * @return true 不显示该预警
     */
    private Boolean excludeWarm(CollisionData collisionData) {
        // Works as a table keyed first by objtype and, for several objtypes, also by coltype. Each
        // entry lists the orientation and the flag or coltype it accepts and excludes everything
        // else, and a second check below can add more exclusions. For example, objtype 1 with
        // coltype 3 passes only with orientation 1 and flag 0, and objtype 9 passes only with
        // orientation 1 and coltype 0.
        boolean isExclude = false;

        // Objtypes 0, 8, 14 and 16 are excluded in every case.
        if (collisionData.objtype == 0) {
            isExclude = true;
        } else if (collisionData.objtype == 1) {
            if (collisionData.coltype == 1
                    || collisionData.coltype == 33) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 2
                    || collisionData.coltype == 34) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 3) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 4) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 6) {
                // Coltype 6 is the one objtype-1 case that ignores flag; any flag passes with
                // orientation 1.
                if (collisionData.orientation != 1) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 8) {
                // Accepts orientation 5 or 7 with flag 0 or 2, which is what the orientation 9
                // rewrite in updateViews produces.
                if (collisionData.orientation != 5 && collisionData.orientation != 7) {
                    isExclude = true;
                } else if (collisionData.flag != 0 && collisionData.flag != 2) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 14
                    || collisionData.coltype == 35) {
                // Accepts orientation 6 or 8 with flag 0, the two orientations updatePersonView
                // sends to the BehindRight and BehindLeft helpers.
                if (collisionData.orientation != 6 && collisionData.orientation != 8) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 18) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 19) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 21) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 22) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 25) {
                // Coltype 25 is the objtype-1 case tied to orientation 2 instead of 1.
                if (collisionData.orientation != 2) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 30) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 31) {
                if (collisionData.orientation != 1 && collisionData.orientation != 5
                        && collisionData.orientation != 7) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 32) {
                if (collisionData.orientation != 1 && collisionData.orientation != 5
                        && collisionData.orientation != 7) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else {
                // An objtype-1 record whose coltype is not listed above is excluded.
                isExclude = true;
            }
        } else if (collisionData.objtype == 2) {
            if (collisionData.orientation != 1 && collisionData.orientation != 5
                    && collisionData.orientation != 7) {
                isExclude = true;
            } else {
                // Objtype 2 passes with orientation 1, 5 or 7 when coltype is 1 or 23 and flag is
                // 0 or 2; for example, coltype 23 with flag 1 is excluded.
                if (!(collisionData.coltype == 1 && (collisionData.flag == 0 || collisionData.flag == 2))
                        && !(collisionData.coltype == 23 && (collisionData.flag == 0 || collisionData.flag == 2))) {
                    isExclude = true;
                }
            }
        } else if (collisionData.objtype == 3) {
            if (collisionData.orientation != 1 && collisionData.orientation != 5
                    && collisionData.orientation != 7) {
                isExclude = true;
            } else {
                // Unlike objtype 2, coltype 1 passes here with any flag, while coltype 23 passes
                // only with flag 0.
                if (!(collisionData.coltype == 1
                        || (collisionData.coltype == 23 && collisionData.flag == 0))) {
                    isExclude = true;
                }
            }
        } else if (collisionData.objtype == 4) {
            if (collisionData.coltype == 1 || collisionData.coltype == 33
                    || collisionData.coltype == 34) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 2) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 4) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 30) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else {
                isExclude = true;
            }
        } else if (collisionData.objtype == 5) {
            // Objtypes 5, 7 and 19 pass only with orientation 2 and coltype 0.
            if (collisionData.orientation != 2) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 6) {
            // Objtype 6 passes only with coltype 0 and orientation 1; the order of the two checks
            // does not change the result.
            if (collisionData.coltype != 0) {
                isExclude = true;
            } else if (collisionData.orientation != 1) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 7) {
            if (collisionData.orientation != 2) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 8) {
            isExclude = true;
        } else if (collisionData.objtype == 9
                || collisionData.objtype == 50) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 10
                || collisionData.objtype == 46) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 11
                || collisionData.objtype == 56) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 12) {
            // Objtype 12 requires coltype 1 rather than 0, with orientation 1, 5 or 7; objtype 13
            // requires coltype 1 with orientation 1 only.
            if (collisionData.orientation != 1 && collisionData.orientation != 5
                    && collisionData.orientation != 7) {
                isExclude = true;
            } else if (collisionData.coltype != 1) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 13) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 1) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 14) {
            isExclude = true;
        } else if (collisionData.objtype == 15
                || collisionData.objtype == 52) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 16) {
            isExclude = true;
        } else if (collisionData.objtype == 17
                || collisionData.objtype == 57) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 18
                || collisionData.objtype == 58) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 19) {
            if (collisionData.orientation != 2) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 20
                || collisionData.objtype == 47) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 21
                || collisionData.objtype == 45) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 22
                || collisionData.objtype == 62) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 23) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 24) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 25) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 26) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 30
                || collisionData.objtype == 51) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 31
                || collisionData.objtype == 63) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 32) {
            if (collisionData.coltype == 16) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else if (collisionData.coltype == 20) {
                if (collisionData.orientation != 1) {
                    isExclude = true;
                } else if (collisionData.flag != 0) {
                    isExclude = true;
                }
            } else {
                isExclude = true;
            }
        } else if (collisionData.objtype == 33) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 34
                || collisionData.objtype == 35
                || collisionData.objtype == 36
                || collisionData.objtype == 37
                || collisionData.objtype == 38
                || collisionData.objtype == 39
                || collisionData.objtype == 40
                || collisionData.objtype == 41
                || collisionData.objtype == 42
                || collisionData.objtype == 73) {
            // These ten objtypes share the common rule of orientation 1 and coltype 0.
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 43) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else if (collisionData.objtype == 44
                || collisionData.objtype == 55) {
            if (collisionData.orientation != 1) {
                isExclude = true;
            } else if (collisionData.coltype != 0) {
                isExclude = true;
            }
        } else {
            // Objtypes not matched above are excluded only when greater than 26, for example 27 or
            // 60. Every objtype from 0 to 26 has its own branch, so only negative objtypes reach
            // here and stay included.
            if (collisionData.objtype > 26) {
                isExclude = true;
            }
        }

        // This second check runs after the table and can only add exclusions, never clear one.
        // Objtype 1 with coltype 1 is excluded at orientations 4, 5, 7, 6, 2 and 8, and objtypes
        // 5, 7 and 19 at orientations 7, 1, 5, 4 and 3.
        if (collisionData.objtype == 1
                && collisionData.coltype == 1
                && (collisionData.orientation == 4
                || collisionData.orientation == 5
                || collisionData.orientation == 7
                || collisionData.orientation == 6
                || collisionData.orientation == 2
                || collisionData.orientation == 8)) {
            isExclude = true;
        } else if (collisionData.objtype == 5 || collisionData.objtype == 7 || collisionData.objtype == 19) {
            if (collisionData.orientation == 7 ||
                    collisionData.orientation == 1 ||
                    collisionData.orientation == 5 ||
                    collisionData.orientation == 4 ||
                    collisionData.orientation == 3) {
                isExclude = true;
            }
        }

        return isExclude;
    }

    //启动红绿灯自动关闭定时器
    private void closeTrafficlight() {
        // Disposing the previous timer first keeps at most one pending traffic-light reset;
        // otherwise an older timer could clear a newer light early.
        if (disposableTrafficlight != null) {
            disposableTrafficlight.dispose();
        }
        disposableTrafficlight = Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(aLong -> {
                    RingLog.i("红绿灯定时器：" + String.valueOf(aLong));
                    mView.resetTrafficlight();
                    // The warning type belongs to the collision warning; it is cleared here only
                    // when no collision warning is still showing.
                    if (disposablePerson == null || disposablePerson.isDisposed()) {
                        oldWarnType = 0;
                    }
                });
    }

    //启动消息面板自动关闭定时器
    private void closeImg() {
        // Same restart pattern as the traffic-light timer, with an 8-second delay. Only the
        // message panel is reset, and oldWarnType is left alone.
        if (disposableImg != null) {
            disposableImg.dispose();
        }
        disposableImg = Observable.timer(8000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(aLong -> {
                    RingLog.i("红绿灯定时器：" + String.valueOf(aLong));
                    mView.resetMsgText();
                });
    }

    //启动异常自动关闭定时器 行人、施工
    private void closePerson() {
        if (disposablePerson != null) {
            disposablePerson.dispose();
        }
        // After 5 seconds it clears oldWarnType, so the next 320001 warning is shown again, and
        // then resets the warning view.
        disposablePerson = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(aLong -> {
                    RingLog.i("行人、施工预警：" + String.valueOf(aLong));
                    oldWarnType = 0;
                    mView.resetWarm();
                });
    }

    //对销毁的activity作释放处理
    public void destroy() {
        // Disposing stops pending callbacks from reaching mView after the activity is gone;
        // disposing a timer that already finished has no effect.
        if (disposableTrafficlight != null)
            disposableTrafficlight.dispose();
        if (disposablePerson != null)
            disposablePerson.dispose();
        if (disposableImg != null)
            disposableImg.dispose();

        //关闭语音播放
        if (SpeechUtils.getInstance(TheApp.getAppContext()).getTextToSpeech() != null) {
            // Shuts down the TextToSpeech obtained from SpeechUtils.getInstance, the same source
            // that speakVoice speaks through.
            SpeechUtils.getInstance(TheApp.getAppContext()).getTextToSpeech().shutdown();
        }
    }

    //播放语音
    public void speakVoice(String msg, SpeechUtils.SpeakListener speakListener) {
        // Delegates to SpeechUtils together with the listener; this presenter keeps no reference
        // to either.
        SpeechUtils.getInstance(TheApp.getAppContext()).speakText(msg, speakListener);
    }
}
