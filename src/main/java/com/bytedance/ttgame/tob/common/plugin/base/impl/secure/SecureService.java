/*
 * The plug-in's secure service, named by ISecureService__ServiceConfig: a lifecycle service that
 * ServiceManager creates and hands the start's lifecycle events. No file of the plug-in asks it
 * for more, so it keeps the lifecycle defaults.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.secure;

import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.common.plugin.api.secure.ISecureService;

public class SecureService extends AbsLifecycleService implements ISecureService {
}
