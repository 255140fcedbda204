/*
 * Base for a request sent over messenger IPC. It carries an id, a message code and a data bundle,
 * and holds a pending task. completeWith resolves that task with a result, and failWith fails it
 * with a zzap exception. Subclasses decide whether a reply is expected and how a response bundle
 * is handled.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.zzap;

public abstract class MessengerRequest<T> {
    public final int requestId;
    public final int what;
    public final Bundle data;
    /**
     * Its task is what completeWith and failWith resolve.
     */
    public final ResultHolder<T> taskSource = new ResultHolder<>();

    public MessengerRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public abstract boolean isOneWay();

    public abstract void handleResponse(Bundle ensuing);

    public final void completeWith(T result) {
        // Level 3 is Log.DEBUG. The strings are built only when that level is enabled, and only
        // their lengths are taken, so nothing is written to the log.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String request = String.valueOf(this);
            String value =
                    String.valueOf(result);
            request.length();
            value.length();
        }
        this.taskSource.task.setResult(result);
    }

    public final void failWith(zzap e) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String request = String.valueOf(this);
            String value = String.valueOf(e);
            request.length();
            value.length();
        }
        this.taskSource.task.setException(e);
    }

    @Override
    public String toString() {
        int what = this.what;
        int requestId = this.requestId;
        boolean isOneWay = isOneWay();
        // 55 is only the starting capacity; the builder grows if the numbers are long.
        StringBuilder sb = new StringBuilder(55);
        sb.append("Request { what=");
        sb.append(what);
        sb.append(" id=");
        sb.append(requestId);
        sb.append(" oneWay=");
        sb.append(isOneWay);
        sb.append("}");
        return sb.toString();
    }
}
