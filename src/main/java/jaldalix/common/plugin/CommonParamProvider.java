package jaldalix.common.plugin;

import java.util.Map;

/**
 * Gives the common parameters that the sync SDK adds to what it sends.
 */
public interface CommonParamProvider {
    Map<String, String> getCommonParams();
}
