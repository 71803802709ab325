/*
 * Tests the network setup that RealChannel performs and the helpers around it. It covers the
 * Cronet switches set on prepare and pre-init, request tagging checked against a loopback
 * HttpServer and the values the adapter reports from the host. It also covers how Cronet errors
 * map to Java exceptions and how exceptions become NetworkErrorClassifier codes. failure() turns a
 * request that must fail into its IOException, so classification runs on real errors as well as
 * hand-built ones whose messages carry an IP the classifier copies into ips[0].
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.common.utility.Logger;
import com.bytedance.ttgame.tob.common.host.framework.network.ttnet.CronetProxyClient;
import com.bytedance.ttgame.tob.common.plugin.main.RealChannel;
import com.bytedance.ttnet.config.AppConfig;
import com.sun.net.httpserver.HttpServer;
import com.ttnet.org.chromium.net.CronetException;

import org.apache.http.conn.ConnectTimeoutException;
import org.chromium.CronetAppProviderManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private Activity activity;
    private TestHost host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new TestHost(activity).install();
    }

    /**
     * ips may be null or a one-slot array; when the message names an address, the classifier
     * writes it into slot 0.
     */
    private static int classify(Throwable throwable, String[] ips) {
        return NetworkErrorClassifier.checkHttpRequestException(throwable, ips);
    }

    @Test
    public void startSetsUpNetworkLibraryAndTagsRequests() throws Exception {
        // Flag 1 makes this process the Cronet process, as the last test confirms.
        CronetAppProviderManager.inst().setProcessFlag(1);
        // Debug logging makes the adapter write its "Get monitor json" log. It is switched off
        // again in the finally block so later tests do not inherit it.
        Logger.setDebug(true);
        RealChannel channel = new RealChannel();
        channel.onPrepareSuccess(activity);
        assertTrue(CronetDependAdapterImpl.isCronetEnable());
        assertTrue(AppConfig.getInstance(activity).isForceUseCronet());

        // Cleared first, so the non-null check proves that preInit sets the action config.
        AppConfig.getInstance(activity).setActionConfig(null);
        channel.preInit(activity, (ok, msg) -> Unit.INSTANCE);
        assertNotNull(AppConfig.getInstance(activity).getActionConfig());

        AtomicReference<String> tag = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Keeps the tag header of the latest request for the assertion below.
            tag.set(exchange.getRequestHeaders().getFirst("x-tt-request-tag"));
            byte[] body = "pong".getBytes(StandardCharsets.UTF_8);
            // Only /ping gets 200; every other path gets 404 with the same body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ping") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("pong", CronetProxyClient.get(base + "/ping"));
            // "t=0" because the host is not running in the cloud; the adapter test below sets
            // runningCloud and gets "t=1".
            assertEquals("t=0", tag.get());
            assertTrue(ShadowLog.getLogsForTag("CronetDependAdapter").stream()
                    .anyMatch(log -> log.msg.startsWith("Get monitor json")));
            // A 404 response is classified as the status code itself.
            assertEquals(404, classify(failure(base + "/missing"), null));
        } finally {
            server.stop(0);
            Logger.setDebug(false);
        }
    }

    @Test
    public void adapterReportsHostValues() {
        CronetDependAdapterImpl adapter = CronetDependAdapterImpl.INSTANCE;
        // Each value is the one TestHost provides.
        assertEquals("4711", adapter.getAppId());
        assertEquals("did-7", adapter.getDeviceId());
        assertEquals("iid-7", adapter.getIId());
        assertEquals("3.1.0", adapter.getSdkVersion());
        assertEquals(adapter.getVersionCode(), adapter.getUpdateVersionCode());
        assertEquals("{\"bypass_boe_host_list\":[\"10.0.0.8\",\"frontier-boe.example\",\"bsync-goapi-boe.example\"]}",
                adapter.getBypassBOEJSON());
        host.runningCloud = true;
        assertEquals("t=1", NetworkTagBuilder.buildNetworkTag(HostAdapterUtils.INSTANCE.isRunningCloud()).second);
    }

    @Test
    public void realFailuresAreClassified() throws IOException {
        int closedPort;
        // Binding to port 0 and closing at once yields a port with nothing listening, so
        // connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        IOException refused = failure("http://127.0.0.1:" + closedPort + "/");
        assertEquals(NetworkErrorClassifier.ERROR_CONNECT, classify(refused, new String[1]));
        // The .invalid top-level name never resolves, so this fails with an unknown-host error.
        IOException unknown = failure("http://no-such-host.invalid/");
        assertEquals(NetworkErrorClassifier.ERROR_UNKNOWN_HOST, classify(unknown, null));
    }

    /**
     * Returns the request's IOException and throws AssertionError if the request succeeds.
     */
    private static IOException failure(String url) {
        try {
            CronetProxyClient.get(url);
        } catch (IOException e) {
            return e;
        }
        throw new AssertionError("request to " + url + " did not fail");
    }

    @Test
    public void classifierReadsTypesAndMessages() {
        String[] ips = new String[1];
        // A null throwable and a non-network exception both give ERROR_UNKNOWN.
        assertEquals(NetworkErrorClassifier.ERROR_UNKNOWN, classify(null, ips));
        assertEquals(NetworkErrorClassifier.ERROR_UNKNOWN, classify(new IllegalStateException("x"), ips));

        // The IP between the slash and the port in the message is copied into ips[0]. The message
        // "connect timed out" has no address, so the slot stays null.
        assertEquals(NetworkErrorClassifier.ERROR_CONNECT_TIMEOUT,
                classify(new ConnectTimeoutException("Connect to api.example/10.1.2.3:443 timed out"), ips));
        assertEquals("10.1.2.3", ips[0]);
        ips[0] = null;
        assertEquals(NetworkErrorClassifier.ERROR_CONNECT_TIMEOUT,
                classify(new SocketTimeoutException("connect timed out"), ips));
        assertNull(ips[0]);
        // Any other timeout message, or none at all, is a socket timeout rather than a connect
        // timeout.
        assertEquals(NetworkErrorClassifier.ERROR_SOCKET_TIMEOUT, classify(new SocketTimeoutException("read timed out"), ips));
        assertEquals(NetworkErrorClassifier.ERROR_SOCKET_TIMEOUT, classify(new SocketTimeoutException(), ips));

        ConnectException refused = new ConnectException("outer");
        // The errno and address are read from the cause. ECONNREFUSED gives its own code, and the
        // IPv6 address is stored without its brackets.
        refused.initCause(new ConnectException(
                "failed to connect to api.example/[fe80::1] (port 443) after 30ms: connect failed: ECONNREFUSED (Connection refused)"));
        assertEquals(NetworkErrorClassifier.ERROR_ECONNREFUSED, classify(refused, ips));
        assertEquals("fe80::1", ips[0]);
        ConnectException timedOut = new ConnectException("outer");
        timedOut.initCause(new ConnectException(
                "failed to connect to /10.0.0.1 (port 80): connect failed: ETIMEDOUT (Connection timed out)"));
        // ETIMEDOUT in the cause gives only the general connect error, and the address is still
        // extracted.
        assertEquals(NetworkErrorClassifier.ERROR_CONNECT, classify(timedOut, ips));
        assertEquals("10.0.0.1", ips[0]);

        assertEquals(NetworkErrorClassifier.ERROR_CONNECTION_RESET, classify(new SocketException("reset by peer"), ips));
        assertEquals(NetworkErrorClassifier.ERROR_SOCKET, classify(new SocketException(), ips));
    }

    @Test
    public void classifierSplitsIoErrorsByErrno() {
        // The message names both EIO and ENOENT, and the result is ERROR_EIO.
        // FileNotFoundException gives ENOENT by its type alone.
        assertEquals(NetworkErrorClassifier.ERROR_EIO,
                classify(new IOException("write failed: EIO (I/O error) ENOENT "), null));
        assertEquals(NetworkErrorClassifier.ERROR_ENOENT, classify(new FileNotFoundException("x"), null));
        assertEquals(NetworkErrorClassifier.ERROR_ENOSPC, classify(new IOException("write: No space left on device"), null));
        assertEquals(NetworkErrorClassifier.ERROR_EROFS, classify(new IOException("open failed: EROFS (Read-only)"), null));
        assertEquals(NetworkErrorClassifier.ERROR_IO, classify(new IOException(), null));
        // A message that merely starts with "ENOSPC" stays a plain IO error, unlike the "No space
        // left on device" text above.
        assertEquals(NetworkErrorClassifier.ERROR_IO, classify(new IOException("ENOSPC at start"), null));
    }

    @Test
    public void cronetErrorsMapToJavaExceptions() {
        // These request error codes pass through unchanged.
        assertEquals(11, CronetUtils.mapUrlRequestErrorToApiErrorCode(11));
        assertEquals(42, CronetUtils.mapUrlRequestErrorToApiErrorCode(42));

        // The exception message is the fixed prefix followed by the given error string.
        CronetException unknownHost = CronetUtils.createNetworkException(1, -105, "ERR_NAME_NOT_RESOLVED");
        assertEquals("Exception in CronetUrlRequest: ERR_NAME_NOT_RESOLVED", unknownHost.getMessage());
        assertTrue(CronetUtils.tryConvertCronetException(unknownHost) instanceof UnknownHostException);
        // Error code 1 becomes UnknownHostException, 4 becomes SocketTimeoutException and 6
        // becomes ConnectTimeoutException.
        assertTrue(CronetUtils.tryConvertCronetException(CronetUtils.createNetworkException(4, 0, "t"))
                instanceof SocketTimeoutException);
        assertTrue(CronetUtils.tryConvertCronetException(CronetUtils.createNetworkException(6, 0, "t"))
                instanceof ConnectTimeoutException);
        // Code 8 becomes an IOException whose message starts with "reset by peer", which the
        // classifier reads as a connection reset. Code 11 is returned as the same object.
        IOException reset = CronetUtils.tryConvertCronetException(CronetUtils.createNetworkException(8, 0, "r"));
        assertEquals("reset by peer Exception in CronetUrlRequest: r", reset.getMessage());
        assertEquals(NetworkErrorClassifier.ERROR_CONNECTION_RESET, classify(reset, null));
        CronetException other = CronetUtils.createNetworkException(11, 0, "o");
        assertSame(other, CronetUtils.tryConvertCronetException(other));
    }

    @Test
    public void processFlagDecidesWhereNetworkRuns() {
        // Flag 2 never marks the Cronet process, flag 0 follows whether this is the main process,
        // and flag 1 always does.
        CronetAppProviderManager.inst().setProcessFlag(2);
        assertFalse(CronetUtils.isCronetProcess(activity));
        CronetAppProviderManager.inst().setProcessFlag(0);
        assertEquals(CronetUtils.isMainProcess(activity), CronetUtils.isCronetProcess(activity));
        CronetAppProviderManager.inst().setProcessFlag(1);
        assertTrue(CronetUtils.isCronetProcess(activity));
    }
}
