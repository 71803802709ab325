/*
 * Stand-in for the plug-in API that the host calls: hears that the server refused the user token.
 */
package com.bytedance.ttgame.tob.common.plugin.api.sync;

public interface ITokenExpiredListener {
    void onTokenExpired();
}
