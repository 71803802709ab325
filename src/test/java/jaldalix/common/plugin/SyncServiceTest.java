/*
 * Runs the sync service end to end: each test dispatches the host's "init" lifecycle, then checks
 * what the SyncServer sees and what listeners receive. setUp installs a fresh TestHost and starts
 * a server with an access key unique to the test. It points the sync config at that server through
 * system properties and clears the sync singletons by reflection. tearDown unregisters the channel
 * and closes the server. await pumps Robolectric's main looper and clock while polling a
 * condition, and connections narrows the server's frontier connections to this test's key.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.common.wschannel.WsChannel;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.SyncServer;

/** The data sync as the host starts it at "init", against the sync server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    private Activity activity;
    private TestHost host;
    private SyncServer server;
    private ISyncService sync;
    /**
     * Gathers what data listeners receive; a concurrent list, so adds and the size checks in await
     * need no locking.
     */
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new TestHost(activity).install();
        server = new SyncServer();
        // Channels of earlier tests may reach a server that got their old port: this test's
        // connections are the ones with its own access key.
        server.accessKey = "key-" + System.nanoTime();
        System.setProperty(SyncConfigProvider.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(SyncConfigProvider.FRONTIER_URL_PROPERTY, server.frontier.url());
        // A new host process: the sync singletons start empty.
        set(SyncDataManager.class, "instance", null);
        set(AccessKeyHolder.class, "liveData", null);
        set(SyncSdk.class, "config", null);
        set(SyncSdk.class, "engine", null);
        // Looked up from the ServiceManager that install just cleared and refilled with this host.
        sync = ServiceManager.getService(ISyncService.class);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The channel is closed so that it tries no server of a later test.
        Field channel = SyncDataManager.class.getDeclaredField("wsChannel");
        channel.setAccessible(true);
        WsChannel wsChannel = (WsChannel) channel.get(SyncDataManager.getInstance());
        if (wsChannel != null) {
            wsChannel.unregister();
        }
        server.close();
    }

    /**
     * Only static fields: the target passed to set is null, and setAccessible opens private ones.
     */
    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper and the clock until the condition holds, for at most 30 s of real time. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        return await(condition, 30);
    }

    /** The same, for at most the given seconds: a condition that must not come is watched for 3 s. */
    private static boolean await(BooleanSupplier condition, long seconds) throws InterruptedException {
        // The deadline runs on real time from System.nanoTime, which advancing the Robolectric
        // clock does not move.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (System.nanoTime() < end && !condition.getAsBoolean()) {
            // Each pass runs pending main-looper tasks, moves the shadow clock 100 ms so delayed
            // posts come due, and sleeps 10 ms of real time so server threads can progress.
            ShadowLooper.idleMainLooper();
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so the result is the condition's state at the end,
        // whether it held or time ran out.
        return condition.getAsBoolean();
    }

    /**
     * Keeps the server's order, so index 0 is this test's first connection, whatever connections
     * other tests left behind.
     */
    private List<String> connections() {
        List<String> ours = new ArrayList<>();
        for (String connection : server.frontier.connections) {
            if (server.accessKey.equals(Uri.parse(connection).getQueryParameter("frontier_key"))) {
                ours.add(connection);
            }
        }
        return ours;
    }

    /** The query parameter of this test's frontier connection at this index. */
    private String connection(int index, String name) {
        // Uri.getQueryParameter gives null for an absent parameter and an empty string for one
        // present without a value; the tests rely on both results.
        return Uri.parse(connections().get(index)).getQueryParameter(name);
    }

    private void initAndConnect() throws InterruptedException {
        ServiceManager.dispatchLifecycle(activity, "init");
        // Init alone must lead to exactly one connection carrying this test's key.
        assertTrue(await(() -> connections().size() == 1));
    }

    @Test
    public void initConnectsWithTheAccessKeyLoginsPushesLogoutAndTokenExpiry() throws Exception {
        initAndConnect();
        // The access key query carries the config's appId as aid and the host's did as bd_did.
        assertTrue(server.accessKeyQueries.contains("pid=1&aid=4711&bd_did=did-7&app_key=common_plugin"));
        assertEquals("did-7", connection(0, "bd_did"));

        // Each login opens one more connection, and the newest index carries the latest token.
        sync.login("token-a", "did-a", "uid-a");
        assertTrue(await(() -> connections().size() == 2));
        assertEquals("token-a", connection(1, "union_sdk_token"));
        sync.login("token-b", "did-b", "uid-b");
        assertTrue(await(() -> connections().size() == 3));
        assertEquals("token-b", connection(2, "union_sdk_token"));

        sync.registerSyncDataListener(1, received::add);
        // A push on the configured channel and SDK version, with msg_type 1, must reach the type-1
        // listener as a JSON object.
        server.push(SyncConfigProvider.CHANNEL_ID, SyncConfigProvider.SDK_VERSION,
                "{\"msg_type\":1,\"coins\":30}");
        assertTrue(await(() -> received.size() == 1));
        assertEquals(30, received.get(0).getInt("coins"));

        // After logout the new connection still has a union_sdk_token parameter, but it is empty
        // rather than absent.
        sync.logout();
        assertTrue(await(() -> connections().size() == 4));
        assertEquals("", connection(3, "union_sdk_token"));

        AtomicInteger expired = new AtomicInteger();
        sync.setTokenExpiredListener(expired::incrementAndGet);
        // Every connection is dropped with close code 4000 and a body holding error_code 513, and
        // the token-expired listener must fire exactly once.
        server.frontier.dropAll(4000, "{\"error_code\":513}");
        assertTrue(await(() -> expired.get() == 1));
    }

    @Test
    public void aPushedBusinessIsKeptAndDataSyncedUpIsTakenByTheServer() throws Exception {
        initAndConnect();
        sync.registerSyncDataListener(1, received::add);
        server.push(SyncConfigProvider.CHANNEL_ID, SyncConfigProvider.SDK_VERSION, "{\"msg_type\":1,\"n\":1}");
        assertTrue(await(() -> received.size() == 1));
        // The pushed business is stored with the SDK version as its businessId.
        SyncDatabase database = ServiceLocator.get(SyncDatabase.class);
        assertEquals(SyncConfigProvider.SDK_VERSION, database.businessDao().getAll().get(0).businessId);

        SyncHandle handle = ServiceLocator.get(SyncManager.class)
                .createHandle(new SessionRequest(SyncConfigProvider.SDK_VERSION, null));
        // sync only has to succeed at once; the upload itself is awaited through the store until a
        // synced log shows up.
        assertTrue(handle.sync(activity, "{\"msg_type\":1,\"n\":2}".getBytes()).isSuccess());
        assertTrue(await(() -> !database.uploadSyncLogStore().querySynced(SyncConfigProvider.SDK_VERSION, 10).isEmpty()));
        UploadSyncLog taken = database.uploadSyncLogStore().querySynced(SyncConfigProvider.SDK_VERSION, 10).get(0);
        // The synced log holds cursor 2 and the host's did.
        assertEquals(2, taken.cursor);
        assertEquals("did-7", taken.did);
        // Of the records the server got, those whose first topic has reqId "upload" must carry the
        // uploaded JSON as the first payload's data.
        for (SyncRecord record : server.received) {
            if ("upload".equals(record.topics.get(0).reqId)) {
                assertEquals("{\"msg_type\":1,\"n\":2}", record.topics.get(0).packets.get(0).data.utf8());
            }
        }
    }

    @Test
    public void initWithoutAnInstallIdStopsAndLaterCallsDoNothing() throws Exception {
        // An empty install id must stop init before the access key request, and the login and
        // listener registration that follow open nothing.
        host.iid = "";
        ServiceManager.dispatchLifecycle(activity, "init");
        sync.registerSyncDataListener(1, received::add);
        sync.login("token-a", "did-a", "uid-a");
        // Checked over 3 s: no access key query may arrive in that time.
        assertFalse(await(() -> !server.accessKeyQueries.isEmpty(), 3));
        assertTrue(connections().isEmpty());
    }

    @Test
    public void aLoginBeforeTheAccessKeySendsNoToken() throws Exception {
        ServiceManager.dispatchLifecycle(activity, "init");
        // Login comes straight after init, before any connection exists, and that first connection
        // must have no union_sdk_token parameter at all.
        sync.login("token-a", "did-a", "uid-a");
        assertTrue(await(() -> connections().size() == 1));
        assertEquals(null, connection(0, "union_sdk_token"));
    }

    @Test
    public void dataGoesOnlyToListenersOfItsMessageTypeWhileTheyAreRegistered() throws Exception {
        initAndConnect();
        List<JSONObject> other = new CopyOnWriteArrayList<>();
        SyncDataListenerRef first = new SyncDataListenerRef(received);
        sync.registerSyncDataListener(1, first);
        sync.registerSyncDataListener(2, other::add);
        server.push(SyncConfigProvider.CHANNEL_ID, SyncConfigProvider.SDK_VERSION,
                "{\"msg_type\":2,\"n\":1}");
        server.push(SyncConfigProvider.CHANNEL_ID, SyncConfigProvider.SDK_VERSION,
                "{\"n\":2}");
        // A raw frame on channel 0 with the service id, sent directly through the frontier rather
        // than through server.push; it must not reach the type-1 listener.
        server.frontier.push(WsChannelMsg.Builder.create(0).setService(SyncConfigProvider.SERVICE_ID).setMethod(1)
                .setPayload("{\"msg_type\":1,\"n\":3}".getBytes()).build().toFrame());
        server.push(SyncConfigProvider.CHANNEL_ID, SyncConfigProvider.SDK_VERSION,
                "{\"msg_type\":1,\"n\":4}");
        // After the four pushes, only the fourth has reached first, and other has received
        // nothing.
        assertTrue(await(() -> received.size() == 1));
        assertEquals(4, received.get(0).getInt("n"));
        assertTrue(other.isEmpty());

        sync.unregisterSyncDataListener(1, first);
        server.push(SyncConfigProvider.CHANNEL_ID, SyncConfigProvider.SDK_VERSION,
                "{\"msg_type\":1,\"n\":5}");
        // Once first is unregistered, another type-1 push must not reach received within 3 s.
        assertFalse(await(() -> received.size() > 1, 3));
    }

    /** A listener with its own identity, to unregister it. */
    private static final class SyncDataListenerRef implements com.bytedance.ttgame.tob.common.plugin.api.sync.SyncDataListener {
        private final List<JSONObject> into;

        SyncDataListenerRef(List<JSONObject> into) {
            this.into = into;
        }

        @Override
        public void onReceiveMsg(JSONObject msg) {
            into.add(msg);
        }
    }
}
