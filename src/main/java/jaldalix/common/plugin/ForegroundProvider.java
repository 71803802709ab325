package jaldalix.common.plugin;

/**
 * 前后台
 */
public interface ForegroundProvider {

    /**
     * 是否在前台
     */
    boolean isForeground();
}
