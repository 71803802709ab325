package jaldalix.common.plugin;

/**
 * Sends a calibration event of one sync id.
 */
public interface MessageDispatcher {
    void sendCalibrationEvent(long syncId, OwnerType bucket, String eventId);
}
