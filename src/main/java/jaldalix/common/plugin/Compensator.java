/*
 * Sync component that compensates one owner bucket at a time after start is called, and declares
 * the constant TAG.
 */
package jaldalix.common.plugin;

public interface Compensator extends SyncComponent {
  public static final String TAG = "Compensator: ";
  
  void compensate(OwnerType bucket);
  
  void start();
}
