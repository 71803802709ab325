/*
 * Stand-in for the plug-in API that the host calls: hears the sync data of the message type it
 * was registered for.
 */
package com.bytedance.ttgame.tob.common.plugin.api.sync;

import org.json.JSONObject;

public interface SyncDataListener {
    void onReceiveMsg(JSONObject msg);
}
