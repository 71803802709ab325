/*
 * Logging contract with four levels, d, e, i and v, each taking one message. SyncLog forwards its
 * calls to an implementation of this.
 */
package jaldalix.common.plugin;

public interface SyncLogger {
  void d(String message);
  
  void e(String message);
  
  void i(String message);
  
  void v(String message);
}
