/*
 * Sends a calibration event for a sync id when CalibrationChecker, fetched from ServiceLocator,
 * says one is needed, and otherwise logs an error. trackEvent is trackEventWithResult with
 * clearCacheSync set to false. Only when that flag is true is the SyncCache queried first.
 */
package jaldalix.common.plugin;

public class SyncTrackerImpl implements SyncTracker {

    private final MessageDispatcher sender;

    public SyncTrackerImpl(MessageDispatcherFactory sender) {
        this.sender = sender;
    }

    @Override
    public void trackEvent(long syncId, OwnerType callback, String eventId) {
        trackEventWithResult(syncId, callback, eventId, false);
    }

    @Override
    public void trackEventWithResult(long syncId, OwnerType callback, String eventId, boolean clearCacheSync) {
        CalibrationChecker calibrationChecker = (CalibrationChecker) ServiceLocator.getService(CalibrationChecker.class);
        SyncCache syncCache = (SyncCache) ServiceLocator.getService(SyncCache.class);
        if (clearCacheSync) {
            syncCache.isExpired(syncId);
        }
        // Both outcomes are logged, and the eventId shows in the log line as err.
        if (calibrationChecker.shouldCalibrate(syncId)) {
            SyncLog.i("MsgProcessor#handleMessage send calibration event, syncId = " + syncId + ",err = " + eventId);
            sender.sendCalibrationEvent(syncId, callback, eventId);
        } else {
            SyncLog.e("MsgProcessor#handleMessage send calibration event failed, syncId = " + syncId);
        }
    }
}
