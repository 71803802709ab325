/*
 * Stand-in for the image library's request options under the short names that the loader service
 * calls: a(t) a transformation, iT() no transformation, b(strategy) disk cache strategy, m(w, h)
 * size override, aj(id) placeholder, al(id) error image, b(format) decode format. Each changes
 * this object and returns it.
 */
package jaldalix.common.plugin;

public class abtx extends BaseOptions {
    public static abtx a(Transformation transformation) {
        return (abtx) new abtx().setTransform(transformation);
    }

    public abtx iT() {
        return (abtx) set("transform", null);
    }

    public abtx b(ablj strategy) {
        return (abtx) setStrategy(strategy);
    }

    public abtx m(int width, int height) {
        return (abtx) setSize(width, height);
    }

    public abtx aj(int placeholderResId) {
        return (abtx) set("placeholder", placeholderResId);
    }

    public abtx al(int errorResId) {
        return (abtx) set("error", errorResId);
    }

    public abtx b(abls format) {
        return (abtx) set("format", format);
    }
}
