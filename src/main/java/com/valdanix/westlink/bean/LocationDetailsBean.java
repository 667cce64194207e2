/*
 * Status plus nested result: an address string and, under address_reference, one landmark_l2 entry
 * with id, title, location and distance.
 */
package com.valdanix.westlink.bean;

/**
 *    desc   : 腾讯地图逆地址解析 bean
 */
public class LocationDetailsBean {

    public int status;
    public ResultBean result;

    public static class ResultBean {

        public String address;
        public AddressReferenceBean address_reference;

        public static class AddressReferenceBean {

            public LandmarkL2 landmark_l2;

            public static class LandmarkL2 {

                public String id;
                public String title;
                public TxLocation location;
                /**
                 * Distance is kept as a String, not a number.
                 */
                public String _distance;
            }
        }
    }
}
