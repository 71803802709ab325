/*
 * Stand-in for the host's app lifecycle manager: it watches the activities of the app that the
 * host's core data service gives and tells its listeners when the app comes to the foreground,
 * that is when the first activity is started after none was.
 */
package com.bytedance.ttgame.tob.common.host.framework.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleManager instance = new AppLifecycleManager();

    private final List<LifecycleAdapter> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    private int startedActivities;

    private AppLifecycleManager() {
    }

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    /** Listeners of an earlier app (a process that is gone) are forgotten. */
    public synchronized void registerLifecycleListener(LifecycleAdapter listener) {
        Application app = (Application) ServiceManager.getService(ICoreDataService.class)
                .getAppContext().getApplicationContext();
        if (app != application) {
            listeners.clear();
            startedActivities = 0;
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            for (LifecycleAdapter listener : listeners) {
                listener.enterForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The app's lifecycle events; a listener overrides the ones it needs. */
    public static class LifecycleAdapter {
        public void enterForeground() {
        }
    }
}
