/*
 * Expands compact websocket payloads into beans: frames about surrounding objects into AroundData
 * and traffic-light frames into TrafficLightDataV2. Both read positional lists of untyped values
 * in which numbers arrive as Double. Each field is therefore picked by its position and cast, and
 * integer fields come from truncating the Double.
 */
package com.tencent.v2xlib.websocket;

import com.tencent.v2xlib.bean.around.AroundData;
import com.tencent.v2xlib.bean.around.AroundStruct;
import com.tencent.v2xlib.bean.around.MainCarInfo;
import com.tencent.v2xlib.bean.around.ObjectInfo;
import com.tencent.v2xlib.bean.trafficlight.LightInfo;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightStruct;
import com.tencent.v2xlib.bean.trafficlight.TrafficLights;

import java.util.Arrays;
import java.util.List;

public class WsPhraseUtils {

    /**
     * 实时数据-周围车辆
     */
    public static AroundData phraseAroundStructToBean(AroundStruct bean) {
        // bean 是压缩的数据
        // 被监控车辆信息
        int count = bean.getOtherObjs() == null ? 0 : bean.getOtherObjs().size();
        // count is zero when there are no other objects, which gives an empty list and makes every
        // per-object loop below skip.
        ObjectInfo[] objectInfos = new ObjectInfo[count];
        for (int i = 0; i < count; i++) {
            // Every slot is filled first so the setters below can run whatever letters the format
            // holds; fields the format lacks keep their defaults.
            objectInfos[i] = new ObjectInfo();
        }
        // The format string acts as a column header: its i-th letter names the field at position i
        // in the main car's list and in each other object's list. Example: format "SXY" with a
        // main car list of [12.0, 116.3, 39.9] sets speed 12.0, lng 116.3 and lat 39.9.
        char[] formats = bean.getFormat().toCharArray();
        MainCarInfo infoBean = new MainCarInfo();
        // Arrays.asList wraps the array without copying it, so the list sees the values that are
        // filled in below.
        AroundData aroundData = new AroundData(infoBean, Arrays.asList(objectInfos));
        aroundData.setGuideLine(bean.getGuideLine());
        // index moves through the format in step with each list's positions. It increments on
        // every letter, unknown ones included, so an unrecognised letter just skips its column.
        int index = 0;
        for (char c : formats) {
            switch (c) {
                case 'S'://速度
                    // The main car list is read without a bounds check, so it must have an entry
                    // at every position whose letter is a main-car field.
                    infoBean.setSpeed((Double) bean.getMainCar().get(index));
                    for (int i = 0; i < count; i++) {
                        // An object's list may be shorter than the format, and positions past its
                        // end leave that field unset. Example: with format "SXYe", an object list
                        // of three values gets no collision level.
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setSpeed((Double) bean.getOtherObjs().get(i).get(index));
                        }
                    }
                    break;
                case 'X'://位置x
                    // X and Y fill lng and lat on the main car but x and y on the other objects.
                    infoBean.setLng((Double) bean.getMainCar().get(index));
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setX((Double) bean.getOtherObjs().get(i).get(index));
                        }
                    }
                    break;
                case 'Y'://位置y
                    infoBean.setLat((Double) bean.getMainCar().get(index));
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setY((Double) bean.getOtherObjs().get(i).get(index));
                        }
                    }
                    break;
                case 'Z'://位置z
                    infoBean.setEle((Double) bean.getMainCar().get(index));
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setZ((Double) bean.getOtherObjs().get(i).get(index));
                        }
                    }
                    break;
                case 'T'://物体类型
                    // Type ids arrive as Double, and intValue truncates them, so 3.0 becomes 3.
                    infoBean.setObjtype(((Double) bean.getMainCar().get(index)).intValue());
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setObjtype(((Double) (bean.getOtherObjs().get(i).get(index))).intValue());
                        }
                    }
                    break;
                case 'R'://道路ID
                    infoBean.setRoadId(((Double) bean.getMainCar().get(index)).intValue());
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setRoadId(((Double) bean.getOtherObjs().get(i).get(index)).intValue());
                        }
                    }
                    break;
                case 'L'://车道ID
                    infoBean.setLaneId(((Double) bean.getMainCar().get(index)).intValue());
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setLaneId(((Double) (bean.getOtherObjs().get(i).get(index))).intValue());
                        }
                    }
                    break;
                case 'C'://区
                    infoBean.setSecId(((Double) bean.getMainCar().get(index)).intValue());
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setSecId(((Double) bean.getOtherObjs().get(i).get(index)).intValue());
                        }
                    }
                    break;
                case 'H'://航向角
                    infoBean.setHead((Double) bean.getMainCar().get(index));
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setHead((Double) bean.getOtherObjs().get(i).get(index));
                        }
                    }
                    break;
                case 'I'://物体id
                    // Object ids arrive as strings, so this column is cast to String rather than
                    // Double.
                    infoBean.setSid((String) bean.getMainCar().get(index));
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].setSid((String) bean.getOtherObjs().get(i).get(index));
                        }
                    }
                    break;
                case 'e'://碰撞等级
                    // Lowercase letters carry collision data that only other objects have; the
                    // main car's value at this position is not read.
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].getCollision().setLevel(((Double) bean.getOtherObjs().get(i).get(index)).intValue());
                        }
                    }
                    break;
                case 'c'://碰撞类型
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].getCollision().setColtype(((Double) bean.getOtherObjs().get(i).get(index)).intValue());
                        }
                    }
                    break;
                case 'o'://碰撞方向orientation
                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            objectInfos[i].getCollision().setOrientation(((Double) bean.getOtherObjs().get(i).get(index)).intValue());
                        }
                    }
                    break;
                case 'd'://碰撞距离

                    for (int i = 0; i < count; i++) {
                        if (index < bean.getOtherObjs().get(i).size()) {
                            // Distance keeps its Double value instead of being truncated.
                            objectInfos[i].getCollision().setDistance(((Double) bean.getOtherObjs().get(i).get(index)));
                        }
                    }
                    break;
            }
            index++;

        }
        return aroundData;
    }


    /**
     * 实时数据-红绿灯
     */
    public static TrafficLightDataV2 phraseTrafficStructToBean(TrafficLightStruct bean) {
        // sid and time are copied first; the position and light parts that follow are optional.
        TrafficLightDataV2 trafficLight = new TrafficLightDataV2(bean.getSid(), bean.getTime());
        List<Object> posList = bean.getPos();
        // The position is applied only when exactly five values arrive, in the order lng, lat,
        // ele, heading, distance; a list of any other length leaves these fields unset.
        if (posList != null && posList.size() == 5) {
            trafficLight.lng = (Double) posList.get(0);
            trafficLight.lat = (Double) posList.get(1);
            trafficLight.ele = (Double) posList.get(2);
            trafficLight.heading = (Double) posList.get(3);
            // The distance is truncated to an int, so 35.7 becomes 35.
            trafficLight.dis = ((Double) posList.get(4)).intValue();
        }
        List<List<Object>> lightList = bean.getLight();
        // lights stays unset when the light list is null or empty.
        if (lightList != null && lightList.size() > 0) {
            TrafficLights lights = new TrafficLights();
            for (int i = 0; i < lightList.size(); i++) {
                List<Object> oneDirction = lightList.get(i);
                // Each entry must be [arrow, a, b] with exactly three values; entries of any other
                // shape are skipped.
                if (oneDirction == null || oneDirction.size() != 3) {
                    continue;
                }
                // The second and third values go to the LightInfo constructor in order.
                LightInfo info = new LightInfo(
                        ((Double) oneDirction.get(1)).intValue(),
                        ((Double) oneDirction.get(2)).intValue()
                );
                int arrow = ((Double) oneDirction.get(0)).intValue();
                // The arrow code picks the direction: 1 back, 2 left, 3 straight, 4 right, and
                // other codes are ignored. A later entry with the same code replaces an earlier
                // one. Example: [3.0, 1.0, 20.0] becomes a straight LightInfo(1, 20).
                switch (arrow) {
                    case 1:
                        lights.setBack(info);
                        break;
                    case 2:
                        lights.setLeft(info);
                        break;
                    case 3:
                        lights.setStraight(info);
                        break;
                    case 4:
                        lights.setRight(info);
                        break;
                    default:
                        break;
                }
            }
            trafficLight.lights = lights;
        }
        return trafficLight;
    }
}
