/*
 * Stand-in for the plug-in API: the host's listener for updated AB-test settings.
 */
package com.bytedance.ttgame.tob.common.plugin.api.abtest;

public interface ABSettingUpdateListener {
    void onSettingUpdate();
}
