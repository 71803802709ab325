package jaldalix.common.plugin;

/**
 * Payload encodings a channel frame names: a compressed payload is gzip over the protobuf bytes.
 */
public final class PayloadEncodings {
    public static final String COMPRESSED = "gzip";

    private PayloadEncodings() {
    }
}
