package com.valdanix.westlink.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史: one place picked from a search. ids is unique, so picking the same place again
 * replaces its row with the new time.
 */
@Entity
public class SearchHistory {

    @Id(autoincrement = true)
    public Long id;
    /**
     * Unique on ids alone, so the same place from any search shares one row. Null ids never
     * conflict.
     */
    @Unique
    public String ids;
    public String title;
    public int type;
    public String address;
    public int _distance;
    /**
     * The place's TxLocation as JSON.
     */
    public String location;
    public long update_at;
}
