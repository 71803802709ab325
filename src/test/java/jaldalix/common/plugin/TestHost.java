package jaldalix.common.plugin;

import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.delegate.api.HostService;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.AppLogDelegate;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate;
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import java.util.HashMap;
import java.util.Map;

/** The host's services as a test host gives them; tests and the host example set its fields. */
public class TestHost implements HostService, ICoreDataService, AppLogDelegate {
    public final Context context;
    public String did = "did-7";
    public String iid = "iid-7";
    public boolean runningCloud;
    public boolean refuseHeader;
    public TTNetDelegate ttNetDelegate;
    public final Config config = new Config();
    public final Map<String, String> header = new HashMap<>();
    public String[] sendUris = {"https://10.0.0.8/log", "https://log.example/log"};

    public TestHost(Context context) {
        this.context = context;
        config.appId = "4711";
    }

    /** A new host process: forgets earlier services and registers this host's. */
    public TestHost install() {
        ServiceManager.clear();
        AppLogManager.setAppLogDelegate(null);
        ServiceManager.registerService(HostService.class, this);
        ServiceManager.registerService(ICoreDataService.class, this);
        CachedDataUtils.putString(SettingsJsonParser.SETTINGS_KEY,
                "{\"network_api_sla_config\":{\"monitor_enable\":true}}");
        return this;
    }

    @Override public TTNetDelegate getTTNetDelegate() { return ttNetDelegate; }
    @Override public AppLogDelegate getAppLogDelegate() { return this; }
    @Override public Context getAppContext() { return context; }
    @Override public Config getConfig() { return config; }
    @Override public Pair<String, Integer> getHostVersion() { return Pair.create("3.1.0", 310); }
    @Override public boolean isDebugMode() { return false; }
    @Override public String getEnv() { return "test"; }
    @Override public boolean isRunningCloud() { return runningCloud; }
    @Override public String getDid() { return did; }
    @Override public String getIid() { return iid; }
    @Override public String getOpenUdid() { return "udid-7"; }
    @Override public String getUserID() { return "user-7"; }
    @Override public InitConfig getInitConfig() { return new InitConfig(new UriConfig(sendUris)); }

    @Override
    public void setHeaderInfo(Map<String, String> headerInfo) {
        if (refuseHeader) {
            throw new IllegalStateException("header refused");
        }
        header.putAll(headerInfo);
    }
}
