package com.valdanix.westlink.bean;

/**
 * 碰撞的类型消息体
 */
public class CustomCollisionBean {

}
