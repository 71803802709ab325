package jaldalix.common.plugin;

import java.util.Collections;
import java.util.Map;

/**
 * The provider that the config keeps: hands on the given provider's parameters, and an empty map
 * when it gives none.
 */
public class CommonParamProviderWrapper implements CommonParamProvider {
    private final CommonParamProvider provider;

    public CommonParamProviderWrapper(CommonParamProvider provider) {
        this.provider = provider;
    }

    @Override
    public Map<String, String> getCommonParams() {
        Map<String, String> params = provider.getCommonParams();
        return params != null ? params : Collections.emptyMap();
    }
}
