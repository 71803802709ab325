/*
 * Implements SyncApi by handing each request's callback to SyncCallbacks.register and by
 * reading the device id from the FallbackService found through ServiceLocator. The request
 * methods return immediately and trigger no work themselves, so results reach the caller only
 * through whatever SyncCallbacks later delivers to the registered callback.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class SyncRequestApiImpl implements SyncApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void requestDid(SyncCallbacks.Callback<DidResponse> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "0d0abdc3e7ec8e46538fd443b11ba6b8") != null) {
            return;
        }
        // All three request methods share this path: the callback is wrapped for the plugin and
        // registered, whichever result type was requested.
        SyncCallbacks.register((SyncCallbacks.Callback) ZeusTransformUtils.wrapperContextForParams(callback, SyncCallbacks.Callback.class, "jaldalix.plugin.common"));
    }

    @Override
    public void requestSyncList(SyncCallbacks.Callback<SyncListResponse> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "27fde4ac458ff7e0b46265ebfd2434da") != null) {
            return;
        }
        SyncCallbacks.register((SyncCallbacks.Callback) ZeusTransformUtils.wrapperContextForParams(callback, SyncCallbacks.Callback.class, "jaldalix.plugin.common"));
    }

    @Override
    public void requestStatus(SyncCallbacks.Callback<SyncStatusResponse> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "4d7ba9cbd742d818690c5079cfc6db7a") != null) {
            return;
        }
        SyncCallbacks.register((SyncCallbacks.Callback) ZeusTransformUtils.wrapperContextForParams(callback, SyncCallbacks.Callback.class, "jaldalix.plugin.common"));
    }

    @Override
    public String getDeviceId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "1ba63686bec4bc7753a098cb3d25f6ca");
        if (proxy != null) {
            return (String) proxy.result;
        }
        FallbackService deviceIdProvider = (FallbackService) ZeusTransformUtils.preCheckCast(ServiceLocator.get(FallbackService.class), FallbackService.class, "jaldalix.plugin.common");
        // Returns null when no provider is registered, so callers must handle a missing id.
        if (deviceIdProvider == null) {
            return null;
        }
        return deviceIdProvider.getDeviceId();
    }
}
