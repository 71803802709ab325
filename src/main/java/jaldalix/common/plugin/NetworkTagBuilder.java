/*
 * Builds a network tag pair through BDNetworkTagManager, handing it the flag through an adapter.
 * Returns null when the tag library is absent or fails.
 */
package jaldalix.common.plugin;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.quota.BDNetworkTagContextProviderAdapter;
import com.ss.android.ugc.quota.BDNetworkTagManager;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class NetworkTagBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Pair<String, String> buildNetworkTag(final boolean enabled) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "539885782870750c9812fcced16a33ef");
        if (proxy != null) {
            return (Pair) proxy.result;
        }
        try {
            // The manager class is checked for loadability before it is used, so a missing library
            // gives null instead of a class-loading error.
            if (ZeusTransformUtils.forName("com.ss.android.ugc.quota.BDNetworkTagManager", "jaldalix.plugin.common") == null) {
                return null;
            }
            return BDNetworkTagManager.getInstance().buildBDNetworkTag(new BDNetworkTagContextProviderAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public int xO() {
                    // Turns the captured flag into 1 or 0 for the manager.
                    return enabled ? 1 : 0;
                }
            });
        } catch (Throwable th) {
            // Any Throwable, linkage errors included, is printed and turned into a null result.
            th.printStackTrace();
            return null;
        }
    }
}
