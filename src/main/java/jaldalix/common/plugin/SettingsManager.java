/*
 * Double-checked locking on a volatile field builds one shared SettingsManager, and its
 * constructor calls SyncSettings.load once, so every caller sees the same settings object.
 */
package jaldalix.common.plugin;

import android.content.Context;

/**
 * The sync settings (SyncSettings, from the host's "sync_config" settings), read once.
 */
public final class SettingsManager {
    private static volatile SettingsManager instance;
    private final SyncSettings settings;

    private SettingsManager() {
        settings = SyncSettings.load();
    }

    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    public SyncSettings getSettings() {
        return settings;
    }
}
