/*
 * Stand-in for the WeChat OpenSDK (a sign-in service no registry serves): the command type a
 * response answers.
 */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
}
