/*
 * Stand-in for the relocated persistence library's SQL text helper: "?" placeholders for IN lists.
 */
package jaldalix.android.arch.persistence.room.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
