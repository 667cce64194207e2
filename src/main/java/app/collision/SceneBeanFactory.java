/*
 * Turns a collision report into a SceneBean that carries the distance and a string resource id for
 * the alert text. Each input field is read from CollisionData when one is given and otherwise from
 * the ObjectInfo and its collision, so CollisionData wins field by field. The collision type
 * chooses a branch, the object type narrows it, and the three orientation helpers at the bottom
 * limit many cases to the front, straight ahead or the rear. When no case matches, the bean is
 * still returned with resId -1.
 */
package app.collision;

import com.tencent.v2xlib.R;
import com.tencent.v2xlib.bean.around.ObjectInfo;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.notify.SceneBean;
import com.tencent.v2xlib.constants.V2xConstants;

public class SceneBeanFactory {
    public static SceneBean buildScene(ObjectInfo objectInfo, CollisionData collisionData) {

        // Returns null only when neither source can supply values: CollisionData is null and
        // ObjectInfo is null or has no collision. If CollisionData is present, ObjectInfo may be
        // null, since every field below then comes from CollisionData.
        if (objectInfo == null || objectInfo.getCollision() == null) {
            if (collisionData == null) {
                return null;
            }
        }

        // flag starts at 0 because ObjectInfo offers no equivalent; without CollisionData the
        // CollisionNoReportStop case can therefore never produce text.
        int coltype, objtype, orientation, flag = 0;
        double distance;
        // For example, given CollisionData with a braking coltype and an ObjectInfo whose
        // collision reports a stop, the braking branch is taken.
        if (collisionData != null) {
            coltype = collisionData.coltype;
        } else {
            coltype = objectInfo.getCollision().getColtype();
        }

        if (collisionData != null) {

            objtype = collisionData.objtype;
        } else {
            // The fallback object type comes from ObjectInfo itself, not from its collision,
            // unlike the other fallback fields.
            objtype = objectInfo.getObjtype();
        }

        if (collisionData != null) {
            orientation = collisionData.orientation;
        } else {
            orientation = objectInfo.getCollision().getOrientation();

        }

        if (collisionData != null) {
            flag = collisionData.flag;
        }

        if (collisionData != null) {
            distance = collisionData.distance;
        } else {
            // Distance is passed straight to the SceneBean constructor; it is not checked for
            // range or sign here.
            distance = objectInfo.getCollision().getDistance();
        }

        // The bean is built from distance alone; its resource id is assigned after the switch.
        SceneBean sceneBean = new SceneBean(distance);


        // -1 marks that no scene matched and stays whenever a case or its orientation test falls
        // through.
        int resId = -1;

        switch (coltype) {
            // The unknown collision type covers road events and signs; most object types come in a
            // regular and an Expressway variant that share one message.
            case V2xConstants.colType.CollisionTypeUnknown:
                switch (objtype) {
                    case V2xConstants.objType.V2XObjTypeStoneExpressway:
                    case V2xConstants.objType.V2XObjTypeStone:
                        resId = R.string.t_notify_front_stone;
                        break;
                    case V2xConstants.objType.V2XObjTypeRoadworksExpressway:
                    case V2xConstants.objType.V2XObjTypeRoadworks:
                        resId = R.string.t_notify_front_construction;
                        break;
                    case V2xConstants.objType.V2XObjTypeThrowObjectsExpressway:
                    case V2xConstants.objType.V2XObjTypeThrowObjects:
                        resId = R.string.t_notify_front_spillage;
                        break;
                    case V2xConstants.objType.V2XObjTypeTrafficConeExpressway:
                    case V2xConstants.objType.V2XObjTypeTrafficCone:
                        // Traffic cones produce the congestion text only in the three forward
                        // orientations; any other orientation leaves resId at -1.
                        if (isNearFront(orientation)) {
                            resId = R.string.t_notify_front_congestion;
                        }
                        break;
                    case V2xConstants.objType.V2XObjTypeIceExpressway:
                    case V2xConstants.objType.V2XObjTypeIce:
                        resId = R.string.t_notify_front_ice;
                        break;
                    case V2xConstants.objType.V2XObjTypeAccidentProneExpressway:
                    case V2xConstants.objType.V2XObjTypeAccidentProne:
                        resId = R.string.t_notify_front_easy_accident;
                        break;
                    case V2xConstants.objType.V2XObjTypeNoHonkingExpressway:
                    case V2xConstants.objType.V2XObjTypeNoHonking:
                        resId = R.string.t_notify_front_non_whistle;
                        break;
                    case V2xConstants.objType.V2XObjTypeSchoolAheadExpressway:
                    case V2xConstants.objType.V2XObjTypeSchoolAhead:
                        resId = R.string.t_notify_front_school;
                        break;
                    case V2xConstants.objType.V2XObjTypeRoadNarrowingExpressway:
                    case V2xConstants.objType.V2XObjTypeRoadNarrowing:
                        resId = R.string.t_notify_front_narrow_road;
                        break;
                    case V2xConstants.objType.V2XObjTypeRoadSlipperyExpressway:
                    case V2xConstants.objType.V2XObjTypeRoadSlippery:
                        // Slippery road is likewise limited to the three forward orientations.
                        if (isNearFront(orientation)) {
                            resId = R.string.t_notify_front_slippery;
                        }
                        break;
                    case V2xConstants.objType.V2XObjFogExpressway:
                    case V2xConstants.objType.V2XObjFog:
                        resId = R.string.t_notify_front_fog;
                        break;
                    // Small rain has no Expressway variant here; all three rain types share one
                    // message.
                    case V2xConstants.objType.V2XObjBigRainExpressway:
                    case V2xConstants.objType.V2XObjSmallRain:
                    case V2xConstants.objType.V2XObjBigRain:
                        resId = R.string.t_notify_front_rain;
                        break;
                    case V2xConstants.objType.V2XObjTypeStagnantwaterExpressway:
                    case V2xConstants.objType.V2XObjTypeStagnantwater:
                        resId = R.string.t_notify_front_ponding;
                        break;
                    case V2xConstants.objType.V2XObjTypeDeeppitExpressway:
                    case V2xConstants.objType.V2XObjTypeDeeppit:
                        resId = R.string.t_notify_front_deep_pit;
                        break;
                    case V2xConstants.objType.V2XObjTypeWidthLimitExpressway:
                    case V2xConstants.objType.V2XObjTypeWidthLimit:
                        resId = R.string.t_notify_front_limit_wide;
                        break;
                    // Removing and setting a speed limit are separate messages; neither depends on
                    // orientation.
                    case V2xConstants.objType.V2XObjTypeRemoveSpeedLimitExpressway:
                    case V2xConstants.objType.V2XObjTypeRemoveSpeedLimit:
                        resId = R.string.t_notify_front_cancel_speed_limit;
                        break;
                    case V2xConstants.objType.V2XObjTypeSpeedLimitExpressway:
                    case V2xConstants.objType.V2XObjTypeSpeedLimit:
                        resId = R.string.t_notify_front_speed_n_limit;
                        break;
                    case V2xConstants.objType.V2XObjTypeRoadSharpTurnExpressway:
                    case V2xConstants.objType.V2XObjTypeRoadSharpTurn:
                        // A sharp turn must be straight ahead; left-front or right-front
                        // orientations give no text.
                        if (isStraightAhead(orientation)) {
                            resId = R.string.t_notify_front_sharpturn;
                        }
                        break;
                    case V2xConstants.objType.V2XObjTypeAccident:
                    case V2xConstants.objType.V2XObjTypeAccidentExpressway:
                        resId = R.string.t_notify_front_accident;
                        break;
                    case V2xConstants.objType.V2XObjTypeTrafficControltExpressway:
                    case V2xConstants.objType.V2XObjTypeTrafficControl:
                        resId = R.string.t_notify_front_traffic_control;
                        break;
                    // Emergency vehicles are announced only from behind or the rear sides, per
                    // isRearSide, and have no Expressway variants.
                    case V2xConstants.objType.V2XObjTypeFire:
                        if (isRearSide(orientation)) {
                            resId = R.string.t_notify_fire_truck;
                        }
                        break;
                    case V2xConstants.objType.V2XObjTypeAmbulance:
                        if (isRearSide(orientation)) {
                            resId = R.string.t_notify_ambulance;
                        }
                        break;
                    case V2xConstants.objType.V2XObjTypePolice:
                        if (isRearSide(orientation)) {
                            resId = R.string.t_notify_police_car;
                        }
                        break;
                    case V2xConstants.objType.V2XObjTypHeightLimitExpressway:
                    case V2xConstants.objType.V2XObjTypeHeightLimit:
                        resId = R.string.t_notify_front_limit_height;
                        break;
                    case V2xConstants.objType.V2XObjTypeWeightLimitExpressway:
                    case V2xConstants.objType.V2XObjTypeWeightLimit:
                        resId = R.string.t_notify_front_limit_weight;
                        break;
                    // The four turn and straight restriction signs each have their own message and
                    // ignore orientation.
                    case V2xConstants.objType.V2XObjTypeAbortTurnLeftExpressway:
                    case V2xConstants.objType.V2XObjTypeAbortTurnLeft:
                        resId = R.string.t_notify_front_non_turn_left;
                        break;
                    case V2xConstants.objType.V2XObjTypeAbortTurnRightExpressway:
                    case V2xConstants.objType.V2XObjTypeAbortTurnRight:
                        resId = R.string.t_notify_front_non_turn_right;
                        break;
                    case V2xConstants.objType.V2XObjTypeAbortGoStraightExpressway:
                    case V2xConstants.objType.V2XObjTypeAbortGoStraight:
                        resId = R.string.t_notify_front_non_straight;
                        break;
                    case V2xConstants.objType.V2XObjTypeAbortTurnAroundExpressway:
                    case V2xConstants.objType.V2XObjTypeAbortTurnAround:
                        resId = R.string.t_notify_front_non_turn_back;
                        break;
                    default:
                        break;
                }
                break;
            // Collision warnings, including the no-report and H-road variants, depend on the
            // object type; cars and trucks map to the same front-car text regardless of
            // orientation.
            case V2xConstants.colType.CollisionTypeCol:
            case V2xConstants.colType.CollisionNoReportCol:
            case V2xConstants.colType.CollisionTypeColHRoad:
                if (objtype == V2xConstants.objType.V2XObjTypeCars) {
                    resId = R.string.t_notify_front_car;
                } else if (objtype == V2xConstants.objType.V2XObjTypeTrunk) {
                    resId = R.string.t_notify_front_car;
                    // 行人
                } else if (objtype == V2xConstants.objType.V2XObjTypePersion) {
                    // Pedestrians get text only for front, left-front and right-front; any other
                    // orientation leaves -1.
                    if (orientation == V2xConstants.orientation.CollisionOriTop) {
                        resId = R.string.t_notify_person;
                    } else if (orientation == V2xConstants.orientation.CollisionOriLeftTop) {
                        resId = R.string.t_notify_left_person;
                    } else if (orientation == V2xConstants.orientation.CollisionOriRightTop) {
                        resId = R.string.t_notify_right_person;
                    }
                }
                // 非机动车
                else if (objtype == V2xConstants.objType.V2XObjTypeBicycle) {
                    if (orientation == V2xConstants.orientation.CollisionOriLeftTop) {
                        resId = R.string.t_notify_left_non_vehicle;
                    } else if (orientation == V2xConstants.orientation.CollisionOriRightTop) {
                        resId = R.string.t_notify_right_non_vehicle;

                    } else {
                        resId = R.string.t_notify_non_vehicle;
                    }
                }
                else if (objtype == V2xConstants.objType.V2XObjTypeMotorcycle) {
                    resId = R.string.t_notify_front_car;
                }
                break;
            case V2xConstants.colType.CollisionTypeBreak:
            case V2xConstants.colType.CollisionTypeBreakHRoad:
                // Emergency braking needs a car or truck directly ahead; a braking car at
                // left-front gives no text.
                if (isStraightAhead(orientation) && (objtype == V2xConstants.objType.V2XObjTypeCars
                        || objtype == V2xConstants.objType.V2XObjTypeTrunk)) {
                    resId = R.string.t_notify_front_car_emergency_brake;
                }
                break;
            case V2xConstants.colType.CollisionTypeStop:
            case V2xConstants.colType.CollisionTypeStopHRoad:
                // A stopped car or truck counts in any of the three forward orientations, unlike
                // braking.
                if (isNearFront(orientation) && (objtype == V2xConstants.objType.V2XObjTypeCars
                        || objtype == V2xConstants.objType.V2XObjTypeTrunk)) {
                    resId = R.string.t_notify_front_car_stop;
                }
                break;
            case V2xConstants.colType.CollisionNoReportStop:
                // The no-report stop is stricter: cars only, straight ahead, and flag equal to 1,
                // which only CollisionData can supply.
                if (isStraightAhead(orientation) && objtype == V2xConstants.objType.V2XObjTypeCars && flag == 1) {
                    resId = R.string.t_notify_front_car_stop;
                }
                break;
            case V2xConstants.colType.CollisionTypeLostControl:
            case V2xConstants.colType.CollisionTypeLostControlHRoad:
                // Loss of control follows the same car-or-truck, straight-ahead rule as emergency
                // braking.
                if (isStraightAhead(orientation) && (objtype == V2xConstants.objType.V2XObjTypeCars
                        || objtype == V2xConstants.objType.V2XObjTypeTrunk)){
                    resId = R.string.t_notify_front_loss_control;
                }
                break;
            case V2xConstants.colType.CollisionTypeReverse:
            case V2xConstants.colType.CollisionTurnLeftAssistant:
                // Reverse and left-turn assistant share the apposition-vehicle text for a car
                // straight ahead.
                if (objtype == V2xConstants.objType.V2XObjTypeCars && isStraightAhead(orientation)) {
                    resId = R.string.t_notify_apposition_vehicle;
                }
                break;
            case V2xConstants.colType.CollisionTypeRampIn:
                if (objtype == V2xConstants.objType.V2XObjTypeCars) {
                    // Ramp merging accepts the forward orientations plus CollisionOriLeftRightTop,
                    // which isNearFront does not include.
                    if (isNearFront(orientation) || orientation == V2xConstants.orientation.CollisionOriLeftRightTop) {
                        resId = R.string.t_notify_side_car;
                    }
                }
                break;
            case V2xConstants.colType.CollisionTypeBlindSpot:
            case V2xConstants.colType.CollisionTypeBlindSpotHRoad:
                // Blind-spot warnings cover cars only, not trucks, and only the left-bottom or
                // right-bottom orientations; straight behind gives no text.
                if (objtype == V2xConstants.objType.V2XObjTypeCars) {
                    if (orientation == V2xConstants.orientation.CollisionOriRightBottom) {
                        resId = R.string.t_notify_right_blind_car;
                    } else if (orientation == V2xConstants.orientation.CollisionOriLeftBottom) {
                        resId = R.string.t_notify_left_blind_car;
                    }
                }
                break;
            case V2xConstants.colType.CollisionHittingTrafficLight:
                // Both this and the green-wave case below require a traffic-light object straight
                // ahead; they differ only in the text chosen.
                if (objtype == V2xConstants.objType.V2XObjTypeTrafficLight && isStraightAhead(orientation)) {
                    resId = R.string.t_notify_front_traffic_red;
                }
                break;
            case V2xConstants.colType.CollisionDriveSlow:
            case V2xConstants.colType.CollisionDriveSlowHRoad:
                // Slow driving counts for cars only, trucks excluded, in any forward orientation.
                if (isNearFront(orientation) && objtype == V2xConstants.objType.V2XObjTypeCars) {
                    resId = R.string.t_notify_front_car_slow;
                }
                break;
            case V2xConstants.colType.CollisionGreenWave:
                if (isStraightAhead(orientation) && objtype == V2xConstants.objType.V2XObjTypeTrafficLight) {
                    resId = R.string.t_notify_suggest_speed;
                }
                break;
            case V2xConstants.colType.CollisionTypeSelfRampIn:
                // The self-ramp cases ignore object type and orientation and always set their
                // text.
                resId = R.string.t_notify_main_road_car;
                break;
            case V2xConstants.colType.CollisionTypeSelfRampOut:

                resId = R.string.t_notify_ring_road_car;
                break;

            default:
                // An unlisted collision type leaves resId at -1.
                break;

        }

        // resId is set even when still -1, so callers receive a bean carrying the distance rather
        // than null.
        sceneBean.setResId(resId);
        return sceneBean;
    }

    /**
     * 1前方 7左前方 5右前方
     */
    public static boolean isNearFront(int orientation) {
        // The broadest forward test; isStraightAhead accepts only the first of these three, so a
        // left-front object passes here but not there.
        return orientation == V2xConstants.orientation.CollisionOriTop
                || orientation == V2xConstants.orientation.CollisionOriLeftTop
                || orientation == V2xConstants.orientation.CollisionOriRightTop;
    }

    /**
     * 2后 6、8侧后方
     */
    public static boolean isRearSide(int orientation) {
        // Used only for the emergency-vehicle types; a left-front object returns false here.
        return orientation == V2xConstants.orientation.CollisionOriBottom
                || orientation == V2xConstants.orientation.CollisionOriRightBottom
                || orientation == V2xConstants.orientation.CollisionOriLeftBottom;
    }

    /**
     * 1前方
     */
    public static boolean isStraightAhead(int orientation) {
        // The strictest gate, used for cases such as braking, loss of control, sharp turns and
        // traffic lights, where side-front objects are ignored.
        return orientation == V2xConstants.orientation.CollisionOriTop;
    }
}
