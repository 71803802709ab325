/*
 * Sync component that exposes an Android Looper through getLooper.
 */
package jaldalix.common.plugin;

import android.os.Looper;

public interface LooperProvider extends SyncComponent {
  Looper getLooper();
}
