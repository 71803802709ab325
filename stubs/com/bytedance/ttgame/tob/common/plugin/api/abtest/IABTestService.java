/*
 * Stand-in for the plug-in API of the AB-test settings service, as the host calls it.
 */
package com.bytedance.ttgame.tob.common.plugin.api.abtest;

public interface IABTestService {
    void updateSettings();

    void registerListener(ABSettingUpdateListener listener);
}
