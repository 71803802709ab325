/*
 * Passes string data between code paths under a numeric tag carried in a URL's "local_request_tag"
 * query parameter. storeByUrl puts data under the tag, and takeByUrl or takeById removes and
 * returns it, so each stored value can be read only once. A missing entry comes back as the empty
 * string.
 */
package jaldalix.common.plugin;

import android.net.Uri;
import android.text.TextUtils;

import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.concurrent.ConcurrentHashMap;

public class LocalRequestCache {

    private static Long nextId = 1L;

    private static String requestTagKey = "local_request_tag";

    private static ConcurrentHashMap<Long, String> pendingValues = new ConcurrentHashMap<>();

    private LocalRequestCache() {

    }

    /**
     * An id is the current time in milliseconds plus a counter advanced under the class lock, e.g.
     * time 1000 with counter 5 gives 1005.
     */
    private static long nextRequestId() {

        synchronized (LocalRequestCache.class) {
            long timeStamp = System.currentTimeMillis();
            Long id = nextId;
            nextId = id + 1L;
            return timeStamp + id;
        }
    }

    /**
     * Nothing is stored when the url or data is empty, when the tag is absent, or when the tag is
     * not a valid long, since Long.valueOf throws and the exception is ignored.
     */
    public static void storeByUrl(String url, String data) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(data)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String key = uri.getQueryParameter(requestTagKey);

        if (!TextUtils.isEmpty(key)) {
            try {
                pendingValues.put(Long.valueOf(key), data);
            } catch (Exception exception) {
            }
        }
    }

    public static String takeByUrl(String url) {
        boolean isEmpty = TextUtils.isEmpty(url);
        String value = "";
        if (isEmpty) {
            return value;
        }
        // A malformed tag makes Long.valueOf throw; the catch leaves value as the empty string.
        try {
            Uri uri = Uri.parse(url);
            String key = uri.getQueryParameter(requestTagKey);

            if (!TextUtils.isEmpty(key)) {
                value = (String) ZeusTransformUtils.preCheckCast(pendingValues.remove(Long.valueOf(key)), String.class, "jaldalix.plugin.common");
                if (value == null) {
                    value = "";
                }
            }

        } catch (Exception exception) {
        }
        return value;
    }

    public static String takeById(long id) {
        String value = (String) ZeusTransformUtils.preCheckCast(pendingValues.remove(id), String.class, "jaldalix.plugin.common");
        return value == null ? "" : value;
    }
}
