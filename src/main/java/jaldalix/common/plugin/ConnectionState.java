package jaldalix.common.plugin;

/**
 * The state a channel's connect event reports.
 */
public enum ConnectionState {
    CONNECTION_UNKNOWN,
    CONNECTING,
    CONNECT_FAILED,
    CONNECT_CLOSED,
    CONNECTED
}
