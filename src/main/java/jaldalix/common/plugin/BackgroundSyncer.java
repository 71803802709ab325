package jaldalix.common.plugin;

import android.content.Context;

/**
 * Fetches the sessions' data again when the app comes to the foreground or a user logs in, while
 * it is started and not paused.
 */
public class BackgroundSyncer {
    private volatile boolean running;

    public BackgroundSyncer(Context context, SyncConfig config) {
    }

    public void start() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void destroy() {
        running = false;
    }

    public void onEvent(SyncEvent event) {
        if (running && (event.trigger == TriggerType.Switch2Foreground || event.trigger == TriggerType.Login)) {
            ServiceLocator.get(DataRefresher.class).refresh();
        }
    }
}
