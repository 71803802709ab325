/*
 * Stand-in for the host's plug-in class-loader shim (Zeus). The host and this plug-in share one
 * class loader here, so objects are handed back as they are.
 */
package com.volcengine.zeus.transform;

public final class ZeusTransformUtils {
    private ZeusTransformUtils() {
    }

    public static Object wrapperContextForParams(Object obj, Class<?> type, String pluginName) {
        return obj;
    }

    public static <T> T wrapperContext(T obj, String pluginName) {
        return obj;
    }

    public static Object preCheckCast(Object obj, Class<?> type, String pluginName) {
        return obj;
    }

    public static boolean instanceOf(Object obj, Class<?> type) {
        return type.isInstance(obj);
    }

    /** The class of that name, or null when it cannot be loaded. */
    public static Class<?> forName(String className, String pluginName) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
