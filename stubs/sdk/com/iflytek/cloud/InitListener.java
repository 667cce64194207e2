/*
 * Stand-in for the iFlytek MSC speech engine (an engine no registry serves): told when the engine is
 * ready; code 0 is success.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
