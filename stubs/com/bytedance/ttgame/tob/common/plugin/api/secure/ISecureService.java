/*
 * Stand-in for the plug-in API of the secure service: the host asks for it by this type.
 */
package com.bytedance.ttgame.tob.common.plugin.api.secure;

public interface ISecureService {
}
