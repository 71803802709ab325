/*
 * Tests RealChannel against a TestHost that is installed in a fresh Robolectric activity before
 * each test. The tests cover interceptor order by priority and the stop at the first failure, the
 * device header and the -1 error code from init, the channel version and common URL parameters,
 * and the handover of network init to the host's delegate. calls and running are static so that
 * interceptors from earlier tests can see whether a test is running.
 */
package com.bytedance.ttgame.tob.common.plugin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext;
import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate;
import com.bytedance.ttgame.tob.common.plugin.api.secure.ISecureService;
import com.bytedance.ttgame.tob.common.plugin.base.impl.secure.SecureService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jaldalix.common.plugin.TestHost;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RealChannelTest {
    /** The interceptor list lives as long as the process: interceptors of a finished test pass. */
    private static final List<String> calls = new ArrayList<>();
    /**
     * running is true only between setUp and tearDown of the current test.
     */
    private static boolean running;

    private final RealChannel channel = new RealChannel();
    private Activity activity;
    private TestHost host;

    @Before
    public void setUp() {
        calls.clear();
        running = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new TestHost(activity).install();
    }

    @After
    public void tearDown() {
        running = false;
    }

    private static InitInterceptor interceptor(String name, boolean pass) {
        return (activity, callback) -> {
            if (running) {
                calls.add(name);
            }
            // While a test runs, the interceptor records its name and reports its own result, with
            // the message "name failed" on failure. Interceptors left over from finished tests
            // pass silently with no message and leave calls untouched.
            callback.invoke(!running || pass, running && !pass ? name + " failed" : null);
        };
    }

    @Test
    public void preInitRunsInterceptorsByPriorityAndStopsAtFirstFailure() {
        // An interceptor registered without a priority ranks between priorities 90 and 10, as the
        // first assertion shows.
        channel.registerInitInterceptor(interceptor("default", true));
        channel.registerInitInterceptorWithPriority(interceptor("high", true), 90);
        channel.registerInitInterceptorWithPriority(interceptor("low", true), 10);
        List<Object> result = new ArrayList<>();
        channel.preInit(activity, (ok, msg) -> {
            result.add(ok);
            result.add(msg);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("high", "default", "low"), calls);
        assertEquals(java.util.Arrays.asList(true, null), result);

        calls.clear();
        result.clear();
        // Priority 70 places "failing" after "high" and before "default". Its failure stops the
        // chain, so calls holds only high and failing, and the callback gets false with the
        // message.
        channel.registerInitInterceptorWithPriority(interceptor("failing", false), 70);
        channel.preInit(activity, (ok, msg) -> {
            result.add(ok);
            result.add(msg);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("high", "failing"), calls);
        assertEquals(java.util.Arrays.asList(false, "failing failed"), result);
    }

    @Test
    public void initSetsDeviceHeaderAndReportsSuccess() {
        // A one-element array lets the lambda record the call, because a lambda cannot assign a
        // local variable.
        boolean[] done = new boolean[1];
        channel.init(activity, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, (code, msg) -> Unit.INSTANCE);
        assertTrue(done[0]);
        // The header carries the host's device id, did-7, and init has also registered the secure
        // service.
        assertEquals(Collections.singletonMap("device_id", "did-7"), host.header);
        assertTrue(ServiceManager.getService(ISecureService.class) instanceof SecureService);
    }

    @Test
    public void initReportsFailureAsMinusOne() {
        // With refuseHeader set, the host turns down the header. init then reports code -1 and the
        // host's message instead of calling success.
        host.refuseHeader = true;
        List<Object> error = new ArrayList<>();
        channel.init(activity, () -> Unit.INSTANCE, (code, msg) -> {
            error.add(code);
            error.add(msg);
            return Unit.INSTANCE;
        });
        assertEquals(List.of(-1, "header refused"), error);
    }

    @Test
    public void versionAndCommonParams() {
        assertEquals(android.util.Pair.create("2.3.1.0", 23100), channel.getChannelVersion());
        IPluginContext.NetUtils netUtils = channel.getNetUtils();
        netUtils.addCommonParamsHandler(isApi -> Collections.singletonMap("aid", isApi ? "api" : "web"));
        // aid is appended after the existing query with &, using the API value because isApi is
        // true.
        assertEquals("https://a.example/p?x=1&aid=api",
                netUtils.addCommonParams("https://a.example/p?x=1", true, null));
        // A URL that already has aid keeps its own value and gets no second aid.
        assertEquals("https://a.example/p?aid=1",
                netUtils.addCommonParams("https://a.example/p?aid=1", true, null));
        // getCustomParams returns the non-API form, aid=web.
        assertEquals("aid=web", netUtils.getCustomParams());
    }

    @Test
    public void hostNetworkInitSkipsOwnInit() {
        boolean[] hostCalls = new boolean[2];
        host.ttNetDelegate = new TTNetDelegate() {
            @Override
            public void callOutterHostPrepareNetwork() {
                hostCalls[0] = true;
            }

            @Override
            public boolean callOutterHostInitNetwork() {
                hostCalls[1] = true;
                return true;
            }
        };
        // The action config is cleared first, so that a null after preInit shows the plug-in's own
        // network init did not set one.
        com.bytedance.ttnet.config.AppConfig.getInstance(activity).setActionConfig(null);
        channel.onPrepareSuccess(activity);
        channel.preInit(activity, (ok, msg) -> Unit.INSTANCE);
        // Both delegate methods must have run, which shows that preInit handed network setup to
        // the host.
        assertTrue(hostCalls[0] && hostCalls[1]);
        assertNull(com.bytedance.ttnet.config.AppConfig.getInstance(activity).getActionConfig());
    }
}
