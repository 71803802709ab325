/*
 * Keeps the ConnectivityManager and, from construction on, registers a default-network callback
 * that tells every added listener true when a network becomes available and false when one is
 * lost. isConnected does not use those events; it asks for the active network's info on each call.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the device is online, from Android's ConnectivityManager, and who to tell when that
 * changes.
 */
public class NetworkMonitor implements SyncComponent {
    private final ConnectivityManager connectivity;
    /**
     * Copy-on-write, so a listener added while the callback is notifying does not break the loop;
     * a listener added later hears only later changes, not the current state.
     */
    private final List<NetworkEvents.Listener> listeners = new CopyOnWriteArrayList<>();

    public NetworkMonitor(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                changed(true);
            }

            @Override
            public void onLost(Network network) {
                changed(false);
            }
        });
    }

    private void changed(boolean connected) {
        for (NetworkEvents.Listener listener : listeners) {
            listener.onChanged(connected);
        }
    }

    public boolean isConnected() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void addListener(NetworkEvents.Listener listener) {
        listeners.add(listener);
    }
}
