/*
 * Drives two sync helpers, a CompensatorImpl and a BackgroundSyncer, through the plugin lifecycle:
 * start builds and starts both, pause and dispatchEvent pass calls on to whichever are present,
 * and reset destroys and clears them. The two helper fields are the only state that changes after
 * construction; they are null before start and after reset. Each lifecycle method first asks
 * PatchProxy whether a patch takes over the call.
 */
package jaldalix.common.plugin;

import android.content.Context;

import com.bytedance.sync.v2.compensate.CompensatorImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

/**
 * 数据补偿插件
 */
public class CompensatorPlugin implements PluginLifecycle {

    /**
     * Shared by all four PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context mContext;

    /**
     * Null until start and again after reset, so every method checks it before use.
     */
    private CompensatorImpl compensator;
    private BackgroundSyncer syncer;

    private final SyncConfig config;

    private final PolicyProvider policy;

    public CompensatorPlugin(Context context, SyncConfig config, PolicyProvider policy) {
        // The wrapped context and policy replace the parameters, so the wrapped forms are what the
        // fields keep.
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        policy = (PolicyProvider) ZeusTransformUtils.wrapperContextForParams(policy, PolicyProvider.class, "jaldalix.plugin.common");
        this.mContext = ZeusTransformUtils.wrapperContext(context, "jaldalix.plugin.common");
        this.config = config;
        this.policy = policy;
    }

    @Override
    public void reset() {
        // A non-null result means the patch handled the call, and the method's own body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "71103fb23e6ad5b1109f907621408f9b") != null) {
            return;
        }
        // 数据补偿
        if (this.compensator != null) {
            this.compensator.destroy();
            // Clearing the field after destroy makes a second reset do nothing instead of
            // destroying the same helper twice.
            this.compensator = null;
        }
        if (this.syncer != null) {
            this.syncer.destroy();
            this.syncer = null;
        }
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "25a8e564a366e67b41c93d47dbfd946c") != null) {
            return;
        }
        // 数据补偿
        if (this.compensator != null) {
            this.compensator.xX();
        }
        if (this.syncer != null) {
            this.syncer.pause();
        }
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "3ae65ccb49d88be434d89dfadb95f8a1") != null) {
            return;
        }
        // Both helpers are created and started before either field is assigned, so a throw here
        // leaves the fields unchanged. The helpers of an earlier start are destroyed first.
        CompensatorImpl newCompensator = new CompensatorImpl(mContext, this.config, this.policy);
        newCompensator.start();
        BackgroundSyncer newSyncer = new BackgroundSyncer(mContext, this.config);
        newSyncer.start();
        // reset must run before the assignments below, or it would destroy the helpers just
        // created; until it runs, the old and new helpers are both live.
        reset();
        this.compensator = newCompensator;
        this.syncer = newSyncer;
    }

    /**
     * 通知事件更新
     */
    @Override
    public void dispatchEvent(SyncEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, "7c3bb4d7cf1a6bf255f2025fe85f97be") != null) {
            return;
        }
        // 数据补偿
        if (this.compensator != null) {
            // The compensator gets each event before the syncer does.
            this.compensator.c(event);
        }
        if (this.syncer != null) {
            this.syncer.onEvent(event);
        }
    }
}
