/*
 * Bridges a WebSocket channel to a sync SDK and fans incoming sync data out to listeners
 * registered by message type. init needs non-empty install and device ids, then watches the access
 * key. Each key value stores the frontier key, fills the shared common params, registers the
 * channel, initializes SyncSdk and adds a data listener, in that order. Channel messages go to
 * SyncSdk.dispatchMsg, and data delivered to the added listener is decoded as UTF-8 JSON and
 * routed by msg_type. login and logout push a new token to the channel and emit to callbacks
 * SyncSdk supplied. Every method first offers its call to PatchProxy and returns early when that
 * yields a non-null result.
 */
package jaldalix.common.plugin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.common.wschannel.ChannelInfo;
import com.bytedance.common.wschannel.MsgSendListener;
import com.bytedance.common.wschannel.WsChannel;
import com.bytedance.common.wschannel.WsChannelSdk2;
import com.bytedance.common.wschannel.app.OnMessageReceiveListener;
import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.base.api.monitor.GBSDKMonitor;
import com.bytedance.ttgame.tob.common.host.base.api.utils.DebugUtils;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.util.HashUtil;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ITokenExpiredListener;
import com.bytedance.ttgame.tob.common.plugin.api.sync.SyncDataListener;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.android.arch.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncDataManager {
    private static final String TAG = "SyncManager";

    /**
     * Value of error_code in a connect event's JSON that triggers the token-expired listener; any
     * other code is ignored.
     */
    private static final int TOKEN_EXPIRED_CODE = 513;

    /**
     * volatile so the double-checked lock in getInstance cannot publish a reference to a
     * half-built instance to another thread.
     */
    private static volatile SyncDataManager instance = null;

    public static SyncDataManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "cb3bb557c93d240200f467b8de5cbd51");
        if (result != null) {
            return (SyncDataManager) result.result;
        }
        // Checked again inside the class lock so two threads racing past the first check still
        // build only one instance.
        if (instance == null) {
            synchronized (SyncDataManager.class) {
                if (instance == null) {
                    instance = new SyncDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passed to every PatchProxy.proxy call in this class's own methods; the anonymous and inner
     * classes each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AppConfig appConfig;
    private Application application;
    /**
     * Returned as-is by the common param provider given to SyncSdk, so later puts of game_aid,
     * bd_did and game_uid show up without re-initializing. As a ConcurrentHashMap it rejects null
     * values, so a null did, app id or uid makes put throw NullPointerException.
     */
    private final Map<String, String> commonParams = new ConcurrentHashMap<>();
    /**
     * Listener lists keyed by message type; unregister drops an entry once its list is empty, so
     * get returns null for types with no listeners.
     */
    private final SparseArray<List<SyncDataListener>> listenersByType = new SparseArray<>();
    /**
     * Set by init once the id check passes, even before any access key arrives; the other public
     * methods log and return while it is false.
     */
    private boolean initialized = false;
    /**
     * Null until the first access key arrives; refreshToken does nothing while it is null.
     */
    private String frontierKey;
    private WsChannel wsChannel;
    /**
     * Single slot filled through the SyncSdk ws service's addConnectListener; a later call
     * replaces the earlier listener.
     */
    private WsConnectListener connectEventListener;
    private ITokenExpiredListener tokenExpiredListener;
    /**
     * Holds the did passed to login and is cleared by logout; the fallback service reports it as
     * the device id, so that is null before login.
     */
    private String userId;
    /**
     * Callbacks captured when SyncSdk requests them through the fallback service; login and logout
     * emit only once they are set.
     */
    private SyncObservable.Callback<DidResponse> loginObservable;
    private SyncObservable.Callback<LogoutResponse> logoutObservable;

    private SyncDataManager() {
        appConfig = SyncConfigProvider.getConfig();
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "38cba77ca697b442705e71c4be771da1") != null) {
            return;
        }
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        // Both ids must be non-empty; otherwise the problem is reported to the monitor and init
        // returns with initialized still false, so every later public call is a logged no-op.
        if (TextUtils.isEmpty(AppLogManager.getAppLogDelegate().getIid()) || TextUtils.isEmpty(AppLogManager.getAppLogDelegate().getDid())) {
            GBSDKMonitor.ensureNotReachHere(TAG, "install id is empty when init", new IllegalArgumentException("install id is empty when init"));
            return;
        }
        // Stored before the observer is added because initByteSync, run from the observer, returns
        // early when application is null.
        application = (Application) ZeusTransformUtils.preCheckCast((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(context.getApplicationContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common"), Application.class, "jaldalix.plugin.common");
        // Registered with observeForever, so no lifecycle removes it; every key value it receives
        // repeats the whole registration sequence below.
        AccessKeyHolder.getLiveData().observeForever(new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String accessKey) {
                if (PatchProxy.proxy(new Object[]{accessKey}, this, changeQuickRedirect, false, "390757a0108bde2e5c02038a76a9188a") != null) {
                    return;
                }
                updateFrontierKey((String) ZeusTransformUtils.preCheckCast(accessKey, String.class, "jaldalix.plugin.common"));
            }

            public void updateFrontierKey(String frontierKey) {
                if (PatchProxy.proxy(new Object[]{frontierKey}, this, changeQuickRedirect, false, "07074b7a04ea229294458ed8e01c0c11") != null) {
                    return;
                }
                // Stored first so refreshToken, which skips while frontierKey is null, takes
                // effect from the first key on.
                SyncDataManager.this.frontierKey = frontierKey;
                // Filled before initByteSync so the param provider already returns game_aid and
                // bd_did when SyncSdk first reads them.
                SyncDataManager.this.commonParams.put("game_aid", ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getConfig().appId);
                SyncDataManager.this.commonParams.put("bd_did", AppLogManager.getAppLogDelegate().getDid());
                // The channel is registered before SyncSdk starts so its ws service finds
                // wsChannel set; registerBusiness comes last because it silently skips when
                // SyncSdk.hasInit is false.
                SyncDataManager.this.registerWsChannel(frontierKey);
                SyncDataManager.this.initByteSync();
                // The value of getSdkVersion from the config is the message type the data listener
                // is added under.
                SyncDataManager.this.registerBusiness(appConfig.getSdkVersion());
            }
        });

        // Set right after the observer is added, not when a key arrives, so login can run while
        // frontierKey is still null and then skips the token push.
        initialized = true;
    }

    /**
     * did becomes userId, uid goes into the common params as game_uid, and aid is what
     * refreshToken sends as union_sdk_token. Example: login("A", "D", "U") sets userId "D",
     * game_uid "U" and, unless DebugUtils.isBoeOpen is true, token "A".
     */
    public void login(String aid, String did, String uid) {
        if (PatchProxy.proxy(new Object[]{aid, did, uid}, this, changeQuickRedirect, false, "d81b643dc3fe471bc6fc463260793aa9") != null) {
            return;
        }
        if (!initialized) {
            ALogger.d(TAG, "isInited is false when login");
            return;
        }
        ALogger.d(TAG, "login");
        userId = did;
        commonParams.put("game_uid", uid);
        refreshToken(aid);
        // Null until SyncSdk has called requestDid on the fallback service, in which case no
        // DidResponse is emitted.
        if (loginObservable != null) {
            loginObservable.emit(new DidResponse(userId));
        }
    }

    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "000848a9696d4f94c3974c63b2f46908") != null) {
            return;
        }
        if (!initialized) {
            ALogger.d(TAG, "isInited is false when logout");
            return;
        }
        ALogger.d(TAG, "logout");
        userId = null;
        // game_uid is overwritten with an empty string rather than removed, so the key stays in
        // the common params.
        commonParams.put("game_uid", "");
        refreshToken("");
        if (logoutObservable != null) {
            logoutObservable.emit(new LogoutResponse());
        }
    }


    /**
     * Appends the listener to the list for msgType. Null listeners are ignored and duplicates are
     * kept, so a listener added twice is called twice per message. notifyListener dispatches only
     * type 1, so lists under other types are never called.
     */
    public void registerSyncDataListener(int msgType, SyncDataListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgType), listener}, this, changeQuickRedirect, false, "20d35dcc77823ff4f8ad508cf955058f") != null) {
            return;
        }
        listener = (SyncDataListener) ZeusTransformUtils.wrapperContextForParams(listener, SyncDataListener.class, "jaldalix.plugin.common");
        if (!initialized) {
            ALogger.d(TAG, "isInited is false when registerSyncDataListener");
            return;
        }
        if (listener != null) {
            // get returns null for a type not seen yet, in which case a fresh list is started.
            List<SyncDataListener> listeners = (List<SyncDataListener>) ZeusTransformUtils.preCheckCast(listenersByType.get(msgType), List.class, "jaldalix.plugin.common");
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
            listenersByType.remove(msgType);
            listenersByType.put(msgType, listeners);
        }
    }

    /**
     * Removes the first element equal to the listener; once the list is empty the entry is left
     * out rather than put back, keeping get null for unused types.
     */
    public void unregisterSyncDataListener(int msgType, SyncDataListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgType), listener}, this, changeQuickRedirect, false, "8146d016c36c6de846f8e1f959c58d5c") != null) {
            return;
        }
        listener = (SyncDataListener) ZeusTransformUtils.wrapperContextForParams(listener, SyncDataListener.class, "jaldalix.plugin.common");
        if (!initialized) {
            ALogger.d(TAG, "isInited is false when unregisterSyncDataListener");
            return;
        }
        List<SyncDataListener> listeners = (List<SyncDataListener>) ZeusTransformUtils.preCheckCast(listenersByType.get(msgType), List.class, "jaldalix.plugin.common");
        if (listeners == null) {
            return;
        }
        // A listener not in the list leaves it unchanged, and a non-empty list is put back below.
        listeners.remove(listener);
        listenersByType.remove(msgType);
        if (!listeners.isEmpty()) {
            listenersByType.put(msgType, listeners);
        }
    }

    /**
     * Only one token-expired listener is held, the last one set; calls before init succeeds are
     * ignored.
     */
    public void setTokenExpiredListener(ITokenExpiredListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, "df42d414ed0fe8ce948dce8ea139e4e8") != null) {
            return;
        }
        listener = (ITokenExpiredListener) ZeusTransformUtils.wrapperContextForParams(listener, ITokenExpiredListener.class, "jaldalix.plugin.common");
        if (!initialized) {
            ALogger.d(TAG, "isInited is false when setTokenExpiredListener");
            return;
        }
        this.tokenExpiredListener = listener;
    }

    /**
     * Builds channel info from the config and the app-log ids and registers a new channel whose
     * events go to ChannelMessageListener; each call replaces wsChannel with the newly registered
     * channel.
     */
    private void registerWsChannel(String frontierKey) {
        if (PatchProxy.proxy(new Object[]{frontierKey}, this, changeQuickRedirect, false, "e60f491806da09e64ccae61aaae65b7c") != null) {
            return;
        }
        ALogger.d(TAG, "registerWsChannel");
        // The device id is the decimal string of HashUtil.longHashCode of the did, and the app
        // version is the second element of the host version pair, cast to Integer.
        ChannelInfo.Builder builder = ChannelInfo.Builder.create(appConfig.getChannelId())
                .setDeviceId(String.valueOf(HashUtil.longHashCode(AppLogManager.getAppLogDelegate().getDid())))
                .setAid(appConfig.getAppId())
                .setFPID(appConfig.getProductId())
                .setInstallId(AppLogManager.getAppLogDelegate().getIid())
                .setAppKey(appConfig.getAppKey())
                .setAppVersion((Integer) ZeusTransformUtils.preCheckCast(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getHostVersion().second, Integer.class, "jaldalix.plugin.common"))
                .extra("game_aid", ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getConfig().appId)
                .extra("bd_did", AppLogManager.getAppLogDelegate().getDid())
                .extra("frontier_key", frontierKey)
                .urls(appConfig.getTags());
        wsChannel = WsChannelSdk2.registerChannel(application, builder.builder(), new ChannelMessageListener());
    }

    /**
     * Starts SyncSdk with a config whose param provider, fallback service and ws service all read
     * or write this manager's fields.
     */
    private void initByteSync() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e9eb467c6dee9a13e3004db5c6e9c228") != null) {
            return;
        }
        if (application == null) {
            ALogger.e(TAG, "initByteSync: context is null");
            return;
        }
        ALogger.d(TAG, "initByteSync");
        // 各业务初始化SyncSdk
        SyncConfig syncConfig = new SyncConfig.Builder(String.valueOf(appConfig.getAppId()), appConfig.getChannelId(), appConfig.getNetworkType())
                .setCacheEnabled(appConfig.isDebugMode())
                .setHost("https://mon.example")
                .setRegion(appConfig.getRegion())
                .setCommonParamProvider(new CommonParamProvider() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Map<String, String> getCommonParams() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7a8b0c8258bd6c81b32189056fff8c99");
                        if (result != null) {
                            return (Map<String, String>) result.result;
                        }
                        // Returns the live map, so values put by login, logout or a later key are
                        // seen on the next read.
                        return commonParams;
                    }
                })
                .setFallbackService(new SyncCallbacksService() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void requestDid(SyncObservable.Callback<DidResponse> callback) {
                        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "c78361a47f15a8dec7dbe73839556ea2") != null) {
                            return;
                        }
                        callback = (SyncObservable.Callback<DidResponse>) ZeusTransformUtils.wrapperContextForParams(callback, SyncObservable.Callback.class, "jaldalix.plugin.common");
                        // Kept so login can emit a DidResponse to SyncSdk.
                        loginObservable = callback;
                    }

                    @Override
                    public void requestSyncList(SyncObservable.Callback<LogoutResponse> callback) {
                        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "3af33f4d9d32d9c46ff8d8d5f390780d") != null) {
                            return;
                        }
                        callback = (SyncObservable.Callback<LogoutResponse>) ZeusTransformUtils.wrapperContextForParams(callback, SyncObservable.Callback.class, "jaldalix.plugin.common");
                        // Kept so logout can emit a LogoutResponse to SyncSdk.
                        logoutObservable = callback;
                    }

                    @Override
                    public void requestStatus(SyncObservable.Callback<SyncStatusResponse> callback) {
                        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "b3abc947f264ddf42b36cf90bef0c3f4") != null) {
                            return;
                        }
                        callback = (SyncObservable.Callback<SyncStatusResponse>) ZeusTransformUtils.wrapperContextForParams(callback, SyncObservable.Callback.class, "jaldalix.plugin.common");
                    }

                    @Override
                    public String getDeviceId() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e3f3d3eb43da96b6e47fc82f3516672b");
                        if (result != null) {
                            return (String) result.result;
                        }
                        // Null before login and after logout.
                        return userId;
                    }

                })
                .setWsService(new WsChannelClient() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean isConnected() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c4ef0218f6a12b8a63d399e919738572");
                        if (result != null) {
                            return (Boolean) result.result;
                        }
                        return isWsConnected();
                    }

                    @Override
                    public void send(WsChannelMsg msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "d9812201794d01e68791b7e6ba2f3ab6") != null) {
                            return;
                        }
                        // Messages sent while disconnected are dropped without telling the caller.
                        if (isWsConnected()) {
                            sendMsg(msg);
                        }
                    }

                    @Override
                    public void addConnectListener(WsConnectListener listener) {
                        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, "75238625d8b42e8cdbbf12328166e31e") != null) {
                            return;
                        }
                        listener = (WsConnectListener) ZeusTransformUtils.wrapperContextForParams(listener, WsConnectListener.class, "jaldalix.plugin.common");
                        // Replaces any listener set earlier; onReceiveConnectEvent forwards each
                        // connect event to it.
                        connectEventListener = listener;
                    }
                })
                .build();
        SyncSdk.init(application, syncConfig);
        // Device info is pushed right after init, using the same did and iid that init checked as
        // non-empty.
        SyncSdk.updateDeviceInfo(AppLogManager.getAppLogDelegate().getDid(), AppLogManager.getAppLogDelegate().getIid());
    }


    /**
     * Adds the data listener only when SyncSdk has initialized; otherwise it logs and returns
     * without retrying, so no data reaches listeners until the next key value.
     */
    private void registerBusiness(int msgType) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgType)}, this, changeQuickRedirect, false, "59fec654c5ea2e62c6323dc75fd3d8ee") != null) {
            return;
        }
        ALogger.d(TAG, "registerBusiness");
        if (SyncSdk.hasInit()) {
            SyncSdk.addListener(msgType, new ByteSyncListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onData(SyncMessage.SyncRequest request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, "aa465f6b41a551c0490ce049c63e1d1e") != null) {
                        return;
                    }
                    ALogger.d(TAG, "receive: " + request);
                    // The payload bytes are decoded as UTF-8 before being parsed as JSON in
                    // notifyListener.
                    String data = new String(request.data, Charsets.UTF_8);
                    // 通知注册的监听者
                    notifyListener(data);
                }
            });
            ALogger.d(TAG, "registerBusiness success");
        }
    }


    /**
     * Does nothing until a frontier key exists. Then it rebuilds the same channel info as
     * registerWsChannel plus union_sdk_token, and pushes it to the existing channel through
     * onParamChanged instead of registering a new one.
     */
    private void refreshToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, "9defae8e8c8b2f07e85e125747602f42") != null) {
            return;
        }
        token = resolveUnionToken(token);
        if (frontierKey != null) {
            ALogger.d(TAG, "refreshToken");
            ChannelInfo.Builder builder = ChannelInfo.Builder.create(appConfig.getChannelId())
                    .setDeviceId(String.valueOf(HashUtil.longHashCode(AppLogManager.getAppLogDelegate().getDid())))
                    .setAid(appConfig.getAppId())
                    .setFPID(appConfig.getProductId())
                    .setInstallId(AppLogManager.getAppLogDelegate().getIid())
                    .setAppKey(appConfig.getAppKey())
                    .setAppVersion((Integer) ZeusTransformUtils.preCheckCast(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getHostVersion().second, Integer.class, "jaldalix.plugin.common"))
                    .extra("union_sdk_token", token)
                    .extra("game_aid", ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getConfig().appId)
                    .extra("bd_did", AppLogManager.getAppLogDelegate().getDid())
                    .extra("frontier_key", frontierKey)
                    .urls(appConfig.getTags());
            // Null before the first key registers a channel, in which case the rebuilt info is
            // discarded.
            if (wsChannel != null) {
                wsChannel.onParamChanged(builder.builder());
            }
        }
    }

    /**
     * Returns an empty string when DebugUtils.isBoeOpen is true for the core service's app
     * context, otherwise the token unchanged.
     */
    private String resolveUnionToken(String token) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, "b0d534d5e98a8f4f6fe7f617cfd974aa");
        if (result != null) {
            return (String) result.result;
        }
        return (DebugUtils.isBoeOpen((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common")) ? "" : token);
    }

    /**
     * Parses the payload and routes by msg_type: a missing or non-numeric key gives -1 and a log
     * line, 1 goes to listeners, any other value is dropped. Example: {"msg_type":1} reaches
     * listeners registered for type 1, while {"msg_type":3} reaches nobody. Invalid JSON only
     * prints a stack trace.
     */
    private void notifyListener(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, "11000afd322f4457c4742af3e91f3845") != null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            int msgType = json.optInt("msg_type", -1);
            switch (msgType) {
                case -1:
                    ALogger.d(TAG, "notifyListener: unknown");
                    break;
                case 1:
                    dispatchToListeners(msgType, json);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls each listener for the type in registration order, passing the same JSONObject to all,
     * so a change one listener makes to it is seen by the next.
     */
    private void dispatchToListeners(int msgType, JSONObject json) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgType), json}, this, changeQuickRedirect, false, "f94f72a787ad3587c989b98edc4cda6a") != null) {
            return;
        }
        List<SyncDataListener> listeners = (List<SyncDataListener>) ZeusTransformUtils.preCheckCast(listenersByType.get(msgType), List.class, "jaldalix.plugin.common");
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((SyncDataListener) ZeusTransformUtils.preCheckCast(listeners.get(i), SyncDataListener.class, "jaldalix.plugin.common")).onReceiveMsg(json);
            }
        }
    }

    private boolean isWsConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c9bfdebeb7e1cbcdefc5422ec5bc8225");
        if (result != null) {
            return (Boolean) result.result;
        }
        // False while no channel has been registered, before the first access key.
        return wsChannel != null && wsChannel.isConnected();
    }


    private void sendMsg(WsChannelMsg msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "2cfe4bf481857b10b36f78dc5ee56777") != null) {
            return;
        }
        if (wsChannel != null) {
            // The send-result callback is empty, so a failed send is not reported anywhere.
            wsChannel.sendMsg(msg, new MsgSendListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSendResult(WsChannelMsg wsChannelMsg, boolean isSuccess) {
                }
            });
        }
    }


    /**
     * Receives events from the registered channel: connect events go to the stored connect
     * listener and the token-expired check, data messages go to SyncSdk.
     */
    public class ChannelMessageListener implements OnMessageReceiveListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        ChannelMessageListener() {
        }

        @Override
        public void onReceiveConnectEvent(ConnectEvent connectEvent, JSONObject msg) {
            if (PatchProxy.proxy(new Object[]{connectEvent, msg}, this, changeQuickRedirect, false, "16a098ae7268db351715d86084a5b547") != null) {
                return;
            }
            try {
                ALogger.d(TAG, "ws connect event: " + connectEvent + ", connect json: " + msg);

                // The connect listener is told first, then the error code is checked, so a
                // listener exception skips the token-expired check.
                if (connectEventListener != null) {
                    connectEventListener.onConnectEvent(connectEvent);
                }

                if (msg != null) {
                    // A missing error_code reads as 0, which never matches the token-expired code.
                    int errorCode = msg.optInt("error_code", 0);
                    if (errorCode == TOKEN_EXPIRED_CODE) {
                        if (tokenExpiredListener != null) {
                            tokenExpiredListener.onTokenExpired();
                        }
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable keeps an exception from either listener from reaching the
                // channel SDK; it is only logged.
                ALogger.w(TAG, "on receive connect event error", t);
            }
        }

        @Override
        public void onReceiveMsg(WsChannelMsg message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, "4b38b0b464ec2e23d2e1120936aca297") != null) {
                return;
            }
            try {
                // Each message is logged and handed to SyncSdk.dispatchMsg; any exception from
                // dispatch is caught and logged below.
                ALogger.d(TAG, "ws rc: " + message);
                // 各业务SDK分发长连接消息
                SyncSdk.dispatchMsg(message);
            } catch (Throwable t) {
                ALogger.w(TAG, "on receive msg error", t);
            }
        }
    }


}
