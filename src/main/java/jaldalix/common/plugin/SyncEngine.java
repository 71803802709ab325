package jaldalix.common.plugin;

import android.content.Context;
import android.os.Looper;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

/**
 * The sync engine that SyncSdk starts. Each sync id (a business) has a session whose handle hands
 * the packets of the server's topics to its listeners, once per cursor, and keeps each business in
 * the local store. The data a handle syncs is kept as an upload log and sent up ("upload" topics)
 * until the server acknowledges it with a cursor; a sync down asks the server for what it has after
 * the session's cursor. RefreshHandler refreshes the sessions, and CompensatorPlugin sends again
 * what is not acknowledged, once per refresh interval.
 */
public class SyncEngine implements SyncManager, HandleProvider, LooperProvider, DataRefresher, SyncController,
        PolicyProvider {
    /** The request id of topics that carry upload logs, and of the server's acknowledgements. */
    static final String UPLOAD = "upload";
    static final String DOWN = "down";
    private static final int BATCH = 100;
    private static final SyncResultCallback<Void> LOGGED = new SyncResultCallback<Void>() {
        @Override
        public void onError(SyncError error) {
            SyncLog.e(error.getErrorMessage());
        }

        @Override
        public void onSuccess(Void result) {
        }
    };

    private final Context context;
    private final SyncConfig config;
    private final SyncDatabase database;
    private final MessageCodec codec;
    private final SessionManager sessions;
    private final List<SyncCallbacks.Callback<Void>> syncCallbacks = new CopyOnWriteArrayList<>();
    /** The ids of the upload logs that are on their way and not acknowledged yet (upload and acknowledge, locked). */
    private final Set<Long> sending = new HashSet<>();
    private RefreshHandler refreshHandler;
    private volatile String did;
    private volatile String uid;

    public SyncEngine(Context context, SyncConfig config) {
        this.context = context;
        this.config = config;
        database = new SyncDatabase(context, SyncDatabase.NAME);
        codec = new ProtocolCodec(config.channelId, config.upStreamServiceId);
        sessions = new SessionManager(new Session.SessionBuilder(OwnerType.Device), this);
    }

    /** Registers the engine's parts for each other, then starts refreshing and compensating. */
    public void start() {
        ServiceLocator.register(SyncManager.class, this);
        ServiceLocator.register(DataRefresher.class, this);
        ServiceLocator.register(LooperProvider.class, this);
        ServiceLocator.register(SyncController.class, this);
        ServiceLocator.register(SessionManager.class, sessions);
        ServiceLocator.register(SyncDatabase.class, database);
        ServiceLocator.register(NetworkMonitor.class, new NetworkMonitor(context));
        ServiceLocator.register(PluginLifecycle.class, new CompensatorPlugin(context, config, this));
        refreshHandler = new RefreshHandler(context);
        refreshHandler.start();
    }

    /** Stops refreshing and compensating, when another engine takes this one's place. */
    void stop() {
        refreshHandler.destroy();
        ServiceLocator.get(PluginLifecycle.class).reset();
    }

    void setUser(String uid) {
        this.uid = uid;
    }

    @Override
    public SyncHandle getHandle(Long syncId) {
        return new Handle(syncId);
    }

    @Override
    public SyncHandle createHandle(SessionRequest request) {
        return sessions.acquire(request);
    }

    @Override
    public Collection<Session> getWorkers() {
        return sessions.getAll();
    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public long getCompensateIntervalMillis() {
        return SettingsManager.getInstance(context).getSettings().getRefreshInterval() * 1000L;
    }

    @Override
    public void updateDeviceId(String did) {
        this.did = did;
    }

    @Override
    public void updateDid(String did) {
        updateDeviceId(did);
    }

    @Override
    public void onMessage(WsChannelMsg msg) {
        SyncRecord record = codec.decodeMessage(msg);
        if (record == null) {
            return;
        }
        for (BsyncTopic topic : record.topics) {
            long cursor = topic.newCursor == null ? 0 : topic.newCursor;
            if (UPLOAD.equals(topic.reqId)) {
                acknowledge(topic, cursor);
                continue;
            }
            Session session = topic.syncId == null ? null : sessions.get(topic.syncId);
            // Data at or before the session's cursor has been handed on already.
            if (session == null || cursor <= session.getCursor()) {
                continue;
            }
            // Data that starts after the cursor reached leaves a gap: what is missing is asked for.
            if (topic.refCursor != null && topic.refCursor > session.getCursor()) {
                syncDown(new SyncJob(session.getSyncId(), session.getBucket()), LOGGED);
                continue;
            }
            for (SyncPayload packet : topic.packets) {
                keepBusiness(packet.business, topic.bucket == null ? session.getBucket() : topic.bucket,
                        packet.consumeType == null ? ConsumeType.OneByOne : packet.consumeType);
                SyncHandle.SyncRequest request = new SyncHandle.SyncRequest();
                request.did = did;
                request.uid = uid;
                request.fromSyncId = session.getSyncId();
                request.toSyncId = session.getSyncId();
                request.cursor = cursor;
                request.data = packet.data == null ? null : packet.data.toByteArray();
                ((Handle) session.getHandle()).deliver(request);
            }
            session.setCursor(cursor);
        }
    }

    /**
     * Marks the upload logs that the server took (their ids in the packets' md5) with its cursor. It comes on the
     * channel's thread, so it holds the engine's lock, as {@link #upload} does, to keep a log from going up twice.
     */
    private synchronized void acknowledge(BsyncTopic topic, long cursor) {
        Set<Long> ids = new HashSet<>();
        for (SyncPayload packet : topic.packets) {
            ids.add(Long.parseLong(packet.md5));
        }
        sending.removeAll(ids);
        List<UploadSyncLog> taken = new ArrayList<>();
        for (UploadSyncLog log : database.uploadSyncLogStore().queryUnsynced(Integer.MAX_VALUE)) {
            if (ids.contains(log.id)) {
                log.cursor = cursor;
                taken.add(log);
            }
        }
        database.uploadSyncLogStore().update(taken);
    }

    private void keepBusiness(long businessId, OwnerType bucket, ConsumeType consumeType) {
        BusinessEntity business = new BusinessEntity();
        business.businessId = businessId;
        business.bucket = bucket;
        business.consumeType = consumeType;
        database.businessDao().insert(business);
    }

    /** Sends every unacknowledged log of the job's session, those on their way included (compensation). */
    @Override
    public void syncUp(SyncJob job, SyncResultCallback<Void> callback) {
        upload(job, true, callback);
    }

    private synchronized void upload(SyncJob job, boolean again, SyncResultCallback<Void> callback) {
        UploadSyncLogStore store = database.uploadSyncLogStore();
        List<UploadSyncLog> logs = job.bucket == OwnerType.User
                ? store.queryUnsyncedByDidUid(job.bucket, did, uid, Integer.MAX_VALUE)
                : store.queryUnsyncedByDid(job.bucket, did, Integer.MAX_VALUE);
        List<SyncPayload> packets = new ArrayList<>();
        Set<Long> ids = new HashSet<>();
        for (UploadSyncLog log : logs) {
            // the bucket's logs of other businesses do not count towards this business's batch
            if (log.syncId == job.syncId && (again || !sending.contains(log.id)) && packets.size() < BATCH) {
                ids.add(log.id);
                packets.add(new SyncPayload.SyncPayloadBuilder().setBusiness((int) log.businessId)
                        .setConsumeType(ConsumeType.OneByOne).setMd5(String.valueOf(log.id))
                        .setData(log.data == null ? null : ByteString.of(log.data)).buildPayload());
            }
        }
        if (packets.isEmpty()) {
            callback.onSuccess(null);
            return;
        }
        sending.addAll(ids);
        if (!send(job, UPLOAD, null, packets, callback)) {
            sending.removeAll(ids);
        }
    }

    @Override
    public void syncDown(SyncJob job, SyncResultCallback<Void> callback) {
        Session session = sessions.get(job.syncId);
        send(job, DOWN, session == null ? 0L : session.getCursor(), Collections.<SyncPayload>emptyList(), callback);
    }

    private boolean send(SyncJob job, String reqId, Long refCursor, List<SyncPayload> packets,
                         SyncResultCallback<Void> callback) {
        if (!config.wsService.isConnected()) {
            callback.onError(new SyncException(-1, "channel not connected", null));
            return false;
        }
        AccountHeader header = new AccountHeader.Builder().setVersion(ProtocolVersion.V1).setFlag(Flag.None)
                .setDid(did).setUid(uid).setSyncId(job.syncId).setBucket(job.bucket)
                .setTimestamp(System.currentTimeMillis()).build();
        BsyncTopic topic = new BsyncTopic.BsyncTopicBuilder().setFlag(Flag.None).setTopicType(TopicType.SpecTopic)
                .setBucket(job.bucket).setSyncId(job.syncId).setRefCursor(refCursor).setPackets(packets)
                .setReqId(reqId).build();
        config.wsService.send(codec.toChannelMsg(new SyncRecord.Builder().setHeader(header)
                .setTopics(Collections.singletonList(topic)).build()));
        callback.onSuccess(null);
        return true;
    }

    /** Syncs every session down, then tells the sync callbacks (RefreshHandler's next timer) once. */
    @Override
    public void refresh() {
        for (Session session : sessions.getAll()) {
            syncDown(new SyncJob(session.getSyncId(), session.getBucket()), LOGGED);
        }
        for (SyncCallbacks.Callback<Void> callback : syncCallbacks) {
            callback.onEvent(null);
        }
    }

    @Override
    public void startSync(SyncCallbacks.Callback<Void> callback) {
        syncCallbacks.add(callback);
    }

    @Override
    public void stopSync(SyncCallbacks.Callback<Void> callback) {
        syncCallbacks.remove(callback);
    }

    @Override
    public void resetSync(SyncCallbacks.Callback<Void> callback) {
        refresh();
        callback.onEvent(null);
    }

    /** Drops the upload logs that the server has taken. */
    @Override
    public void clearState() {
        for (Session session : sessions.getAll()) {
            database.uploadSyncLogStore().deleteRange(session.getSyncId(), Long.MAX_VALUE);
        }
    }

    @Override
    public SyncStateStore.Builder getStateInfo() {
        SyncStateStore.Builder builder = new SyncStateStore.Builder();
        for (Session session : sessions.getAll()) {
            builder.put(session.getSyncId(), session.getCursor());
        }
        return builder;
    }

    /** The handle of one session: its listeners, and the data it syncs up. */
    private final class Handle implements SyncHandle {
        private final long syncId;
        private final List<DataListener> listeners = new CopyOnWriteArrayList<>();

        Handle(long syncId) {
            this.syncId = syncId;
        }

        void deliver(SyncRequest request) {
            for (DataListener listener : listeners) {
                listener.onData(request);
            }
        }

        @Override
        public void addListener(DataListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(DataListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void remove() {
            sessions.remove(syncId);
        }

        /** Keeps the data as an upload log of this business and sends it up. */
        @Override
        public SyncResult sync(Context context, byte[] data) {
            Session session = sessions.get(syncId);
            if (session == null) {
                return new SyncResult(false, "handle removed");
            }
            keepBusiness(syncId, session.getBucket(), ConsumeType.OneByOne);
            UploadSyncLog log = new UploadSyncLog();
            log.businessId = syncId;
            log.syncId = syncId;
            log.data = data;
            log.did = did;
            log.uid = uid;
            log.bucket = session.getBucket();
            database.uploadSyncLogStore().insert(log);
            upload(new SyncJob(syncId, session.getBucket()), false, LOGGED);
            return new SyncResult(true, "");
        }
    }
}
