/*
 * Drives the sync engine through SyncSdk under Robolectric with an in-memory channel. The channel
 * decodes and records every message instead of sending it and can answer each sync-down request
 * with an empty reply. Incoming data is fed through SyncSdk.dispatchMsg as records built with
 * down(), topic() and packet(). Outgoing traffic is read back from channel.sent and told apart by
 * request id into downs and uploads. Timed rules such as the refresh interval and the
 * compensator's upload retries are checked by idling the main looper 300 s at a time. The database
 * stores, the deferred handle manager and the task DAO's add methods are also tested directly.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/** The sync engine as SyncSdk starts it, over a channel that keeps what it is given to send. */
@RunWith(RobolectricTestRunner.class)
public class SyncEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Channel channel = new Channel();
    private SyncDatabase database;

    /** The channel client: connected or not, and the records it was given. */
    static final class Channel implements WsChannelClient {
        /**
         * True by default; tests set it to false to keep uploads queued locally.
         */
        volatile boolean connected = true;
        /** Whether each sync down is answered, with nothing new, as the server does. */
        volatile boolean answers;
        /**
         * Copy-on-write, so a reader iterating it sees a fixed snapshot.
         */
        final List<SyncRecord> sent = new CopyOnWriteArrayList<>();

        @Override
        public void addConnectListener(WsConnectListener listener) {
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void send(WsChannelMsg msg) {
            // Every message is decoded back into a SyncRecord, so tests inspect what was sent at
            // the protocol level.
            SyncRecord record = new ProtocolCodec(0, 0).decodeProtocol(msg.getPayload());
            sent.add(record);
            // Only sync-down requests are answered. The reply has the same sync id, cursor 0 and
            // no packets. It is posted to the main looper, so it arrives on the next idle rather
            // than inside send.
            if (answers && SyncEngine.DOWN.equals(record.topics.get(0).reqId)) {
                new Handler(Looper.getMainLooper()).post(() -> SyncSdk.dispatchMsg(down(topic(record.topics.get(0).syncId, 0, SyncEngine.DOWN))));
            }
        }

        BsyncTopic last() {
            // The first topic of the latest record; it throws if nothing has been sent.
            return sent.get(sent.size() - 1).topics.get(0);
        }
    }

    @Before
    public void setUp() {
        // Every test starts with an initialised SDK; some tests start it again on top of this one.
        init();
        database = ServiceLocator.get(SyncDatabase.class);
    }

    private void init() {
        init(null);
    }

    private void init(FallbackService fallback) {
        start(fallback);
        // The first refresh waits on the main looper, so idling it lets that refresh run.
        ShadowLooper.idleMainLooper();
    }

    /** Inits the SDK; its first refresh waits on the main looper. */
    private void start(FallbackService fallback) {
        SyncSdk.init(context, new SyncConfig.Builder("4711", 9, 20).setHost("localhost").setWsService(channel)
                .setCommonParamProvider(Collections::emptyMap).setFallbackService(fallback).build());
        // "did-1" is the device id the tests expect on handed-on data and stored logs.
        SyncSdk.updateDeviceInfo("did-1", "iid-1");
    }

    private static WsChannelMsg down(BsyncTopic... topics) {
        AccountHeader header = new AccountHeader.Builder().setVersion(ProtocolVersion.V1).setFlag(Flag.None).build();
        SyncRecord record = new SyncRecord.Builder().setHeader(header).setTopics(Arrays.asList(topics)).build();
        return SyncProtocolTest.down(SyncRecord.ADAPTER.encode(record), "pb");
    }

    private static BsyncTopic topic(long syncId, long cursor, String reqId, SyncPayload... packets) {
        // Pushes use an empty request id; DOWN and UPLOAD mark replies to the engine's own
        // requests.
        return new BsyncTopic.BsyncTopicBuilder().setFlag(Flag.None).setTopicType(TopicType.SpecTopic)
                .setSyncId(syncId).setNewCursor(cursor).setReqId(reqId).setPackets(Arrays.asList(packets)).build();
    }

    private static SyncPayload packet(int business, String md5, String data) {
        // On an upload the md5 field carries the upload log's id, and an ack echoes it back.
        return new SyncPayload.SyncPayloadBuilder().setBusiness(business).setConsumeType(ConsumeType.Increment)
                .setMd5(md5).setData(ByteString.encodeUtf8(data)).buildPayload();
    }

    private static SyncHandle handle(long syncId) {
        // For a sync id that already has a session this returns the existing handle, as the first
        // test asserts.
        return ServiceLocator.get(SyncManager.class).createHandle(new SessionRequest(syncId, null));
    }

    private int uploads() {
        int count = 0;
        for (SyncRecord record : channel.sent) {
            count += SyncEngine.UPLOAD.equals(record.topics.get(0).reqId) ? 1 : 0;
        }
        return count;
    }

    private static UploadSyncLog log(long business, long cursor, String did, String uid) {
        UploadSyncLog log = new UploadSyncLog();
        log.businessId = business;
        // The sync id is set equal to the business id; every log goes in the Device bucket.
        log.syncId = business;
        log.cursor = cursor;
        log.did = did;
        log.uid = uid;
        log.bucket = OwnerType.Device;
        return log;
    }

    private static List<Long> ids(List<UploadSyncLog> logs) {
        List<Long> ids = new ArrayList<>();
        for (UploadSyncLog log : logs) {
            ids.add(log.id);
        }
        return ids;
    }

    @Test
    public void dataIsHandedOnOncePerCursorAndASessionIsSharedBySyncId() {
        List<String> got = new ArrayList<>();
        SyncHandle handle = handle(3);
        handle.addListener(request -> got.add(new String(request.data) + "@" + request.cursor + "/" + request.did));
        assertSame(handle, handle(3));

        // Topic 8 has no session and is dropped. The second message repeats cursor 2, which is
        // already reached, and then sends older cursor 1, so neither is handed on. That leaves
        // only a and b.
        SyncSdk.dispatchMsg(down(topic(3, 2, "", packet(3, null, "a"), packet(3, null, "b")), topic(8, 1, "", packet(8, null, "x"))));
        SyncSdk.dispatchMsg(down(topic(3, 2, "", packet(3, null, "again")), topic(3, 1, "", packet(3, null, "old"))));
        assertEquals(Arrays.asList("a@2/did-1", "b@2/did-1"), got);
        // only the business of a session is kept, with its bucket and consume type
        List<BusinessEntity> kept = database.businessDao().getAll();
        assertEquals(1, kept.size());
        assertEquals(3, kept.get(0).businessId);
        assertEquals(OwnerType.Device, kept.get(0).bucket);
        assertEquals(ConsumeType.Increment, kept.get(0).consumeType);

        // data after a gap is not handed on: what comes after the cursor reached is asked for
        SyncSdk.dispatchMsg(down(topic(3, 5, "", packet(3, null, "gap")).newBuilder().setRefCursor(4L).build()));
        assertEquals(2, got.size());
        assertEquals(SyncEngine.DOWN, channel.last().reqId);
        assertEquals(2L, (long) channel.last().refCursor);
        // so does a refresh; a removed handle is not asked for
        ServiceLocator.get(DataRefresher.class).refresh();
        assertEquals(2L, (long) channel.last().refCursor);
        // After removal a refresh sends nothing, and later data for sync id 3 is no longer handed
        // on.
        handle.remove();
        int sent = channel.sent.size();
        ServiceLocator.get(DataRefresher.class).refresh();
        assertEquals(sent, channel.sent.size());
        SyncSdk.dispatchMsg(down(topic(3, 5, "", packet(3, null, "late"))));
        assertEquals(2, got.size());
    }

    @Test
    public void unacknowledgedLogsAreSentAgainUntilTheServerTakesThem() {
        // Offline, the sync still succeeds locally; nothing is sent, and an unsynced log is stored
        // with the device id.
        channel.connected = false;
        SyncHandle handle = handle(4);
        assertTrue(handle.sync(context, "up".getBytes()).isSuccess());
        assertTrue(channel.sent.isEmpty());
        UploadSyncLog waiting = database.uploadSyncLogStore().queryUnsynced(10).get(0);
        assertEquals("did-1", waiting.did);

        // the compensator sends it again each interval once the channel is up
        channel.connected = true;
        // Each 300 s round after the channel is up resends the log, with its id as md5, once per
        // round.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        assertEquals(1, uploads());
        assertEquals(String.valueOf(waiting.id), channel.last().packets.get(0).md5);
        assertEquals("up", channel.last().packets.get(0).data.utf8());
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        assertEquals(2, uploads());

        // An UPLOAD reply echoing the log's id marks it synced at cursor 7, so the next round
        // sends nothing.
        SyncSdk.dispatchMsg(down(topic(4, 7, SyncEngine.UPLOAD, packet(4, String.valueOf(waiting.id), ""))));
        assertTrue(database.uploadSyncLogStore().queryUnsynced(10).isEmpty());
        assertEquals(7, database.uploadSyncLogStore().querySynced(4, 10).get(0).cursor);
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        assertEquals(2, uploads());

        // a sync sends at once, also behind a full batch of another business's logs
        BusinessEntity other = new BusinessEntity();
        other.businessId = 9;
        other.bucket = OwnerType.Device;
        other.consumeType = ConsumeType.OneByOne;
        database.businessDao().insert(other);
        for (int i = 0; i < 100; i++) {
            database.uploadSyncLogStore().insert(log(9, 0, "did-1", null));
        }
        handle.sync(context, "two".getBytes());
        assertEquals(3, uploads());
        assertEquals("two", channel.last().packets.get(0).data.utf8());
        // the logs the server took are dropped when the state is cleared
        ServiceLocator.get(SyncController.class).clearState();
        assertTrue(database.uploadSyncLogStore().querySynced(4, 10).isEmpty());
        assertEquals(101, database.uploadSyncLogStore().queryUnsynced(200).size());
    }

    @Test
    public void refreshesStayOnePerIntervalAndALogIsSentOnceWhileItsAckIsPending() {
        channel.answers = true;
        // A second start on top of setUp's, with three sessions on sync ids 1, 31 and 32.
        start(null);
        for (long syncId : new long[] {1, 31, 32}) {
            handle(syncId);
        }
        ShadowLooper.idleMainLooper();
        List<Integer> downs = new ArrayList<>();
        for (int interval = 0; interval < 3; interval++) {
            int from = channel.sent.size();
            ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
            downs.add(channel.sent.size() - from);
        }
        // Each of three intervals has exactly three downs, one per session, so the second start
        // adds no extra refresh cycle.
        assertEquals(Arrays.asList(3, 3, 3), downs);

        SyncHandle handle = handle(1);
        handle.sync(context, "a".getBytes());
        String first = channel.last().packets.get(0).md5;
        // While "a" waits for its ack, "b" goes out alone with a different log id.
        handle.sync(context, "b".getBytes());
        assertEquals(1, channel.last().packets.size());
        assertFalse(first.equals(channel.last().packets.get(0).md5));
        // the compensator's round sends both again, as they are still not acknowledged
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        // The compensator round resends both unacknowledged logs together in one upload with two
        // packets.
        assertEquals(3, uploads());
        assertEquals(2, channel.last().packets.size());
    }

    @Test
    public void anEngineThatAnotherReplacesStopsCompensating() {
        init();
        channel.connected = false;
        handle(4).sync(context, "up".getBytes());
        // so does a compensator that a start without a reset replaces
        ServiceLocator.get(PluginLifecycle.class).start();
        channel.connected = true;
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        assertEquals(1, uploads());
    }

    @Test
    public void offlineTheFirstRefreshWaitsUntilTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, init's first refresh and the new session's request both wait.
        // Firing onAvailable on every registered callback releases them, and a DOWN for sync id 5
        // goes out.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        init();
        handle(5);
        assertTrue(channel.sent.isEmpty());
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(SyncEngine.DOWN, channel.last().reqId);
        assertEquals(5L, (long) channel.last().syncId);
    }

    @Test
    public void aLoginRefreshesTheSessionsAsTheUserAndALogoutForgetsTheUser() {
        List<SyncObservable.Callback<DidResponse>> logins = new ArrayList<>();
        List<SyncObservable.Callback<LogoutResponse>> logouts = new ArrayList<>();
        // The fallback keeps its callbacks so the test can emit login and logout answers by hand.
        init(new DefaultFallbackService() {
            @Override
            public void requestDid(SyncObservable.Callback<DidResponse> callback) {
                logins.add(callback);
            }

            @Override
            public void requestSyncList(SyncObservable.Callback<LogoutResponse> callback) {
                logouts.add(callback);
            }
        });
        handle(5);
        // A login refreshes at once with the user id in the header; after a logout the next
        // refresh has no user id.
        logins.get(0).emit(new DidResponse("user-9"));
        assertEquals(SyncEngine.DOWN, channel.last().reqId);
        assertEquals("user-9", channel.sent.get(channel.sent.size() - 1).header.uid);
        logouts.get(0).emit(new LogoutResponse());
        ServiceLocator.get(DataRefresher.class).refresh();
        assertNull(channel.sent.get(channel.sent.size() - 1).header.uid);
    }

    @Test
    public void aHandleBeforeReadinessKeepsItsListenersAndRefusesToSync() throws Exception {
        // A standalone manager before readiness keeps listeners and refuses sync with the message
        // "sdk not init yet".
        DeferredHandleManager manager = new DeferredHandleManager();
        SyncHandle removed = manager.createHandle(new SessionRequest(7, null));
        SyncHandle early = manager.createHandle(new SessionRequest(6, null));
        List<String> got = new CopyOnWriteArrayList<>();
        early.addListener(request -> got.add(new String(request.data)));
        removed.remove();
        SyncHandle.SyncResult result = early.sync(context, "x".getBytes());
        assertFalse(result.isSuccess());
        assertEquals("sdk not init yet", result.getMessage());

        manager.notifyReady();
        boolean synced = false;
        // Readiness takes effect asynchronously, so sync is retried for up to 30 s until it
        // succeeds.
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30); System.nanoTime() < end && !synced; ) {
            Thread.sleep(10);
            synced = early.sync(context, "x".getBytes()).isSuccess();
        }
        assertTrue(synced);
        // Handle 7 was removed before readiness, so no session is made for it; handle 6's listener
        // still receives data.
        assertNull(ServiceLocator.get(SessionManager.class).get(7));
        SyncSdk.dispatchMsg(down(topic(6, 1, "", packet(6, null, "hi"))));
        assertEquals(Collections.singletonList("hi"), got);
    }

    @Test
    public void storeQueriesFilterBySyncStateDeviceUserAndBucket() {
        BusinessDao businesses = database.businessDao();
        UploadSyncLogStore logs = database.uploadSyncLogStore();
        BusinessEntity device = new BusinessEntity();
        device.businessId = 1;
        device.bucket = OwnerType.Device;
        device.consumeType = ConsumeType.OneByOne;
        BusinessEntity user = new BusinessEntity();
        user.businessId = 2;
        user.bucket = OwnerType.User;
        user.consumeType = ConsumeType.Increment;
        businesses.insert(device, user);
        // Unknown id 9 is simply not found.
        assertEquals(1, businesses.findByIds(new Long[] {2L, 9L}).size());

        logs.insert(log(1, 0, "d1", "u1"));
        logs.insert(log(1, 0, "d2", "u1"));
        logs.insert(log(2, 0, "d1", "u1"));
        logs.insert(log(2, 0, "d1", "u2"));
        logs.insert(log(3, 0, "d1", "u1"));
        List<UploadSyncLog> all = logs.queryUnsynced(10);
        // The five logs get ids 1 to 5 in insertion order.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), ids(all));
        // Only log 1 matches. Log 5 has did d1 but its business 3 has no row, and logs 3 and 4
        // belong to the User-bucket business.
        assertEquals(Arrays.asList(1L), ids(logs.queryUnsyncedByDid(OwnerType.Device, "d1", 10)));
        // Log 3 is the only User-bucket log with did d1 and uid u1; log 4 has uid u2.
        assertEquals(Arrays.asList(3L), ids(logs.queryUnsyncedByDidUid(OwnerType.User, "d1", "u1", 10)));

        // Setting a cursor marks logs 3 and 4 as synced. querySynced orders by cursor, so log 4 at
        // cursor 4 comes before log 3 at cursor 9.
        all.get(2).cursor = 9;
        all.get(3).cursor = 4;
        assertEquals(2, logs.update(Arrays.asList(all.get(2), all.get(3))));
        assertEquals(Arrays.asList(4L, 3L), ids(logs.querySynced(2, 10)));
        // Removes log 4 at cursor 4 and keeps log 3 at cursor 9.
        logs.deleteRange(2, 5);
        assertEquals(Arrays.asList(3L), ids(logs.querySyncedByCursor(2, 10)));
        // Drops log 5, whose business has no row; after both businesses are deleted, the same call
        // drops the rest.
        logs.deleteOrphans();
        assertEquals(Arrays.asList(1L, 2L), ids(logs.queryUnsynced(10)));

        businesses.deleteById("1");
        businesses.delete(user);
        assertTrue(businesses.getAll().isEmpty());
        logs.deleteOrphans();
        assertTrue(logs.queryUnsynced(10).isEmpty());
    }

    /** A task store that keeps the keys of its tasks and entries in memory. */
    static class KeyedTaskDao extends SyncTaskDao {
        final List<String> tasks = new ArrayList<>();
        final List<String> entries = new ArrayList<>();

        public List<SyncOperation> queryEntriesByFilter(String key, String name, long expireTime, ConsumeType type) { return null; }
        public List<SyncOperation> queryEntries(long taskId, int page, int size) { return null; }
        public void insertTask(String key, String name, long expireTime, OwnerType deviceType, long startTime) { tasks.add(key); }
        public void insertTaskWithIdValue(String key, String name, long expireTime, OwnerType deviceType, Long startTime) { tasks.add(key); }
        public void insertEntries(SyncOperation... ops) { for (SyncOperation op : ops) entries.add(op.key); }
        public void deleteEntryById(long id) { }
        public void deleteTaskById(long id) { }
        public int countEntries(SyncOperation[] ops) { return 0; }
        public long countSyncItems(SyncItem syncItem) { return 0; }
        /**
         * A task counts as stored when its key was inserted before.
         */
        public long countTasksMatching(SyncTaskRecord task) { return Collections.frequency(tasks, task.key); }
        public SyncTaskRecord findTask(OwnerType deviceType, String did, String uid) { return null; }
        public List<SyncOperation> queryPendingEntries(int limit) { return null; }
        public SyncTaskRecord findTaskById(String key) { return null; }
        public List<SyncTaskRecord> queryTasksByKey(String taskKey) { return null; }
        public long countTasksByKey(String taskKey) { return 0; }
        public long markSynced(long syncId, long cursor) { return 0; }
        public void updateCursor(long syncId, long cursor) { }
    }

    @Test
    public void aNewTaskIsStoredWithItsEntriesAndAStoredOneIsNotStoredAgain() {
        KeyedTaskDao dao = new KeyedTaskDao();
        SyncTaskRecord task = new SyncTaskRecord();
        task.key = "t1";
        SyncOperation entry = new SyncOperation();
        entry.key = "e1";
        // t1 and e1 are stored once. Adding t1 again through addTask or addTaskWithId stores
        // nothing, while the new key t2 is stored.
        dao.addTaskWithEntries(task, entry);
        dao.addTask(task);
        dao.addTaskWithId(task);
        SyncTaskRecord other = new SyncTaskRecord();
        other.key = "t2";
        dao.addTaskWithId(other);
        assertEquals(Arrays.asList("t1", "t2"), dao.tasks);
        assertEquals(Arrays.asList("e1"), dao.entries);
    }
}
