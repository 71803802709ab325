/*
 * Keeps A/B settings current by handing a cached settings request to CachedDataUtils from three
 * triggers: once during onInit, from a repeating alarm that UpdateSettingsService answers, and on
 * a foreground entry when over an hour has passed. All triggers go through updateSettings, which
 * skips when the device id is empty and otherwise stamps lastUpdateTime for the foreground
 * refresher to read. A registered listener hears about the next remote update of the
 * "game_tob_sdk" cache once and is then dropped.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.common.host.delegate.api.HostService;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedUpdateListener;
import com.bytedance.ttgame.tob.common.host.framework.lifecycle.AppLifecycleManager;
import com.bytedance.ttgame.tob.common.plugin.api.abtest.ABSettingUpdateListener;
import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.common.plugin.AlarmScheduler;
import jaldalix.common.plugin.SettingsRequest;

public class ABTestService extends AbsLifecycleService implements IABTestService {

    private static final String TAG = "ABTestService";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until the polling alarm is scheduled. startObserve checks it so that a second
     * call does not schedule another alarm.
     */
    private PendingIntent mPendingIntent;
    private SettingsRequest settingsRequest;
    /**
     * Starts at 0. While it is still 0, the elapsed-time test in ForegroundRefresher passes.
     */
    private long lastUpdateTime;
    private ABSettingUpdateListener mABSettingUpdateListener;
    /**
     * Cleared by the first enterForeground call, so that call never triggers an update itself.
     */
    private boolean isFirstUpdate = true;

    public ABTestService() {
        this.settingsRequest = new SettingsRequest();
    }

    @Override
    public void onInit(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "c6a414e6c6beb6d25537cb3831b061d3") != null) {
            return;
        }
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        //注册前台刷新策略
        AppLifecycleManager.getInstance().registerLifecycleListener(new ForegroundRefresher());
        // If scheduling the alarm throws, the exception is swallowed, so onInit still reaches the
        // initial updateSettings call.
        try {
            //启动轮询任务
            startObserve();
        } catch (Exception e) {
            //启动失败时忽略
        }

        updateSettings();
    }

    // 初始化启动轮询任务
    private void startObserve() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "51f0953c2f54db57714a90461160de3b") != null) {
            return;
        }
        if (mPendingIntent == null) {
            final ICoreDataService coreDataService = (ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common");
            // The alarm uses the application context from the core data service, not the context
            // passed to onInit.
            final Context context = (Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(coreDataService.getAppContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common");
            // 10 * 60 = 600 is passed as the interval, in seconds.
            mPendingIntent = AlarmScheduler.scheduleRepeating(context, 10 * 60, UpdateSettingsService.class, UpdateSettingsService.POLLING_ACTION);
        }
    }

    @Override
    public void updateSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "227b69be4efb426c136ccc69498c1fe1") != null) {
            return;
        }
        //did为空时不请求
        HostService hostService = (HostService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(HostService.class), HostService.class, "jaldalix.plugin.common");
        // With no device id, nothing is requested and lastUpdateTime stays unchanged, so a later
        // foreground entry can still trigger the request.
        if (TextUtils.isEmpty(hostService.getAppLogDelegate().getDid())) {
            ALogger.d(TAG, "perpare update Settings, but did is empty, ignore.");
            return;
        }

        // lastUpdateTime is set only after the request is handed to the cache layer, so the
        // one-hour foreground interval counts from this trigger.
        CachedDataUtils.updateCached(settingsRequest);
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void registerListener(ABSettingUpdateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, "b52fe4711ff04b7bfb272070a5eed994") != null) {
            return;
        }
        // Only one listener is held. A later registration replaces an earlier one that has not
        // fired yet.
        this.mABSettingUpdateListener = (ABSettingUpdateListener) ZeusTransformUtils.wrapperContextForParams(listener, ABSettingUpdateListener.class, "jaldalix.plugin.common");
        CachedDataUtils.addRemoteUpdateListener("game_tob_sdk", mSettingsUpdateListener, false);
    }

    /**
     * Fires the registered listener at most once per registration. Because it nulls the field
     * afterwards, further cache updates are ignored until registerListener is called again.
     */
    private CachedUpdateListener mSettingsUpdateListener = new CachedUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUpdate() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "30c0e1e32c2ebbc96633d935b4189912") != null) {
                return;
            }
            if (mABSettingUpdateListener!= null) {
                mABSettingUpdateListener.onSettingUpdate();
                mABSettingUpdateListener = null;
            }
        }
    };

    public class ForegroundRefresher extends AppLifecycleManager.LifecycleAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 60 * 60 * 1000 = 3,600,000 ms.
         */
        final long updateIntervalMs = 60 * 60 * 1000;//每次最短间隔1小时，首次进入前台不触发。

        private ForegroundRefresher() {
        }

        @Override
        public void enterForeground() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c23a6d7d9b197ab136a714818d5f303f") != null) {
                return;
            }
            // The comparison is strict. With lastUpdateTime = T, an entry at T + 3,600,000 does
            // not update, while one at T + 3,600,001 does, provided an earlier entry has already
            // cleared isFirstUpdate.
            if (!isFirstUpdate && System.currentTimeMillis() - lastUpdateTime > updateIntervalMs) {
                updateSettings();
            }
            // Cleared after the check, so the first foreground entry is skipped however much time
            // has passed.
            isFirstUpdate = false;
        }
    }
}
