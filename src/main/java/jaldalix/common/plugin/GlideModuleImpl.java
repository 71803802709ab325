/*
 * Configures Glide for this plugin so that Glide modules declared in the manifest are not loaded,
 * logging each time Glide asks.
 */
package jaldalix.common.plugin;

import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GlideModuleImpl extends AppGlideModule {

    public static final String TAG = "OSDKGlideModuleImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isManifestParsingEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fbe56e016541386db0eeb86a237a17a2");
        if (result != null) {
            return (Boolean) result.result;
        }
        ALogger.i(TAG, "call method isManifestParsingEnabled");
        // Returning false stops Glide from scanning the manifest for extra modules, unless
        // PatchProxy supplies a different result.
        return false;
    }

}
