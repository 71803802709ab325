package jaldalix.common.plugin;

import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofitService;
import com.bytedance.ttgame.tob.common.plugin.base.impl.sync.api.SyncApi;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import jaldalix.android.arch.lifecycle.LiveData;

/**
 * The sync channel's access key: when the first observer comes, it is requested from the sync
 * server for this app and device, and each key that comes back is handed to the observers.
 */
public final class AccessKeyHolder {
    private static final String TAG = "AccessKeyHolder";
    private static LiveData<String> liveData;

    private static final class AccessKeyLiveData extends LiveData<String> {
        @Override
        protected void onActive() {
            AppConfig config = SyncConfigProvider.getConfig();
            ServiceManager.getService(IRetrofitService.class).getRetrofit(config.getRegion()).create(SyncApi.class)
                    .requestAccessKey(config.getProductId(), config.getAppId(),
                            AppLogManager.getAppLogDelegate().getDid(), config.getAppKey())
                    .observeForever(response -> {
                        if (response.isSuccessful()) {
                            setValue(response.body.accessKey);
                        } else {
                            ALogger.w(TAG, "no access key: " + response.code, response.error);
                        }
                    });
        }
    }

    private AccessKeyHolder() {
    }

    public static synchronized LiveData<String> getLiveData() {
        if (liveData == null) {
            liveData = new AccessKeyLiveData();
        }
        return liveData;
    }
}
