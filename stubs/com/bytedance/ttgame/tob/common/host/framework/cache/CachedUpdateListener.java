/*
 * Stand-in for the host's cache API: told when the remote settings have been updated.
 */
package com.bytedance.ttgame.tob.common.host.framework.cache;

public interface CachedUpdateListener {
    void onUpdate();
}
