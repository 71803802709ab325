package jaldalix.common.plugin;

/**
 * How often the compensator sends again what the server has not taken yet.
 */
public interface PolicyProvider {
    long getCompensateIntervalMillis();
}
