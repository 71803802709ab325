/*
 * Keeps one Session per sync id in a concurrent map, creating it on the first acquire and reusing
 * it on later ones. acquire locks the manager so that the lookup and the create-and-insert happen
 * as one step, and on both paths it feeds the request payload to the session before returning its
 * handle. remove, get and getAll read or drop entries directly, and handleMessage consumes no
 * message, always returning false.
 */
package jaldalix.common.plugin;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述: session容器类，用于管理所有的session。
 */
public class SessionManager implements Handler.Callback {

    private final Session.SessionBuilder sessionBuilder;

    private final Map<Long, Session> sessions;

    private final HandleProvider sessionSource;

    public SessionManager(Session.SessionBuilder builder, HandleProvider source) {
        sessions = new ConcurrentHashMap<>();
        sessionBuilder = builder;
        sessionSource = source;
    }

    /**
     * 获取一个句柄，如果已经有对应的session直接复用，如果没有，则重新再创建
     */
    public SyncHandle acquire(SessionRequest request) {
        // Without this lock, two requests with the same new syncId could each miss the map, build
        // two sessions and ask the provider for two handles.
        synchronized (this) {
            Session session = sessions.get(request.syncId);
            final SyncHandle handle;
            if (session != null) {
                session.update(request.payload);
                handle = session.getHandle();
            } else {
                handle = sessionSource.getHandle(request.syncId);
                session = new Session(request, handle, sessionBuilder);
                session.update(request.payload);
                sessions.put(request.syncId, session);
            }
            return handle;
        }
    }

    void remove(long syncId) {
        sessions.remove(syncId);
    }

    public Session get(long syncId) {
        return sessions.get(syncId);
    }

    public Collection<Session> getAll() {
        // Copies the values into a new list, so callers get a snapshot that later removals or
        // inserts do not change.
        return new ArrayList<>(sessions.values());
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
