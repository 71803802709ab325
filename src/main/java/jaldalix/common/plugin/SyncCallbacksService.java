package jaldalix.common.plugin;

/**
 * The app's side of the sync SDK's callbacks, given to the config as its FallbackService.
 */
public interface SyncCallbacksService extends FallbackService {
}
