/*
 * The common request parameters: the host's handlers give them, and they are added to the query
 * of the URLs that the plug-in hands out.
 */
package jaldalix.common.plugin;

import android.net.Uri;

import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext;

import java.util.Collections;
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
        return append(uri.buildUpon(), params, uri.getQueryParameterNames()).build().toString();
    }

    /** The handlers' parameters for requests that are not API calls, as an encoded query. */
    public static String getCustomParams() {
        String query = append(new Uri.Builder(), collect(false), Collections.emptySet()).build().getEncodedQuery();
        return query == null ? "" : query;
    }

    /** Appends each parameter with a value whose key is not in skip. */
    private static Uri.Builder append(Uri.Builder builder, Map<String, String> params, Set<String> skip) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null && !skip.contains(param.getKey())) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder;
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
