package jaldalix.common.plugin;

import com.google.gson.annotations.SerializedName;

/**
 * The sync server's answer to the access key request.
 */
public class AccessKeyResponse {
    @SerializedName("access_key")
    public String accessKey;
}
