package unnamed;

/**
 * Holds session data and stamps its start time when it has not been set yet.
 */
public class SessionRecord {

    public final SessionData session;

    public SessionRecord(SessionData data) {
        if (data == null) {
            session = null;
            return;
        }
        // A start time of 0 counts as unset and becomes the current time; other values are left.
        if (data.startTime == 0L) {
            data.startTime = System.currentTimeMillis();
        }
        session = data;
    }
}
