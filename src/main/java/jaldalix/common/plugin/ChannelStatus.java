package jaldalix.common.plugin;

/**
 * Whose channel a connect event is about: CHANNEL_SELF is one this process opened itself.
 */
public enum ChannelStatus {
    CHANNEL_UNKNOWN,
    CHANNEL_SELF,
    CHANNEL_OK
}
