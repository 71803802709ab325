/*
 * Stand-in for the host's hot-patch framework (Robust): a redirect that a patch installs in a
 * class's changeQuickRedirect field. Nothing installs one here, so every call runs its own body.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    /** Whether this redirect handles the method named by its id. */
    boolean isSupport(String methodId, Object[] args);

    /** The value of a handled call. */
    Object accessDispatch(String methodId, Object[] args);
}
