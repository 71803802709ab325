/*
 * Handles intents delivered to this service. Each intent triggers updateSettings on the registered
 * A/B test service. An intent that carries a positive repeat-interval extra is then scheduled
 * again as a one-shot alarm with that same interval, so such intents keep re-arming themselves.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest;

import android.content.Intent;

import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.service.PluginIntentService;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.common.plugin.AlarmScheduler;

public class UpdateSettingsService extends PluginIntentService {

    //轮询action
    public final static String POLLING_ACTION = "polling_action";

    //轮询时间
    public final static String REPEAT_INTERNAL = "repeat_internal";

    public static ChangeQuickRedirect changeQuickRedirect;

    public UpdateSettingsService() {
        super("update_settings");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "eae21895473c14dc0f8bd2856dd25432") != null) {
            return;
        }
        final IABTestService abTestService = (IABTestService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(IABTestService.class), IABTestService.class, "jaldalix.plugin.common");
        // When no IABTestService is registered, the update is skipped, but rescheduling below
        // still runs.
        if (abTestService != null) {
            abTestService.updateSettings();
        }

        if (intent != null) {
            // A missing extra gives -1. Zero and negative values skip rescheduling. Only a
            // positive interval re-arms the same intent.
            final long intervalTime = intent.getLongExtra(REPEAT_INTERNAL, -1);
            if (intervalTime > 0) {
                AlarmScheduler.scheduleOneShot(this, intervalTime, intent);
            }
        }
    }
}
