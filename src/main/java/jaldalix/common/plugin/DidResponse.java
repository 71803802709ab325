package jaldalix.common.plugin;

/**
 * A login told to the sync SDK: the device id of the user.
 */
public class DidResponse {
    public final String did;

    public DidResponse(String did) {
        this.did = did;
    }
}
