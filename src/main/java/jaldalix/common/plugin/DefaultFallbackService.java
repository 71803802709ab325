package jaldalix.common.plugin;

/**
 * The fallback service of a config that was given none: no user device id, and no login, logout
 * or status ever told.
 */
public class DefaultFallbackService implements FallbackService {
    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public void requestDid(SyncObservable.Callback<DidResponse> callback) {
    }

    @Override
    public void requestSyncList(SyncObservable.Callback<LogoutResponse> callback) {
    }

    @Override
    public void requestStatus(SyncObservable.Callback<SyncStatusResponse> callback) {
    }
}
