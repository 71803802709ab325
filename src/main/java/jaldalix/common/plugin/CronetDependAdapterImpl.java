/*
 * Supplies the Cronet networking stack with app, device and user details, and switches Cronet on.
 * setupCronet reads a cached enable flag (written by setCronetEnableState), installs the Cronet
 * client in CronetProxyClient, registers the single INSTANCE with both CronetDependManager and
 * CronetAppProviderManager, and forces AppConfig to use Cronet. After that, the managers call back
 * into the instance getters. The getters pull values from the AppLog delegate, from the
 * ICoreDataService looked up through ServiceManager, and from AppInfoUtil. Every method except
 * isCronetEnable, getChannel, getSdkAppId and the constructor first asks PatchProxy for a
 * replacement result, and returns it at once when it is non-null.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.net.Uri;

import com.bytedance.common.utility.Logger;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.network.ttnet.CronetProxyClient;
import com.bytedance.ttgame.tob.common.host.framework.util.AppInfoUtil;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttnet.config.AppConfig;
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetClient;
import org.chromium.CronetDependManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CronetDependAdapterImpl extends AbsCronetDependAdapter {

    /**
     * The one instance handed to both Cronet managers; the private constructor keeps other code
     * from creating more.
     */
    public static CronetDependAdapterImpl INSTANCE = new CronetDependAdapterImpl();

    private static final String CRONET_ENABLE_KEY = "is_cronet_enable";
    /**
     * Process-wide record that setup succeeded, volatile so a thread calling isCronetEnable sees
     * the value written by the thread that ran setupCronet; only setupCronet sets it, and nothing
     * clears it.
     */
    private volatile static boolean cronetEnabled;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isCronetEnable() {
        return cronetEnabled;
    }

    public static void setCronetEnableState(boolean enabled) {
        // When PatchProxy returns a non-null result, the cache write is skipped entirely.
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "23090d32a17c98a674dfd800697eb3f0") != null) {
            return;
        }
        // Only persists the choice and leaves cronetEnabled alone, so it takes effect on a later
        // setupCronet call made while cronetEnabled is still false, for example in a new process.
        CachedDataUtils.putBoolean(CRONET_ENABLE_KEY, enabled);
    }

    public static boolean setupCronet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "95ecd70dbf1b3342515ee906bd124875");
        if (result != null) {
            return (Boolean) result.result;
        }
        // Once cronetEnabled is true, every call returns true without touching the cache or the
        // managers again.
        if (cronetEnabled) {
            return true;
        }
        // A missing cache entry counts as enabled, so setup goes ahead unless false was stored
        // earlier.
        boolean enableCronet = CachedDataUtils.getBoolean(CRONET_ENABLE_KEY, true);
        if (!enableCronet) {
            return false;
        }
        try {
            // The client class is installed before the adapter is registered with either manager;
            // if any of these three calls throws, cronetEnabled stays false (it was false on
            // entry) and the method returns false.
            CronetProxyClient.setup(CronetClient.class);
            CronetDependManager.inst().setAdapter(INSTANCE);
            CronetAppProviderManager.inst().setAdapter(INSTANCE);
            // Set before the AppConfig call, so a failure in forcing Cronet is logged but the
            // method still returns true.
            cronetEnabled = true;

            // force use cronet
            AppConfig.getInstance((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(),"jaldalix.plugin.common"), Context.class,"jaldalix.plugin.common")).setForceUseCronet(true);

        } catch (Throwable ex) {
            // Errors as well as exceptions are caught here and logged as a warning instead of
            // propagating to the caller.
            Logger.w("CronetDependAdapter", "load CronetDependManager exception: " + ex);
        }
        return cronetEnabled;
    }

    private CronetDependAdapterImpl() {
    }

    /**
     * Does not forward the event anywhere; it only logs the JSON and log type when debug logging
     * is on, and prints any failure from that logging.
     */
    public void sendAppMonitorEvent(String json, String logType) {
        if (PatchProxy.proxy(new Object[]{json, logType}, this, changeQuickRedirect, false, "24e562a945fee4a031a7f462e87b21ab") != null) {
            return;
        }
        try {
            if (Logger.debug()) {
                Logger.d("CronetDependAdapter", "Get monitor json = " + json + " logType = " + logType);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public boolean loggerDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e1fe2ea849bd4786ae79ec228622c33f");
        if (result != null) {
            return (Boolean) result.result;
        }
        // Debug state comes from the core data service's isDebugMode on each call, not from a
        // local flag.
        return ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),ICoreDataService.class, "jaldalix.plugin.common")).isDebugMode();
    }

    public String getIId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "38026fa676413a8c88221238771dca9b");
        if (result != null) {
            return (String) result.result;
        }
        // The identity values from this method, getDeviceId, getUserId and getOpenUdid are read
        // from AppLogManager's delegate on every call, so they reflect whatever the delegate holds
        // at request time.
        return AppLogManager.getAppLogDelegate().getIid();
    }

    public String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6655891707370e1740e5471b12257299");
        if (result != null) {
            return (String) result.result;
        }
        return AppLogManager.getAppLogDelegate().getDid();
    }

    public String getChannel() {
        // Fixed channel string, the same whatever the host app is.
        return "bsdk";
    }

    public String getUserId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d5b52b4183313122688a9e45587b97c3");
        if (result != null) {
            return (String) result.result;
        }
        return AppLogManager.getAppLogDelegate().getUserID();
    }

    public String getAppId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7d0fcf2b2fdf636dd10ade96e940ddd1");
        if (result != null) {
            return (String) result.result;
        }
        // A null config yields an empty string instead of a NullPointerException; the service is
        // looked up a second time for the read below.
        if (((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),ICoreDataService.class, "jaldalix.plugin.common")).getConfig() == null) {
            return "";
        }
        return ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),ICoreDataService.class, "jaldalix.plugin.common")).getConfig().appId;
    }

    public String getAppName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c944e04abed8ec1c039b4dc1a4608c99");
        if (result != null) {
            return (String) result.result;
        }
        // The app context passes through ZeusTransformUtils.wrapperContext and preCheckCast under
        // the plugin key before AppInfoUtil reads it; the version getters below use the same
        // chain.
        return AppInfoUtil.getAppName((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(),"jaldalix.plugin.common"), Context.class,"jaldalix.plugin.common"));
    }

    public String getVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c7347dfbd0a4ec301bec8df63014467b");
        if (result != null) {
            return (String) result.result;
        }
        // The numeric version code is turned into text, so 1234 becomes "1234";
        // getUpdateVersionCode and getManifestVersionCode return this same value.
        return String.valueOf(AppInfoUtil.getAppVersionCode((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common")));
    }

    public String getVersionName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "3cf99477e4054c0e94d1662e91d3c496");
        if (result != null) {
            return (String) result.result;
        }
        return AppInfoUtil.getAppVersionName((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common"));
    }

    public String getUpdateVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "3204813f21334120cdeb0a481e71d7ce");
        if (result != null) {
            return (String) result.result;
        }
        return String.valueOf(AppInfoUtil.getAppVersionCode((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common")));
    }

    public String getManifestVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "89b5fe35c530e269a88fb2a0dc5cbe5a");
        if (result != null) {
            return (String) result.result;
        }
        return String.valueOf(AppInfoUtil.getAppVersionCode((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common")));
    }

    public String getSdkAppId() {
        // Returns a fixed literal rather than a value looked up at run time.
        return "SDK_APP_ID_PLACEHOLDER";
    }

    public String getOpenUdid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "8cb0cd801ba0bfa231b3adab17f9b4f9");
        if (result != null) {
            return (String) result.result;
        }
        return AppLogManager.getAppLogDelegate().getOpenUdid();
    }

    public String getSdkVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "04e4308967845fd633cc747b192d764b");
        if (result != null) {
            return (String) result.result;
        }
        // The SDK version is the first element of the host version pair, cast to String.
        return (String) ZeusTransformUtils.preCheckCast(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),ICoreDataService.class, "jaldalix.plugin.common")).getHostVersion().first, String.class,"jaldalix.plugin.common");
    }

    public String getBypassBOEJSON() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "8704c83238082810fb9fbddca3faf418");
        if (result != null) {
            return (String) result.result;
        }
        // Builds an object with the key bypass_boe_host_list, whose array holds the IPv4 hosts
        // found in the AppLog send URIs followed by two fixed host names.
        JSONObject bypassConfig = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String url : AppLogManager.getAppLogDelegate().getInitConfig().getUriConfig().getSendUris()) {
                String host = Uri.parse(url).getHost();
                // only plain IPv4 hosts are bypassed
                if (host != null && host.matches("[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}")) {
                    jsonArray.put(host);
                }
            }
            // The fixed names are appended after the matched hosts, so they always end the array,
            // even when no send URI matched.
            jsonArray.put("frontier-boe.example");
            jsonArray.put("bsync-goapi-boe.example");
            bypassConfig.put("bypass_boe_host_list", jsonArray);
        } catch (JSONException e) {
        }
        // A JSONException is swallowed and whatever was built is returned, which is just {} if the
        // put into bypassConfig did not succeed.
        return bypassConfig.toString();
    }
}
