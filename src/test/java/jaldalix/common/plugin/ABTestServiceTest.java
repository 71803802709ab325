/*
 * Checks the AB-test settings service end to end under Robolectric. Each test builds a resumed
 * activity and installs the test host. It seeds the settings server with one setting and counts
 * listener calls before RealChannel.init starts a fetch. Assertions read the server's recorded
 * queries, the parsed settings, the AB versions the host received and the listener count. The
 * foreground helper lets the refresh-on-foreground rule be timed with the shadow clock. The
 * polling test runs the scheduled alarm's intent through UpdateSettingsService by hand.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.common.host.framework.util.HashUtil;
import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService;
import com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.UpdateSettingsService;
import com.bytedance.ttgame.tob.common.plugin.main.RealChannel;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import standin.SettingsServer;

/** The AB-test settings service as the start creates it, against the settings server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bytedance.ttgame.tob.common.plugin.base.impl.abtest")
public class ABTestServiceTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty query log and
     * a zero update count.
     */
    private ActivityController<Activity> controller;
    private TestHost host;
    private SettingsServer server;
    private final AtomicInteger updates = new AtomicInteger();

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        host = new TestHost(controller.get()).install();
        server = TestHost.settingsServer();
        // Seeds game_flag with 3. SettingsJsonParser returns 3 only after a response has been
        // applied and null otherwise, which is how the tests tell success from failure.
        server.settings.addProperty("game_flag", 3);
        // The listener is registered before init, so the update that the first fetch causes is
        // counted.
        ServiceManager.getService(IABTestService.class).registerListener(updates::incrementAndGet);
    }

    private void init() {
        // Success returns Unit. Any reported failure throws, so an init error fails the test
        // instead of passing silently.
        new RealChannel().init(controller.get(), () -> Unit.INSTANCE, (code, msg) -> {
            throw new AssertionError(msg);
        });
    }

    private void foreground() {
        // A full background-and-return cycle, so the service sees the app enter the foreground
        // again.
        controller.pause().stop().restart().resume();
    }

    @Test
    public void initFetchesSettingsAndTellsTheListenerOnce() {
        // Two AB versions are seeded; the host expects them joined with a comma in insertion
        // order, "12,7".
        server.abVersions.addProperty("exp_a", 12);
        server.abVersions.addProperty("exp_b", 7);
        init();

        assertEquals(1, server.queries.size());
        String query = server.queries.get(0);
        // The device id goes out as HashUtil.longHashCode of the host's "did-7", not as the raw
        // string.
        assertTrue(query, query.contains("caller_name=game_tob_sdk&device_id=" + HashUtil.longHashCode("did-7")
                + "&aid=3176&host_aid=4711&host_version_code=310&plugin_version_code=23100"));
        assertEquals(Integer.valueOf(3), SettingsJsonParser.parse(Integer.class, "game_flag"));
        assertEquals("12,7", host.abVersions);
        assertEquals(1, updates.get());

        // An explicit second fetch reaches the server, but the listener count stays at 1.
        ServiceManager.getService(IABTestService.class).updateSettings();
        assertEquals(2, server.queries.size());
        assertEquals(1, updates.get());
    }

    @Test
    public void noRequestWithoutDeviceId() {
        // With an empty device id no request is made at all, and the seeded flag never reaches the
        // parser.
        host.did = "";
        init();
        assertEquals(0, server.queries.size());
        assertNull(SettingsJsonParser.parse(Integer.class, "game_flag"));
        assertEquals(0, updates.get());
    }

    @Test
    public void failedResponseKeepsSettingsAndTellsNobody() {
        // A non-success message still produces exactly one request, but neither settings nor AB
        // versions are stored and no listener runs.
        server.message = "error";
        init();
        assertEquals(1, server.queries.size());
        assertNull(SettingsJsonParser.parse(Integer.class, "game_flag"));
        assertNull(host.abVersions);
        assertEquals(0, updates.get());
    }

    @Test
    public void foregroundRefreshesOnlyAfterMoreThanAnHour() {
        init();
        foreground();
        assertEquals("the first foreground entry does not refresh", 1, server.queries.size());
        // After exactly one hour, entering the foreground still does not refresh. One more
        // millisecond does, so the limit is strictly more than an hour.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        foreground();
        assertEquals(1, server.queries.size());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        foreground();
        assertEquals(2, server.queries.size());
    }

    @Test
    public void pollingRefreshesAndSchedulesTheNextPoll() {
        init();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
        // The alarm that init scheduled carries the polling intent, whose repeat extra is 600 000
        // ms, or ten minutes.
        Intent intent = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(UpdateSettingsService.POLLING_ACTION, intent.getAction());
        assertEquals(600_000L, intent.getLongExtra(UpdateSettingsService.REPEAT_INTERNAL, 0));

        // Cleared so that the next alarm found can only be the one the service sets while handling
        // the intent.
        alarms.getScheduledAlarms().clear();
        UpdateSettingsService service = Robolectric.buildIntentService(UpdateSettingsService.class, intent).create().get();
        // Calling onHandleIntent directly gives the second query after init's first. The next poll
        // is set 600 000 ms from the current elapsed time.
        service.onHandleIntent(intent);
        assertEquals(2, server.queries.size());
        assertEquals(SystemClock.elapsedRealtime() + 600_000L, alarms.getNextScheduledAlarm().triggerAtTime);
    }
}
