/*
 * Hands out SyncHandle objects before the sync SDK is ready and connects each one to a real handle
 * later. createHandle wraps the request in a DeferredHandle and queues a task on the
 * ReadinessGate. notifyReady moves the gate's onReady call onto the CPU thread pool. Each queued
 * task locks the DeferredHandle's monitor, checks isValid, and only then builds the real handle
 * through HandleFactory and stores it as the delegate. Until the delegate is set, listener changes
 * go onto the request's listeners list and sync calls fail.
 */
package jaldalix.common.plugin;

import android.content.Context;

import com.bytedance.common.utility.concurrent.TTExecutors;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public final class DeferredHandleManager {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private final ReadinessGate readiness = new ReadinessGate();
  
  DeferredHandleManager() {}
  
  /**
   * The request object is shared. The DeferredHandle edits its listeners list, and the readiness
   * task later passes the same instance to HandleFactory.create. So listeners added before
   * readiness are on the request the factory receives.
   */
  public SyncHandle createHandle(final SessionRequest request) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { request }, this, changeQuickRedirect, false, "ce972d3b51f6671efb716910db10c5ac");
    if (patchProxyResult != null)
      return (SyncHandle)patchProxyResult.result; 
    final DeferredHandle deferred = new DeferredHandle(request);
    // The real handle is only created once the SDK is ready, unless the caller removed it before.
    this.readiness.runWhenReady(new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void run() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c7686618221ea07acef3f02b6e9a6e24");
            if (patchProxyResult != null)
              return; 
            // A handle removed before readiness is never built, so no real handle exists for that
            // request. remove() holds the same lock, so it comes wholly before or after this.
            synchronized (deferred) {
              if (deferred.isValid()) {
                SyncHandle syncHandle = HandleFactory.create(request);
                deferred.setDelegate(syncHandle);
              }
            }
          }
        });
    return deferred;
  }
  
  public void notifyReady() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4a81de478d0e34da06090fac406903ea");
    if (patchProxyResult != null)
      return; 
    // onReady is scheduled only while the gate reports pending. A call made when the gate is not
    // pending submits nothing.
    if (this.readiness.isPending())
      TTExecutors.getCPUThreadPool().submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void run() {
              PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "78f38f9817e240d2eb5020695bda75e4");
              if (patchProxyResult != null)
                return; 
              // onReady runs on a CPU pool thread, not on the thread that called notifyReady.
              DeferredHandleManager.this.readiness.onReady();
            }
          }); 
  }
  
  /**
   * Handle returned before the SDK is ready; listener changes are kept on the request
   * until the real handle has been set.
   */
  public static final class DeferredHandle implements SyncHandle {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * The real handle, or null until the readiness task sets it. It is volatile so that other
     * threads see it once it is set without taking the lock.
     */
    private volatile SyncHandle delegate;
    
    /**
     * Starts true and is set to false by remove(). Nothing sets it back to true.
     */
    private volatile boolean mValid;
    
    /**
     * The request this handle was created for. Its listeners list takes the listener changes made
     * while delegate is still null.
     */
    private final SessionRequest target;
    
    private DeferredHandle(SessionRequest request) {
      this.mValid = true;
      this.target = request;
    }
    
    @Override
    public void addListener(DataListener listener) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, "51e95ca3c54a31b58bf39b2874610c0f");
      if (patchProxyResult != null)
        return; 
      SyncHandle syncHandle = this.delegate;
      // The listener is wrapped here in the same way as in removeListener, so adds and removes
      // hand the list or the delegate a listener prepared identically.
      listener = (DataListener)ZeusTransformUtils.wrapperContextForParams(listener, DataListener.class, "jaldalix.plugin.common");
      if (syncHandle == null) {
        this.target.listeners.add(listener);
        return;
      } 
      this.delegate.addListener(listener);
    }
    
    public boolean isValid() {
      return this.mValid;
    }
    
    @Override
    public synchronized void remove() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cf24616481a93e7dccfb707fbbb15abf");
      if (patchProxyResult != null)
        return; 
      this.mValid = false;
      // If the real handle already exists, the removal is passed on to it. Otherwise clearing the
      // flag is all there is to do.
      if (this.delegate != null)
        this.delegate.remove(); 
    }
    
    @Override
    public void removeListener(DataListener listener) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, "76c68ca7c37f119c63694c456a943f92");
      if (patchProxyResult != null)
        return; 
      SyncHandle syncHandle = this.delegate;
      listener = (DataListener)ZeusTransformUtils.wrapperContextForParams(listener, DataListener.class, "jaldalix.plugin.common");
      if (syncHandle == null) {
        this.target.listeners.remove(listener);
        return;
      } 
      this.delegate.removeListener(listener);
    }
    
    public void setDelegate(SyncHandle handle) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { handle }, this, changeQuickRedirect, false, "af6554fef7ac9860d2b71432da341f8a");
      if (patchProxyResult != null)
        return; 
      // The handle is wrapped before it is stored. This method is called from the readiness task
      // while that task holds this handle's monitor.
      this.delegate = (SyncHandle)ZeusTransformUtils.wrapperContextForParams(handle, SyncHandle.class, "jaldalix.plugin.common");
    }
    
    @Override
    public SyncHandle.SyncResult sync(Context context, byte[] data) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context, data }, this, changeQuickRedirect, false, "4793087830828b36fa2d8aa602039d39");
      if (patchProxyResult != null)
        return (SyncHandle.SyncResult)patchProxyResult.result; 
      context = (Context)ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
      // With no delegate, the call is not queued or retried. It logs an error and returns a failed
      // SyncResult whose message is "sdk not init yet".
      if (this.delegate != null)
        return this.delegate.sync(context, data); 
      SyncLog.e("sdk not init yet");
      return new SyncHandle.SyncResult(false, "sdk not init yet");
    }
  }
}
