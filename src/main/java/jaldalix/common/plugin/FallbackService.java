package jaldalix.common.plugin;

/**
 * What the sync SDK asks of the app: the user's device id, and callbacks through which the app
 * tells of a login (DidResponse), a logout (LogoutResponse) and a status change.
 */
public interface FallbackService {
    String getDeviceId();

    void requestDid(SyncObservable.Callback<DidResponse> callback);

    void requestSyncList(SyncObservable.Callback<LogoutResponse> callback);

    void requestStatus(SyncObservable.Callback<SyncStatusResponse> callback);
}
