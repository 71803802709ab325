/*
 * Stand-in for the image library: the app module base; the library asks it whether to read modules from the manifest.
 */
package jaldalix.common.plugin;

public abstract class AppGlideModule {
    public boolean isManifestParsingEnabled() {
        return true;
    }
}
