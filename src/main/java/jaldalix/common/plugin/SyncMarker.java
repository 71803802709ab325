/*
 * Empty marker interface with no methods. It only gives a type to whatever implements it.
 */
package jaldalix.common.plugin;

public interface SyncMarker {}
