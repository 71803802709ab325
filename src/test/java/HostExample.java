/*
 * Runs the plug-in inside a Robolectric activity with TestHost's services and prints each result
 * instead of asserting it. run points the sync configuration at a local SyncServer through system
 * properties before init. It then covers interceptors, preInit, init with its settings fetch,
 * common URL parameters, the network adapter and error classification. Three walks follow:
 * webSocketChannel against a PushServer, imageLoader against a file and a loopback HTTP server,
 * and dataSync against the same SyncServer. The host's did and iid fields are changed for single
 * steps and set back afterwards. await drives the main looper and Robolectric's clock, because
 * queued and delayed tasks run only when the test drives them.
 */
import android.app.Activity;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService;
import jaldalix.common.plugin.AccessKeyHolder;
import jaldalix.common.plugin.SyncConfigProvider;
import jaldalix.common.plugin.SyncDataManager;
import jaldalix.common.plugin.ServiceLocator;
import jaldalix.common.plugin.SessionRequest;
import jaldalix.common.plugin.SyncDatabase;
import jaldalix.common.plugin.SyncHandle;
import jaldalix.common.plugin.SyncManager;
import jaldalix.common.plugin.UploadSyncLog;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowSystemClock;
import standin.SyncServer;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService;
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageOption;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import jaldalix.common.plugin.ImageLoaderServiceTest;
import org.robolectric.shadows.ShadowLooper;

import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.common.host.framework.network.ttnet.CronetProxyClient;
import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService;
import com.bytedance.ttgame.tob.common.plugin.api.secure.ISecureService;
import com.bytedance.ttgame.tob.common.plugin.main.RealChannel;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import org.chromium.CronetAppProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ttgame.tob.common.plugin.api.ws.IWsChannelService;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsConnectEvent;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsInitInfo;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsMessageInfo;
import com.bytedance.ttgame.tob.common.plugin.api.ws.instance.IWsChannelInstance;
import com.bytedance.ttgame.tob.common.plugin.api.ws.listener.WsMessageListener;
import org.json.JSONObject;
import standin.PushServer;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import jaldalix.common.plugin.CronetDependAdapterImpl;
import jaldalix.common.plugin.HostAdapterUtils;
import jaldalix.common.plugin.NetworkErrorClassifier;
import jaldalix.common.plugin.NetworkTagBuilder;
import jaldalix.common.plugin.TestHost;
import kotlin.Unit;
import standin.SettingsServer;

/**
 * The plug-in in its host: Robolectric plays the Android app, TestHost the host's services. Run
 * with `mvn -q -B test -Dtest=HostExample`; it prints what each job gives.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // setup takes the activity through its lifecycle up to resumed, so the plug-in gets a live
        // Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // install returns the same TestHost. It is kept so that later steps can read its header
        // and abVersions and change its did and iid.
        TestHost host = new TestHost(activity).install();
        CronetAppProviderManager.inst().setProcessFlag(1);
        // The sync server stand-in on this machine, named by the settings the sync config reads.
        SyncServer syncServer = new SyncServer();
        // Both properties must be set before init, because the sync started by init reads its base
        // and frontier URLs from them.
        System.setProperty(SyncConfigProvider.BASE_URL_PROPERTY, syncServer.baseUrl());
        System.setProperty(SyncConfigProvider.FRONTIER_URL_PROPERTY, syncServer.frontier.url());

        // The host loads the plug-in and calls its start.
        RealChannel channel = new RealChannel();
        channel.onPrepareSuccess(activity);
        // preInit runs the priority-90 interceptor before the priority-10 one, which is the order
        // RealChannelTest asserts. Each interceptor passes by calling its callback with true and
        // no message.
        channel.registerInitInterceptorWithPriority((a, callback) -> {
            System.out.println("interceptor (priority 10) passes");
            callback.invoke(true, null);
        }, 10);
        channel.registerInitInterceptorWithPriority((a, callback) -> {
            System.out.println("interceptor (priority 90) passes");
            callback.invoke(true, null);
        }, 90);
        // The callbacks return Unit.INSTANCE because they implement Kotlin function types.
        channel.preInit(activity, (ok, msg) -> {
            System.out.println("preInit: ok=" + ok + " msg=" + msg);
            return Unit.INSTANCE;
        });
        // The settings server stand-in on this machine holds settings and AB versions; the host
        // listens for the AB-test settings before init fetches them.
        SettingsServer settingsServer = TestHost.settingsServer();
        settingsServer.settings.addProperty("game_flag", 3);
        settingsServer.abVersions.addProperty("exp_a", 12);
        settingsServer.abVersions.addProperty("exp_b", 7);
        IABTestService abTest = ServiceManager.getService(IABTestService.class);
        AtomicInteger settingUpdates = new AtomicInteger();
        abTest.registerListener(settingUpdates::incrementAndGet);
        // Success prints the header the host received. Failure prints a code and a message, and
        // RealChannelTest shows that a refused header gives code -1.
        channel.init(activity, () -> {
            System.out.println("init: success, app log header " + host.header);
            return Unit.INSTANCE;
        }, (code, msg) -> {
            System.out.println("init: error " + code + " " + msg);
            return Unit.INSTANCE;
        });
        // queries holds one entry per settings request, so its size shows how many fetches have
        // gone out so far.
        System.out.println("settings requested " + settingsServer.queries.size() + " time(s): "
                + settingsServer.queries);
        System.out.println("settings that came back: "
                + CachedDataUtils.getString(SettingsJsonParser.SETTINGS_KEY, null));
        System.out.println("AB versions handed to the app log: " + host.abVersions);
        // A second update shows in two counters whether another request was made and whether the
        // listener fired again.
        abTest.updateSettings();
        System.out.println("after a second update: requested " + settingsServer.queries.size()
                + " times, listener fired " + settingUpdates.get() + " time(s)");
        // The device id is blank for this one update and is restored to did-7 straight after. The
        // printed count shows whether a request went out without the id.
        host.did = "";
        abTest.updateSettings();
        System.out.println("with an empty device id: still requested " + settingsServer.queries.size() + " times");
        host.did = "did-7";
        System.out.println("channel version: " + channel.getChannelVersion());
        channel.getNetUtils().addCommonParamsHandler(isApi -> java.util.Collections.singletonMap("aid", "4711"));
        System.out.println("url with common params: "
                + channel.getNetUtils().addCommonParams("https://api.example/v1?x=1", true, null));

        // The network library asks the adapter about the app.
        CronetDependAdapterImpl adapter = CronetDependAdapterImpl.INSTANCE;
        System.out.println("network library set up: " + CronetDependAdapterImpl.isCronetEnable());
        System.out.println("adapter: appId=" + adapter.getAppId() + " deviceId=" + adapter.getDeviceId()
                + " iid=" + adapter.getIId() + " appName=" + adapter.getAppName()
                + " versionName=" + adapter.getVersionName() + " sdkVersion=" + adapter.getSdkVersion()
                + " channel=" + adapter.getChannel());

        // Two real failures, classified.
        int closedPort;
        // Port 0 makes the system pick a free port. Closing the socket leaves that port with no
        // listener, so the request to it fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        classify("http://127.0.0.1:" + closedPort + "/");
        // The .invalid top-level domain is reserved and never resolves, so this request fails at
        // name lookup.
        classify("http://no-such-host.invalid/");
        // A null throwable and an IOException without a message show which codes the classifier
        // returns when it has nothing to inspect.
        System.out.println("no throwable -> " + NetworkErrorClassifier.checkHttpRequestException(null, null));
        System.out.println("I/O error without message -> "
                + NetworkErrorClassifier.checkHttpRequestException(new IOException(), null));
        System.out.println("network tag: " + NetworkTagBuilder.buildNetworkTag(HostAdapterUtils.INSTANCE.isRunningCloud()));

        // The printed class name shows which implementation is registered, and RealChannelTest
        // expects SecureService after init.
        Object secure = ServiceManager.getService(ISecureService.class);
        System.out.println("ISecureService -> " + secure.getClass().getName());

        // dataSync comes last because it uses the SyncServer that init connected to. The server is
        // closed only after dataSync returns.
        webSocketChannel(activity);
        imageLoader(activity);
        dataSync(activity, host, syncServer);
        syncServer.close();
    }

    /** How long a wait lasts at most, in real time, so that a busy machine gets there too. */
    private static final long WAIT_NANOS = TimeUnit.SECONDS.toNanos(30);

    /** Runs the main looper and the clock until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop stops as soon as the condition holds or WAIT_NANOS has passed. A timeout does
        // not throw, so the caller goes on and prints whatever state exists.
        for (long end = System.nanoTime() + WAIT_NANOS; System.nanoTime() < end && !condition.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper();
            // Each round moves Robolectric's clock 100 ms, so tasks posted with a delay become
            // due. The short real sleep lets background threads make progress.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * The data sync that init started: the access key, two logins, pushed data (its business kept in
     * the store), data synced up and taken by the server, logout, a token
     * expiry; then a new start with an empty install id.
     */
    private static void dataSync(Activity activity, TestHost host, SyncServer server) throws Exception {
        ISyncService sync = ServiceManager.getService(ISyncService.class);
        // The first frontier connection is the one opened by the sync that init started, after it
        // fetched the access key.
        await(() -> server.frontier.connections.size() == 1);
        System.out.println("access key requested with " + server.accessKeyQueries + ", channel opened at "
                + server.frontier.connections.get(0));
        // Each login makes the channel reconnect, which adds one frontier connection. Waiting for
        // the count after each login keeps the second login from overlapping the first reconnect.
        sync.login("token-a", "did-a", "uid-a");
        await(() -> server.frontier.connections.size() == 2);
        sync.login("token-b", "did-b", "uid-b");
        await(() -> server.frontier.connections.size() == 3);
        System.out.println("after two logins the channel reconnected with " + server.frontier.connections.subList(1, 3));
        // The list is thread-safe because the listener may add to it from another thread while
        // await reads it on the test thread.
        List<JSONObject> received = new CopyOnWriteArrayList<>();
        sync.registerSyncDataListener(1, received::add);
        // The pushed JSON carries msg_type 1, which matches the listener registered for message
        // type 1 just above.
        server.push(9, 1, "{\"msg_type\":1,\"coins\":30}");
        await(() -> !received.isEmpty());
        System.out.println("sync data listener for message type 1 got " + received);
        // The engine under it: the pushed business kept in the store, and data synced up.
        SyncDatabase database = ServiceLocator.get(SyncDatabase.class);
        System.out.println("businesses kept in the store: " + database.businessDao().getAll());
        SyncHandle handle = ServiceLocator.get(SyncManager.class).createHandle(new SessionRequest(1, null));
        // isSuccess reports only how the call returned. Whether the server took the data is
        // checked through the store below.
        System.out.println("sync up: success " + handle.sync(activity, "{\"msg_type\":1,\"coins\":5}".getBytes()).isSuccess());
        await(() -> !database.uploadSyncLogStore().querySynced(1, 10).isEmpty());
        // The await above guarantees at least one synced log, unless it timed out, so the first
        // entry is read.
        UploadSyncLog log = database.uploadSyncLogStore().querySynced(1, 10).get(0);
        System.out.println("upload log " + log.id + " of business " + log.businessId + " (" + new String(log.data)
                + ") taken by the server at cursor " + log.cursor);
        // Logout reconnects the channel as well, which gives the fourth connection.
        sync.logout();
        await(() -> server.frontier.connections.size() == 4);
        System.out.println("after logout: " + server.frontier.connections.get(3));
        AtomicInteger expired = new AtomicInteger();
        // The listener is set before the server drops the connections, so that the expiry caused
        // by the drop reaches it.
        sync.setTokenExpiredListener(expired::incrementAndGet);
        // Every frontier connection is closed with code 4000 and a JSON reason holding an error
        // code. The wait that follows relies on this close reaching the token-expired listener.
        server.frontier.dropAll(4000, "{\"error_code\":513}");
        await(() -> expired.get() > 0);
        System.out.println("token expired listener heard " + expired.get() + " expiry");

        // A new host process whose install id is empty: init stops, nothing is requested.
        for (Class<?> type : new Class<?>[]{SyncDataManager.class, AccessKeyHolder.class}) {
            Field field = type.getDeclaredField(type == SyncDataManager.class ? "instance" : "liveData");
            field.setAccessible(true);
            // The target is null because both fields are static.
            field.set(null, null);
        }
        host.iid = "";
        // The request count is recorded before the new init, so any new access key request shows
        // up as growth.
        int requests = server.accessKeyQueries.size();
        SyncDataManager.getInstance().init(activity);
        sync.registerSyncDataListener(1, received::add);
        // If no new request comes, this wait runs for the full WAIT_NANOS before the unchanged
        // count is printed.
        await(() -> server.accessKeyQueries.size() > requests);
        System.out.println("init with an empty install id: access key requests still " + server.accessKeyQueries.size());
        // The install id is restored so that the host is left as it was before this step.
        host.iid = "iid-7";
    }

    /**
     * Two images that the example writes, a PNG file and the same served over HTTP on this
     * machine, loaded into views; a synchronous load with a resize option; the image cache.
     */
    private static void imageLoader(Activity activity) throws Exception {
        IImageLoaderService images = ServiceManager.getService(IImageLoaderService.class);
        // By the arguments passed, this writes a 64x32 PNG named example.png into the activity's
        // cache directory.
        File png = ImageLoaderServiceTest.image(activity.getCacheDir(), "example.png", 64, 32, "png");
        // The server is bound to loopback on a port the system picks. A backlog of 0 makes the JDK
        // use its default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/example.png", exchange -> {
            // The file is read on every request and the exact length is sent. Closing the body
            // stream then ends the exchange.
            byte[] body = Files.readAllBytes(png.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/example.png";
        ImageView fromFile = new ImageView(activity);
        ImageView fromUrl = new ImageView(activity);
        images.loadBitmap(activity, png.getAbsolutePath(), fromFile, null);
        images.loadBitmap(activity, url, fromUrl, null);
        // Unlike await, this loop only drains the main looper and does not advance the clock. It
        // ends once both views have a drawable, or at the deadline.
        for (long end = System.nanoTime() + WAIT_NANOS;
             System.nanoTime() < end && (fromFile.getDrawable() == null || fromUrl.getDrawable() == null); ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Both loads have finished by this point, so the server is stopped at once with no grace
        // period.
        server.stop(0);
        System.out.println("image from the file shown at " + fromFile.getDrawable().getIntrinsicWidth() + "x"
                + fromFile.getDrawable().getIntrinsicHeight() + ", from " + url + " at "
                + fromUrl.getDrawable().getIntrinsicWidth() + "x" + fromUrl.getDrawable().getIntrinsicHeight());
        // The 16x16 center-crop option is passed to the synchronous load, and the printed size
        // shows what the loader returns under it.
        ImageOption resize = new ImageOption();
        resize.width = 16;
        resize.height = 16;
        resize.scaleType = ImageView.ScaleType.CENTER_CROP;
        Bitmap bitmap = images.loadBitmapSync(activity, png.getAbsolutePath(), resize);
        System.out.println("loaded synchronously with a 16x16 center-crop option: " + bitmap.getWidth() + "x"
                + bitmap.getHeight());
        // The callback writes the entry's content into the file it is given. It returns true on
        // success and false if the write throws.
        images.putCache("greeting", file -> {
            try {
                Files.write(file.toPath(), "hello cache".getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        File cached = images.getCache("greeting");
        System.out.println("cache 'greeting' -> " + cached.getName() + ": "
                + new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
        // Prints whatever getCache returns for a key that was never put.
        System.out.println("cache 'missing' -> " + images.getCache("missing"));
    }

    /** A channel to the push server stand-in on this machine: events, echoes, a push, disconnect. */
    private static void webSocketChannel(Activity activity) throws Exception {
        // The channel instance is looked up by the name "game". The same instance is used before,
        // during and after the connection.
        IWsChannelInstance instance = ServiceManager.getService(IWsChannelService.class).getWsChannelInstance("game");
        // This send happens before any connection exists. Its callback prints only if it is ever
        // called.
        instance.sendMsg(message(0, "too early"), (msg, ok, extra) -> System.out.println("never called"), null);
        System.out.println("before connect: connected=" + instance.isConnected() + " channel id=" + instance.getChannelId());
        // Listener callbacks put lines on the queue from any thread. Each poll waits up to 30
        // seconds and returns null on timeout, so a missing event prints as null.
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // try-with-resources closes the push server when the walk ends, after the disconnect.
        try (PushServer server = new PushServer()) {
            // The push server's URL is the only entry in the URL list, and the map holds the
            // single entry token=t1.
            WsInitInfo info = new WsInitInfo(9, 1, "key-1", 4711, 310, "did-7", "iid-7",
                    Collections.singletonList(server.url()), Collections.singletonMap("token", "t1"));
            instance.connect(activity, info, new WsMessageListener() {
                @Override
                public void onReceiveConnectEvent(WsConnectEvent event, JSONObject connectJson, JSONObject extraJson) {
                    seen.add("event " + event + " " + connectJson);
                }

                @Override
                public void onReceiveMessage(WsMessageInfo message, JSONObject extraJson) {
                    seen.add("frame seq " + message.getSeqId() + " service " + message.getService() + ": "
                            + new String(message.getPayLoad(), StandardCharsets.UTF_8));
                }
            }, null);
            // The first line expected on the queue is the connect event.
            System.out.println(seen.poll(30, TimeUnit.SECONDS));
            System.out.println("server saw " + server.connections);
            for (int seq = 1; seq <= 2; seq++) {
                // Each send is followed by a poll for the server's echo of that message.
                instance.sendMsg(message(seq, "message " + seq), (msg, ok, extra) -> System.out.println("sent: " + ok), null);
                System.out.println(seen.poll(30, TimeUnit.SECONDS));
            }
            // The server sends a frame with seq 3 and service 7, which the listener prints as a
            // received message.
            server.push(WsChannelMsg.Builder.create(0).setSeqId(3).setService(7)
                    .setPayload("pushed by the server".getBytes(StandardCharsets.UTF_8)).build().toFrame());
            System.out.println(seen.poll(30, TimeUnit.SECONDS));
            instance.disconnect();
            // After disconnect, the next queued line is the connect event that reports the
            // disconnection.
            System.out.println(seen.poll(30, TimeUnit.SECONDS));
            System.out.println("after disconnect: connected=" + instance.isConnected());
        }
    }

    private static WsMessageInfo message(int seq, String text) {
        // Builds a message with the given sequence id and the text as its UTF-8 payload. The other
        // arguments are the same for every message.
        return new WsMessageInfo.Builder(9).seqId(seq).serviceAndMethod(20032, 2)
                .payloadInfo("pb", "text", text.getBytes(StandardCharsets.UTF_8)).build();
    }

    private static void classify(String url) {
        try {
            // Only a failing request prints anything. A successful get leaves this method silent.
            CronetProxyClient.get(url);
        } catch (IOException e) {
            // The one-slot array lets the classifier hand back an IP address alongside the code it
            // returns.
            String[] ips = new String[1];
            int code = NetworkErrorClassifier.checkHttpRequestException(e, ips);
            System.out.println(url + " failed: " + e + " -> code " + code + " ip " + ips[0]);
        }
    }
}
