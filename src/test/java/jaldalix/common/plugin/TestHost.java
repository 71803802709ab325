/*
 * Plays every host role the plugin asks for. One object answers as host service, core data
 * service, app-log delegate and Retrofit factory, and tests change its public fields before
 * dispatching lifecycle events. install resets the process-wide ServiceManager and app-log
 * delegate, clears the shared settings server, registers this object under three interfaces and
 * seeds cached settings, so each test sees only this host. The settings server is created once per
 * JVM and kept in a static field, and its URL goes into the system property named by
 * SettingsRequest.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.util.Pair;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.delegate.api.HostService;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.AppLogDelegate;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate;
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofitService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import standin.SettingsServer;

/** The host's services as a test host gives them; tests and the host example set its fields. */
public class TestHost implements HostService, ICoreDataService, AppLogDelegate, IRetrofitService {
    /**
     * Shared by all TestHost instances and not closed here, so every test in the JVM talks to the
     * same server.
     */
    private static SettingsServer settingsServer;
    public final Context context;
    public String did = "did-7";
    public String iid = "iid-7";
    public boolean runningCloud;
    public boolean refuseHeader;
    public TTNetDelegate ttNetDelegate;
    public final Config config = new Config();
    public final Map<String, String> header = new HashMap<>();
    public String abVersions;
    public String[] sendUris = {"https://10.0.0.8/log", "https://log.example/log"};

    public TestHost(Context context) {
        this.context = context;
        // appId reaches the sync access key query as its aid parameter.
        config.appId = "4711";
    }

    /** The settings server stand-in on this machine that the settings request is pointed at. */
    public static synchronized SettingsServer settingsServer() {
        // synchronized keeps the lazy start to one server. A failed start is rethrown unchecked
        // and leaves the field null, so the next call tries again.
        if (settingsServer == null) {
            try {
                settingsServer = new SettingsServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(SettingsRequest.BASE_URL_PROPERTY, settingsServer.baseUrl());
        }
        return settingsServer;
    }

    /**
     * A new host process: forgets earlier services and registers this host's; the settings server
     * holds no requests and answers with empty settings.
     */
    public TestHost install() {
        SettingsServer server = settingsServer();
        // The shared server is reset: message back to "success", recorded queries dropped, and the
        // settings and AB maps emptied through their entry sets.
        server.message = "success";
        server.queries.clear();
        server.settings.entrySet().clear();
        server.abVersions.entrySet().clear();
        // The ServiceManager is cleared before registering, so services of an earlier host do not
        // outlive it.
        ServiceManager.clear();
        AppLogManager.setAppLogDelegate(null);
        ServiceManager.registerService(HostService.class, this);
        ServiceManager.registerService(ICoreDataService.class, this);
        ServiceManager.registerService(IRetrofitService.class, this);
        // Seeds the cache, so settings read before any fetch find monitor_enable set to true.
        CachedDataUtils.putString(SettingsJsonParser.SETTINGS_KEY,
                "{\"network_api_sla_config\":{\"monitor_enable\":true}}");
        return this;
    }

    /**
     * Null unless a test sets ttNetDelegate.
     */
    @Override public TTNetDelegate getTTNetDelegate() { return ttNetDelegate; }
    @Override public AppLogDelegate getAppLogDelegate() { return this; }
    @Override public Context getAppContext() { return context; }
    @Override public Config getConfig() { return config; }
    @Override public Pair<String, Integer> getHostVersion() { return Pair.create("3.1.0", 310); }
    @Override public Pair<String, Integer> getPluginVersion() { return Pair.create("2.3.1.0", 23100); }
    @Override public boolean isDebugMode() { return false; }
    @Override public String getEnv() { return "test"; }
    @Override public boolean isRunningCloud() { return runningCloud; }
    @Override public String getDid() { return did; }
    @Override public String getIid() { return iid; }
    @Override public String getOpenUdid() { return "udid-7"; }
    @Override public String getUserID() { return "user-7"; }
    /**
     * Built anew on each call, from whatever sendUris holds at that moment.
     */
    @Override public InitConfig getInitConfig() { return new InitConfig(new UriConfig(sendUris)); }
    @Override public void setExternalAbVersion(String abVersions) { this.abVersions = abVersions; }
    @Override public Retrofit getRetrofit(String baseUrl) { return new Retrofit(baseUrl); }

    @Override
    public void setHeaderInfo(Map<String, String> headerInfo) {
        // Lets a test make the header call fail; otherwise the entries are merged into header,
        // with new values replacing old ones for the same key.
        if (refuseHeader) {
            throw new IllegalStateException("header refused");
        }
        header.putAll(headerInfo);
    }
}
