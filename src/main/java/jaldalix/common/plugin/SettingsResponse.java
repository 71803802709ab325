/*
 * The settings service's reply as UpdateSettingsApi reads it: a message ("success" when the reply
 * is a success) and the data, the settings and the AB-test versions.
 */
package jaldalix.common.plugin;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SettingsResponse {
    public String message;
    public Data data;

    public boolean isSuccess() {
        return "success".equals(message);
    }

    public static class Data {
        public JsonObject settings;
        @SerializedName("ab_versions")
        public Map<String, Object> abVersions;
    }
}
