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
     * A place inside a suggested one (a gate, an entrance).
     */
    public static class SubPosiBean {

        public String title;
    }
}
