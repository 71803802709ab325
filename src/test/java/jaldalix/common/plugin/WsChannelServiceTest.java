/*
 * Exercises the WebSocket channel service that the host gets from ServiceManager, running under
 * Robolectric against a PushServer. setUp gives each test a set-up activity, the test host and a
 * fresh server. The shared listener puts connect events, their connect JSON and messages into
 * blocking queues, which next() drains with a 30-second limit, so a missing callback fails the
 * test instead of hanging it. Tests that wait for a delayed reconnect use advancingUntilEvent to
 * push Robolectric's clock on.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ttgame.tob.common.plugin.api.ws.IWsChannelService;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsConnectEvent;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsConnectionState;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsInitInfo;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsMessageInfo;
import com.bytedance.ttgame.tob.common.plugin.api.ws.instance.IWsChannelInstance;
import com.bytedance.ttgame.tob.common.plugin.api.ws.listener.WsMessageListener;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.PushServer;

/** The WebSocket channel service as the host gets it, against the push server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WsChannelServiceTest {
    private Activity activity;
    private PushServer server;
    /**
     * Callbacks fill these queues and the test thread drains them. Because one callback adds to
     * both events and eventJson, the nth event always pairs with the nth connect JSON.
     */
    private final BlockingQueue<WsConnectEvent> events = new LinkedBlockingQueue<>();
    private final BlockingQueue<JSONObject> eventJson = new LinkedBlockingQueue<>();
    private final BlockingQueue<WsMessageInfo> messages = new LinkedBlockingQueue<>();
    private final WsMessageListener listener = new WsMessageListener() {
        @Override
        public void onReceiveConnectEvent(WsConnectEvent event, JSONObject connectJson, JSONObject extraJson) {
            events.add(event);
            eventJson.add(connectJson);
        }

        @Override
        public void onReceiveMessage(WsMessageInfo message, JSONObject extraJson) {
            messages.add(message);
        }
    };

    @Before
    public void setUp() throws InterruptedException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TestHost(activity).install();
        // A new server per test means server.connections counts only this test's handshakes.
        server = new PushServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Only the token varies between calls, so a test can tell which parameters a handshake used.
     * The 9 comes back as the channel id, 4711 and 310 as aid and version_code in the handshake
     * query, and did-7 as device_id.
     */
    private static WsInitInfo info(String url, String token) {
        return new WsInitInfo(9, 1, "key-1", 4711, 310, "did-7", "iid-7", Collections.singletonList(url),
                Collections.singletonMap("token", token));
    }

    private IWsChannelInstance connected(String key) throws InterruptedException {
        IWsChannelInstance instance = ServiceManager.getService(IWsChannelService.class).getWsChannelInstance(key);
        instance.connect(activity, info(server.url(), "t1"), listener, null);
        // Only the CONNECTED event is consumed here. Its connect JSON stays in eventJson for the
        // caller to read.
        assertEquals(WsConnectionState.CONNECTED, next(events).state);
        return instance;
    }

    private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T item = queue.poll(30, TimeUnit.SECONDS);
        // poll returns null on timeout, and that becomes a test failure.
        if (item == null) {
            throw new AssertionError("nothing came");
        }
        return item;
    }

    /** Moves the clock on for delayed reconnects until an event comes. */
    private WsConnectEvent advancingUntilEvent() throws InterruptedException {
        WsConnectEvent event = null;
        // The loop is bounded by 30 seconds of real time. If no event comes, it returns null, and
        // the caller's .state access then throws.
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30); System.nanoTime() < end && event == null; ) {
            // Each step moves the shadow clock by one base delay and then gives the connection
            // threads 250 ms of real time. A retry delay that is a longer multiple of the base is
            // passed after a few steps.
            ShadowSystemClock.advanceBy(Duration.ofMillis(WsConnection.BASE_DELAY_MS));
            event = events.poll(250, TimeUnit.MILLISECONDS);
        }
        return event;
    }

    private static WsMessageInfo message(int seq, String text) {
        // The echo assertions check each field set here: seq, service 20032, method 2, the payload
        // and the k=v header.
        return new WsMessageInfo.Builder(9).seqId(seq).logId(5).serviceAndMethod(20032, 2)
                .payloadInfo("pb", "pb", text.getBytes(StandardCharsets.UTF_8)).msgHeader("k", "v").build();
    }

    @Test
    public void connectSendReceivePushAndDisconnect() throws Exception {
        BlockingQueue<Object> traffic = new LinkedBlockingQueue<>();
        // Channels of other tests report too: only this server's frames count.
        TrafficMonitor.getInstance().addObserver((o, report) -> {
            if (server.url().equals(((Map<?, ?>) report).get(TrafficMonitor.URL_KEY))) {
                traffic.add(report);
            }
        });
        IWsChannelInstance instance = connected("game");
        // Asking again for the same key returns the very same instance.
        assertSame(instance, ServiceManager.getService(IWsChannelService.class).getWsChannelInstance("game"));
        JSONObject json = next(eventJson);
        assertEquals(ConnectionConstants.STATE_CONNECTED, json.getInt(ConnectionConstants.KEY_CONNECTION_STATE));
        assertTrue(json.getString(ConnectionConstants.KEY_CONNECTION_URL).contains("device_id=did-7"));
        // server.connections holds one entry per handshake, including its query string.
        assertTrue(server.connections.get(0).contains("aid=4711&version_code=310"));
        assertTrue(server.connections.get(0).contains("token=t1"));
        assertTrue(instance.isConnected());
        assertEquals(9, instance.getChannelId());

        // The one-element array lets the lambda report a result. Checking it right after sendMsg
        // works because WsChannel.sendMsg calls its listener before returning.
        boolean[] sent = new boolean[1];
        instance.sendMsg(message(1, "hello"), (msg, ok, extra) -> sent[0] = ok, null);
        assertTrue(sent[0]);
        // The server sends the frame back, so every field of message(1, "hello") must survive the
        // round trip.
        WsMessageInfo echo = next(messages);
        assertEquals(1, echo.getSeqId());
        assertEquals(20032, echo.getService());
        assertEquals(2, echo.getMethod());
        assertEquals("hello", new String(echo.getPayLoad(), StandardCharsets.UTF_8));
        assertEquals(Collections.singletonMap("k", "v"), echo.getMsgHeaders());
        // The echo's received report may come first: it is reported on the reading thread.
        Map<?, ?> report = (Map<?, ?>) next(traffic);
        // A report with zero sent bytes is the echo's received report, so the send report must be
        // the next one.
        if ((Long) report.get(TrafficMonitor.SENT_BYTES_KEY) == 0) {
            report = (Map<?, ?>) next(traffic);
        }
        assertTrue((Long) report.get(TrafficMonitor.SENT_BYTES_KEY) > 0);

        // No payload type is set, so the frame carries none. The host still gets "" rather than
        // null.
        server.push(WsChannelMsg.Builder.create(0).setService(7).setMethod(1).setPayload("news".getBytes()).build().toFrame());
        WsMessageInfo pushed = next(messages);
        assertEquals(7, pushed.getService());
        assertEquals("", pushed.getPayloadType());

        instance.disconnect();
        assertEquals(WsConnectionState.CONNECT_CLOSED, next(events).state);
        assertFalse(instance.isConnected());
        // Five seconds after a client disconnect, no event has come and the server still counts
        // one handshake. A disconnect asked for by the client schedules no reconnect.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
        assertEquals(1, server.connections.size());
    }

    @Test
    public void paramsChangeReconnectsWithTheNewParams() throws Exception {
        IWsChannelInstance instance = connected("game");
        instance.onParamsChanged(info(server.url(), "t2"), null);
        // A parameter change closes the open connection first and then connects again, so the
        // events arrive in that order.
        assertEquals(WsConnectionState.CONNECT_CLOSED, next(events).state);
        assertEquals(WsConnectionState.CONNECTED, next(events).state);
        assertTrue(server.connections.get(1).contains("token=t2"));
        instance.disconnect();
    }

    @Test
    public void beforeConnectNothingIsSentAndDefaultsAreGiven() {
        IWsChannelInstance instance = ServiceManager.getService(IWsChannelService.class).getWsChannelInstance("idle");
        boolean[] called = new boolean[1];
        instance.sendMsg(message(1, "early"), (msg, ok, extra) -> called[0] = true, null);
        // None of these calls opens a connection or calls back. The empty server.connections list
        // proves that no handshake happened.
        instance.onParamsChanged(info(server.url(), "t1"), null);
        instance.disconnect();
        assertFalse(called[0]);
        assertFalse(instance.isConnected());
        assertEquals(0, instance.getChannelId());
        assertTrue(server.connections.isEmpty());
    }

    @Test
    public void aServerCloseReconnectsAndAConnectWhileOpenIsCancelled() throws Exception {
        IWsChannelInstance instance = connected("game");
        server.dropAll();
        // The server's close arrives as CONNECT_CLOSED. The reconnect only happens once the clock
        // passes its delay.
        assertEquals(WsConnectionState.CONNECT_CLOSED, next(events).state);
        assertEquals(WsConnectionState.CONNECTED, advancingUntilEvent().state);
        assertEquals(2, server.connections.size());
        instance.disconnect();
        // This consumes the closed event from the disconnect, so the queue is empty before the raw
        // WsConnection part starts.
        next(events);

        List<String> urls = Collections.singletonList(server.url());
        // This callback posts only CONNECTED into the shared events queue. A second connection on
        // this channel would therefore show up as a second event.
        WsConnection.Callback opened = new WsConnection.Callback() {
            @Override public void onConnected(okhttp3.Response response) { events.add(new WsConnectEvent(WsConnectionState.CONNECTED, null, 0)); }
            @Override public void onDisconnected() { }
            @Override public void retry() { }
        };
        // The listener is null, so no frames or close reports are handled for this channel.
        WsConnection channel = new WsConnection(opened, null);
        channel.connect(Collections.emptyMap(), urls);
        next(events);
        channel.connect(Collections.emptyMap(), urls);
        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
        // Three handshakes are expected: the instance's first connect, its reconnect, and one for
        // the raw channel. A connect call while the channel is open adds none.
        assertEquals(3, server.connections.size());
        channel.disconnect();
    }

    @Test
    public void anUnreachableServerFailsAfterTheRetries() throws Exception {
        int port;
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so every attempt is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        IWsChannelInstance instance = ServiceManager.getService(IWsChannelService.class).getWsChannelInstance("down");
        instance.connect(activity, info("ws://127.0.0.1:" + port + "/ws", "t1"), listener, null);
        // Each failed attempt waits for a delay, and the clock advance lets the retries run out.
        // The channel then reports CONNECT_FAILED with STATE_ERROR in its JSON.
        assertEquals(WsConnectionState.CONNECT_FAILED, advancingUntilEvent().state);
        assertEquals(ConnectionConstants.STATE_ERROR, next(eventJson).getInt(ConnectionConstants.KEY_CONNECTION_STATE));
        assertFalse(instance.isConnected());
    }

    @Test
    public void convertersGiveTheHostEmptyValuesForMissingOnes() {
        WsMessageInfo info = WsChannelInstance.ResponseConverter.INSTANCE.toMessageInfo(
                WsChannelMsg.Builder.create(3).setService(1).build());
        // The message has no payload, yet the host gets an empty encoding and an empty byte array
        // rather than nulls.
        assertEquals("", info.getPayloadEncoding());
        assertArrayEquals(new byte[0], info.getPayLoad());
        assertNull(WsChannelInstance.ResponseConverter.INSTANCE.toConnectEvent(null));
        WsChannelMsg msg = WsChannelInstance.RequestConverter.INSTANCE.toChannelMsg(message(4, "x"));
        // The request converter carries the header pair over as key then value.
        assertEquals(Arrays.asList("k", "v"), Arrays.asList(msg.getMsgHeaders().get(0).getKey(), msg.getMsgHeaders().get(0).getValue()));
    }
}
