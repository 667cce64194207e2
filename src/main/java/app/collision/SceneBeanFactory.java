package app.collision;

import com.tencent.v2xlib.R;
import com.tencent.v2xlib.bean.around.ObjectInfo;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.notify.SceneBean;

/**
 * Maps a collision type, object type and orientation to the notification text shown to the driver.
 */
public class SceneBeanFactory {
    public static SceneBean buildScene(ObjectInfo objectInfo, CollisionData collisionData) {

        // Returns null only when both inputs lack collision data; with collisionData present,
        // objectInfo may be null or have no collision.
        if (objectInfo == null || objectInfo.getCollision() == null) {
            if (collisionData == null) {
                return null;
            }
        }

        int coltype, objtype, orientation, flag = 0;
        double distance;
        // Each field prefers collisionData and falls back to objectInfo, whose collision is
        // non-null on that path because of the check above.
        if (collisionData != null) {
            coltype = collisionData.coltype;
        } else {
            coltype = objectInfo.getCollision().getColtype();
        }

        if (collisionData != null) {

            objtype = collisionData.objtype;
        } else {
            objtype = objectInfo.getObjtype();
        }

        if (collisionData != null) {
            orientation = collisionData.orientation;
        } else {
            orientation = objectInfo.getCollision().getOrientation();

        }

        // flag only comes from collisionData; with objectInfo alone it stays 0, so case 21 can
        // never match there.
        if (collisionData != null) {
            flag = collisionData.flag;
        }

        if (collisionData != null) {
            distance = collisionData.distance;
        } else {
            distance = objectInfo.getCollision().getDistance();
        }

        SceneBean sceneBean = new SceneBean(distance);


        // Stays -1 when no case or orientation test matches; the bean is still returned, so
        // callers must check for -1 rather than null.
        int resId = -1;

        switch (coltype) {
            case 0:
                // Most objtypes here come in pairs that map to the same text; rain takes three
                // values.
                switch (objtype) {
                    case 54:
                    case 6:
                        resId = R.string.t_notify_front_stone;
                        break;
                    case 46:
                    case 10:
                        resId = R.string.t_notify_front_construction;
                        break;
                    case 56:
                    case 11:
                        resId = R.string.t_notify_front_spillage;
                        break;
                    case 52:
                    case 15:
                        // Congestion is only reported when it lies front, left front or right
                        // front.
                        if (isNearFront(orientation)) {
                            resId = R.string.t_notify_front_congestion;
                        }
                        break;
                    case 55:
                    case 44:
                        resId = R.string.t_notify_front_ice;
                        break;
                    case 72:
                    case 42:
                        resId = R.string.t_notify_front_easy_accident;
                        break;
                    case 70:
                    case 40:
                        resId = R.string.t_notify_front_non_whistle;
                        break;
                    case 71:
                    case 41:
                        resId = R.string.t_notify_front_school;
                        break;
                    case 53:
                    case 43:
                        resId = R.string.t_notify_front_narrow_road;
                        break;
                    case 48:
                    case 25:
                        if (isNearFront(orientation)) {
                            resId = R.string.t_notify_front_slippery;
                        }
                        break;
                    case 58:
                    case 18:
                        resId = R.string.t_notify_front_fog;
                        break;
                    case 57:
                    case 16:
                    case 17:
                        resId = R.string.t_notify_front_rain;
                        break;
                    case 45:
                    case 21:
                        resId = R.string.t_notify_front_ponding;
                        break;
                    case 47:
                    case 20:
                        resId = R.string.t_notify_front_deep_pit;
                        break;
                    case 60:
                    case 24:
                        resId = R.string.t_notify_front_limit_wide;
                        break;
                    case 63:
                    case 31:
                        resId = R.string.t_notify_front_cancel_speed_limit;
                        break;
                    case 62:
                    case 22:
                        resId = R.string.t_notify_front_speed_n_limit;
                        break;
                    case 49:
                    case 26:
                        // A sharp turn is only reported when it is straight ahead.
                        if (isStraightAhead(orientation)) {
                            resId = R.string.t_notify_front_sharpturn;
                        }
                        break;
                    case 9:
                    case 50:
                        resId = R.string.t_notify_front_accident;
                        break;
                    case 51:
                    case 30:
                        resId = R.string.t_notify_front_traffic_control;
                        break;
                    case 19:
                        // Emergency vehicles are only reported when behind or to the rear side.
                        if (isRearSide(orientation)) {
                            resId = R.string.t_notify_fire_truck;
                        }
                        break;
                    case 7:
                        if (isRearSide(orientation)) {
                            resId = R.string.t_notify_ambulance;
                        }
                        break;
                    case 5:
                        if (isRearSide(orientation)) {
                            resId = R.string.t_notify_police_car;
                        }
                        break;
                    case 59:
                    case 23:
                        resId = R.string.t_notify_front_limit_height;
                        break;
                    case 61:
                    case 33:
                        resId = R.string.t_notify_front_limit_weight;
                        break;
                    case 64:
                    case 34:
                        resId = R.string.t_notify_front_non_turn_left;
                        break;
                    case 65:
                    case 35:
                        resId = R.string.t_notify_front_non_turn_right;
                        break;
                    case 66:
                    case 36:
                        resId = R.string.t_notify_front_non_straight;
                        break;
                    case 67:
                    case 37:
                        resId = R.string.t_notify_front_non_turn_back;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
            // Collision types 1, 23 and 33 share one mapping.
            case 23:
            case 33:
                if (objtype == 1) {
                    resId = R.string.t_notify_front_car;
                } else if (objtype == 4) {
                    resId = R.string.t_notify_front_car;
                    // 行人
                } else if (objtype == 2) {
                    // Pedestrians need orientation 1, 7 or 5; any other orientation leaves resId
                    // at -1.
                    if (orientation == 1) {
                        resId = R.string.t_notify_person;
                    } else if (orientation == 7) {
                        resId = R.string.t_notify_left_person;
                    } else if (orientation == 5) {
                        resId = R.string.t_notify_right_person;
                    }
                }
                // 非机动车
                else if (objtype == 12) {
                    // Unlike pedestrians, a non-motor vehicle at any other orientation still gets
                    // the generic text.
                    if (orientation == 7) {
                        resId = R.string.t_notify_left_non_vehicle;
                    } else if (orientation == 5) {
                        resId = R.string.t_notify_right_non_vehicle;

                    } else {
                        resId = R.string.t_notify_non_vehicle;
                    }
                }
                else if (objtype == 13) {
                    resId = R.string.t_notify_front_car;
                }
                break;
            case 2:
            case 34:
                if (isStraightAhead(orientation) && (objtype == 1 || objtype == 4)) {
                    resId = R.string.t_notify_front_car_emergency_brake;
                }
                break;
            case 3:
            case 31:
                if (isNearFront(orientation) && (objtype == 1 || objtype == 4)) {
                    resId = R.string.t_notify_front_car_stop;
                }
                break;
            case 21:
                // Needs flag 1 from collisionData in addition to a straight ahead car.
                if (isStraightAhead(orientation) && objtype == 1 && flag == 1) {
                    resId = R.string.t_notify_front_car_stop;
                }
                break;
            case 4:
            case 30:
                if (isStraightAhead(orientation) && (objtype == 1 || objtype == 4)){
                    resId = R.string.t_notify_front_loss_control;
                }
                break;
            case 6:
            case 18:
                if (objtype == 1 && isStraightAhead(orientation)) {
                    resId = R.string.t_notify_apposition_vehicle;
                }
                break;
            case 8:
                if (objtype == 1) {
                    // Orientation 9 is accepted besides the three front orientations.
                    if (isNearFront(orientation) || orientation == 9) {
                        resId = R.string.t_notify_side_car;
                    }
                }
                break;
            case 14:
            case 35:
                if (objtype == 1) {
                    // Blind spot alerts need orientation 6 or 8; the text side follows the
                    // orientation, 6 right and 8 left.
                    if (orientation == 6) {
                        resId = R.string.t_notify_right_blind_car;
                    } else if (orientation == 8) {
                        resId = R.string.t_notify_left_blind_car;
                    }
                }
                break;
            case 16:
                // objtype 32 with orientation straight ahead is required for both the red light
                // and the suggested speed cases.
                if (objtype == 32 && isStraightAhead(orientation)) {
                    resId = R.string.t_notify_front_traffic_red;
                }
                break;
            case 19:
            case 32:
                if (isNearFront(orientation) && objtype == 1) {
                    resId = R.string.t_notify_front_car_slow;
                }
                break;
            case 20:
                if (isStraightAhead(orientation) && objtype == 32) {
                    resId = R.string.t_notify_suggest_speed;
                }
                break;
            case 10:
                // Collision types 10 and 11 map regardless of object type and orientation.
                resId = R.string.t_notify_main_road_car;
                break;
            case 11:

                resId = R.string.t_notify_ring_road_car;
                break;

            default:
                break;

        }

        sceneBean.setResId(resId);
        return sceneBean;
    }

    /**
     * 1前方 7左前方 5右前方
     */
    public static boolean isNearFront(int orientation) {
        return orientation == 1 || orientation == 7 || orientation == 5;
    }

    /**
     * 2后 6、8侧后方
     */
    public static boolean isRearSide(int orientation) {
        return orientation == 2 || orientation == 6 || orientation == 8;
    }

    /**
     * 1前方
     */
    public static boolean isStraightAhead(int orientation) {
        return orientation == 1;
    }
}
