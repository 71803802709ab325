/*
 * Reads Android system properties (android.os.SystemProperties, reached by reflection since it is
 * hidden); an unreadable property reads as null.
 */
package jaldalix.common.plugin;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    public String get(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
