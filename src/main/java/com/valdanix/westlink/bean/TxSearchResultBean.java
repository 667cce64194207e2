package com.valdanix.westlink.bean;

import java.util.List;

/**
 *    desc   : 腾讯地图关键词提示 bean
 */
public class TxSearchResultBean {

    /**
     * The places suggested for the keyword.
     */
    public List<TxSearchlistBean> data;
    /**
     * The places inside the suggested ones (asked for with get_subpois), each naming its parent.
     */
    public List<SubPosiBean> sub_pois;

    /**
     * A place inside a suggested one (a gate, an entrance).
     */
    public static class SubPosiBean {

        /**
         * The id of the suggested place it belongs to.
         */
        public String parent_id;
        public String title;
        public TxLocation location;
    }
}
