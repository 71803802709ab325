package jaldalix.common.plugin;

/**
 * A logout told to the sync SDK.
 */
public class LogoutResponse {
}
