/*
 * Declares the callbacks a plugin listener receives: flush, task additions and outcomes, events
 * and destruction.
 */
package jaldalix.common.plugin;

/**
 * 插件监听器
 */
public interface PluginListener extends SyncCallbacks.ListenerBase {

    void flush();

    /**
     * 添加同步任务
     */
    void onTaskAdded(SyncTask report);

    void onTaskState(SyncTask task, boolean success);

    void onEvent(SyncEvent event);

    /**
     * 销毁
     */
    void destroy();
}
