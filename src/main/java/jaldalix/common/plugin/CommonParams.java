/*
 * The common request parameters: the host's handlers give them, and they are added to the query
 * of the URLs that the plug-in hands out.
 */
package jaldalix.common.plugin;

import android.net.Uri;

import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CommonParams {
    private static final List<IPluginContext.NetUtils.ICommonParamsHandler> handlers = new CopyOnWriteArrayList<>();

    private CommonParams() {
    }

    /** A handler registered twice is kept once. */
    public static void registerCommonParamsHandler(IPluginContext.NetUtils.ICommonParamsHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /**
     * Adds the handlers' parameters, then sdkParams over them, to the url's query; a key that the
     * url already has keeps its value.
     */
    public static String addCommonParams(String url, boolean isApi, Map<String, String> sdkParams) {
        Map<String, String> params = collect(isApi);
        if (sdkParams != null) {
            params.putAll(sdkParams);
        }
        Uri uri = Uri.parse(url);
        Set<String> existing = uri.getQueryParameterNames();
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null && !existing.contains(param.getKey())) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    /** The handlers' parameters for requests that are not API calls, as an encoded query. */
    public static String getCustomParams() {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> param : collect(false).entrySet()) {
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    private static Map<String, String> collect(boolean isApi) {
        Map<String, String> params = new LinkedHashMap<>();
        for (IPluginContext.NetUtils.ICommonParamsHandler handler : handlers) {
            Map<String, String> handlerParams = handler.getCommonParams(isApi);
            if (handlerParams != null) {
                params.putAll(handlerParams);
            }
        }
        return params;
    }
}
