/*
 * Stand-in for the host's network delegate: the host's own network preparation and init.
 */
package com.bytedance.ttgame.tob.common.host.delegate.api.delegate;

public interface TTNetDelegate {
    void callOutterHostPrepareNetwork();

    /** True when the host set the network up itself. */
    boolean callOutterHostInitNetwork();
}
