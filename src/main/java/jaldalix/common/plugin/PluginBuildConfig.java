/*
 * Build-time constants for the plugin library: package name, release build type, flavor, version
 * code and name, with debug off.
 */
package jaldalix.common.plugin;

public final class PluginBuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.tob.common.plugin.main";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tob";
    public static final int VERSION_CODE = 23100;
    public static final String VERSION_NAME = "2.3.1.0";

    public static final boolean DEBUG = false;

}
