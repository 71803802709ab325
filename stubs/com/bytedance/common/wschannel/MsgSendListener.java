/*
 * Stand-in for the maker's listener of a send's result.
 */
package com.bytedance.common.wschannel;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface MsgSendListener {
    void onSendResult(WsChannelMsg msg, boolean isSuccess);
}
