package com.valdanix.westlink.bean;

/**
 * One server address in the URL list: its labels, the address and port, and whether it is chosen.
 */
public class UrlBean {
    public String urlTab;
    public String url;
    public String portTab;
    public String port;
    public boolean isSelect;
}
