/*
 * Stand-in for the relocated lifecycle library's Observer (the served library is an AAR that
 * Maven puts on no class path): hears each value that a LiveData takes.
 */
package jaldalix.android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
