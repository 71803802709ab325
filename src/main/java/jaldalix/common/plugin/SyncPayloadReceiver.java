/*
 * Sync component that receives a raw byte payload together with its sync id.
 */
package jaldalix.common.plugin;

public interface SyncPayloadReceiver extends SyncComponent {
  void onPayload(long syncId, byte[] payload);
}
