package com.valdanix.westlink.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 我的收藏: one saved place. ids_unique is unique, so saving the same place with the same
 * location type again replaces its row.
 */
@Entity
public class MyCollection {

    @Id(autoincrement = true)
    public Long id;
    public String ids;
    public String title;
    public int type;
    public String address;
    public int _distance;
    /**
     * The place's TxLocation as JSON.
     */
    public String location;
    public int location_type;
    public int collection_type;
    /**
     * SQLite's UNIQUE does not compare NULLs, so rows with no ids_unique never replace one
     * another.
     */
    @Unique
    public String ids_unique;
    public long update_at;

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }
}
