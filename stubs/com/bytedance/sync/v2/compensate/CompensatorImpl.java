/*
 * Stand-in for the maker's compensator, a Compensator of the plug-in's sync engine: what the
 * server has not taken yet is sent again, for both buckets when started, then every interval that
 * the policy gives until it is paused (xX) or destroyed, and for an event's bucket when told of
 * it (c). Sending goes through the engine's SyncManager (syncUp of each session of the bucket).
 */
package com.bytedance.sync.v2.compensate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import jaldalix.common.plugin.OwnerType;
import jaldalix.common.plugin.Compensator;
import jaldalix.common.plugin.PolicyProvider;
import jaldalix.common.plugin.ServiceLocator;
import jaldalix.common.plugin.Session;
import jaldalix.common.plugin.SyncConfig;
import jaldalix.common.plugin.SyncEvent;
import jaldalix.common.plugin.SyncJob;
import jaldalix.common.plugin.SyncLog;
import jaldalix.common.plugin.SyncManager;
import jaldalix.common.plugin.SyncResultCallback;

public class CompensatorImpl implements Compensator {
    private final PolicyProvider policy;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable round = this::round;

    public CompensatorImpl(Context context, SyncConfig config, PolicyProvider policy) {
        this.policy = policy;
    }

    @Override
    public void start() {
        handler.removeCallbacks(round);
        round();
    }

    private void round() {
        compensate(OwnerType.Device);
        compensate(OwnerType.User);
        handler.postDelayed(round, policy.getCompensateIntervalMillis());
    }

    @Override
    public void compensate(OwnerType bucket) {
        SyncManager manager = ServiceLocator.get(SyncManager.class);
        for (Session session : manager.getWorkers()) {
            if (session.getBucket() == bucket) {
                manager.syncUp(new SyncJob(session.getSyncId(), bucket), new SyncResultCallback<Void>() {
                    public void onSuccess(Void result) {
                    }

                    public void onError(jaldalix.common.plugin.SyncError error) {
                        SyncLog.e(TAG + error.getErrorMessage());
                    }
                });
            }
        }
    }

    public void c(SyncEvent event) {
        compensate(event.bucket);
    }

    public void xX() {
        handler.removeCallbacks(round);
    }

    public void destroy() {
        handler.removeCallbacks(round);
    }
}
