/*
 * Handles TaskManager messages on the given looper. A message with what 1 executes the TaskBase in
 * obj. A message with what 2 rethrows obj as a RuntimeException on the looper thread. Any other
 * message is ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class TaskResultHandler extends BaseHandler {
    public final TaskManager owner;

    public TaskResultHandler(TaskManager manager, Looper looper) {
        super(looper);
        owner = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        int messageWhat = message.what;
        if (messageWhat != 1) {
            if (messageWhat != 2) {
                return;
            }

            throw (RuntimeException)message.obj;
        }

        TaskBase task = (TaskBase)message.obj;
        TaskManager manager = owner;
        if (task == null) {
            throw null;
        }

        manager.lock.lock();

        try {
            // Checked under the manager's lock: a task whose tag no longer matches currentTask is
            // dropped. The lock stays held while execute runs.
            if (manager.currentTask != task.tag) {
                return;
            }

            task.execute();
        } finally {
            manager.lock.unlock();
        }
    }
}
