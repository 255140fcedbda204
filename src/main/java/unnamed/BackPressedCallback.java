package unnamed;

import android.app.Activity;

/**
 * Task which reports the given activity as paused to the tracker's service.
 */
public final class BackPressedCallback extends ActivityTracker.Task {


    /**
     * Owner.
     */
    public final ActivityTracker.Owner owner;

    /**
     * Paused activity.
     */
    public final Activity activity;

    /**
     * Constructs new task for the given activity.
     *
     * @param owner    activity owner
     * @param activity paused activity
     */
    public BackPressedCallback(final ActivityTracker.Owner owner, final Activity activity) {
        owner.outer.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void execute() {
        owner.outer.service
            .onActivityPaused(new PlaceMapper<>(activity), timestamp);
    }
}
