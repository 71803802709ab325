/*
 * Stand-in for the host's delegate API: the host's own network and app-log parts.
 */
package com.bytedance.ttgame.tob.common.host.delegate.api;

import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.AppLogDelegate;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate;

public interface HostService {
    TTNetDelegate getTTNetDelegate();

    AppLogDelegate getAppLogDelegate();
}
