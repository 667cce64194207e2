/*
 * List-item model: a title and a boxed selection flag that may be null.
 */
package com.valdanix.westlink.bean;

public class SelectProvinceCodeBean {

    public String title;
    public Boolean isSelect;
}
