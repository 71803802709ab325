/*
 * Schedules and cancels AlarmManager alarms that start a Service through PendingIntent.getService.
 * Every PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT. Intents for the same component
 * and action therefore share one PendingIntent, and each new call replaces its extras. cancel()
 * can find that PendingIntent again by rebuilding the same class and action.
 */
package jaldalix.common.plugin;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public class AlarmScheduler {
    /**
     * On API 19 and above the alarm fires once, right away, and the interval reaches the target
     * only through the "repeat_internal" extra. Below API 19, setRepeating fires now and then
     * every delaySec seconds. The returned PendingIntent is the handle for cancelling.
     */
    public static PendingIntent scheduleRepeating(
            Context context, int delaySec, Class<?> clazz, String actionName) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        long timeout = delaySec * 1000;
        PendingIntent pendingIntent =
                createPendingIntent(context, createIntent(context, clazz, actionName, timeout));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    pendingIntent);
        } else {
            alarmManager.setRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    timeout,
                    pendingIntent);
        }
        return pendingIntent;
    }

    /**
     * Sets a wakeup alarm delayMillis after now on the elapsed-realtime clock; below API 19
     * neither branch runs, so nothing is scheduled.
     */
    public static void scheduleOneShot(Context context, long delayMillis, Intent intent) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntent(context, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + delayMillis,
                    pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + delayMillis,
                    pendingIntent);
        }
    }

    /**
     * Rebuilds an intent with the same class and action; extras take no part in PendingIntent
     * matching, so the interval extra need not be repeated here.
     */
    public static void cancel(
            Context context, int delaySec, Class<?> clazz, String actionName) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, clazz);
        intent.setAction(actionName);
        alarmManager.cancel(PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * The interval in milliseconds is attached only on API 19 and above, the versions where
     * scheduleRepeating sets a single alarm instead of a repeating one.
     */
    private static Intent createIntent(
            Context context, Class clazz, String actionName, long timeoutMs) {
        Intent intent = new Intent(context, clazz);
        intent.setAction(actionName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.putExtra("repeat_internal", timeoutMs);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra("repeat_internal", timeoutMs);
        }
        return intent;
    }

    private static PendingIntent createPendingIntent(Context context, Intent intent) {
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
