/*
 * Handles an activity resume at a captured timestamp. It first makes sure the measurer is
 * initialized, updates sessions and logs the resume time. Next it may remove pending tracker
 * callbacks from the measurer's handler, choosing which one from config and a client flag. Then it
 * restarts the activity timer from the resume time and, if the app is enabled, starts a session.
 */
package unnamed;

public final class ActivityResumedRunnable implements Runnable {
    public final ActivityMeasurer owner;
    public final long timestamp;

    public ActivityResumedRunnable(ActivityMeasurer measurer, long resumeTime) {
        owner = measurer;
        timestamp = resumeTime;
    }

    @Override
    public final void run() {
        ActivityMeasurer measurer = owner;
        long resume = timestamp;
        measurer.checkInitialized();
        measurer.updateSessions();
        measurer.getLogger().info.log("Activity resumed, time", Long.valueOf(resume));
        ActivityTracker tracker = measurer.tracker;
        tracker.measurer.checkInitialized();
        // Callbacks are removed only when REMOVE_RESUME_CALLBACKS is on; with the client flag and
        // the per-app setting also on, the nullable tracker.task is removed instead of
        // tracker.runnable.
        if (tracker.measurer.app.config.isEnabled(DispatchConstants.REMOVE_RESUME_CALLBACKS)) {
            if (((ClientFlagValues) ClientFlags.INSTANCE.get()).isEnabled()) {
                ActivityMeasurer measurer2 = tracker.measurer;
                AppConfig config = measurer2.app.config;
                TaskRequest taskRequest = measurer2.getTaskRequest();
                // The request is validated before its appId is used for the per-app lookup.
                taskRequest.validate();
                if (config.isEnabledFor(taskRequest.appId, DispatchConstants.PER_APP_RESUME_TASK)) {
                    Runnable runnable = tracker.task;
                    if (runnable != null) {
                        tracker.measurer.handler.removeCallbacks(runnable);
                    }
                } else {
                    tracker.measurer.handler.removeCallbacks(tracker.runnable);
                }
            } else {
                tracker.measurer.handler.removeCallbacks(tracker.runnable);
            }
        }

        ActivityTimer timer = measurer.timer;
        timer.clock.reset();
        timer.counter.start();
        // Start and last times both take the resume timestamp, so they are equal right after a
        // resume.
        long time = resume;
        timer.startTime = time;
        timer.lastTime = time;

        SessionController sessionController = measurer.session;
        sessionController.measurer.checkInitialized();
        if (sessionController.measurer.app.isEnabled()) {
            if (sessionController.measurer.app.config.isEnabled(DispatchConstants.RESET_SESSION_FLAG)) {
                // The session flag is cleared before the session starts, so start sees it as
                // false.
                sessionController.measurer.getState().sessionFlag.set(false);
            }

            if ((Clock) sessionController.measurer.app.clock == null) {
                throw null;
            }
            // The session starts from the current wall-clock time, not the captured resume
            // timestamp.
            sessionController.start(System.currentTimeMillis(), false);
        }
    }
}
