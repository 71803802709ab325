package jaldalix.common.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks for a handle on one sync id (a business): the payload given with it, and the listeners
 * kept here until the real handle exists.
 */
public class SessionRequest {
    public final Long syncId;
    public final byte[] payload;
    public final List<DataListener> listeners = new CopyOnWriteArrayList<>();

    public SessionRequest(long syncId, byte[] payload) {
        this.syncId = syncId;
        this.payload = payload;
    }
}
