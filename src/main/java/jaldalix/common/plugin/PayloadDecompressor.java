/*
 * Reads the whole gzip stream into memory at once; input that is not valid gzip raises an
 * IOException, which is rethrown unchecked so that callers need not declare it.
 */
package jaldalix.common.plugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;

/**
 * Inflates a gzip payload (PayloadEncodings.COMPRESSED) before it is decoded.
 */
public final class PayloadDecompressor {
    private PayloadDecompressor() {
    }

    public static byte[] decompress(byte[] payload) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(payload))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
