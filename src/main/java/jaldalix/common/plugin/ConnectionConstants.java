/*
 * Holds integer connection states and the string keys used to report a connection's state, URL and
 * error.
 */
package jaldalix.common.plugin;

public class ConnectionConstants {
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_ERROR = 2;

    public static final String KEY_CONNECTION_STATE = "state";
    public static final String KEY_CONNECTION_URL = "url";
    public static final String KEY_CONNECTION_ERROR = "error";
}
