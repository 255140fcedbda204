/*
 * Runnable that calls complete() on the wrapped IntentTaskSource when run, so completion happens
 * on whichever thread or executor runs it.
 */
package unnamed;

public final class ActionTaskRunnable implements Runnable {
    public final IntentTaskSource task;

    public ActionTaskRunnable(IntentTaskSource intentTaskSource) {
        this.task = intentTaskSource;
    }

    @Override
    public final void run() {
        IntentTaskSource intentTaskSource = this.task;
        String.valueOf(intentTaskSource.intent.getAction()).length();
        intentTaskSource.complete();
    }
}
