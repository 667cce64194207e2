/*
 * Setting option: title, avatar URL, int location icon and boxed selection flag.
 */
package com.valdanix.westlink.bean;

public class SettingIconBean {

    public String title;
    public String avatarUrl;
    public int locationIcon;

    public Boolean isSelect;
}
