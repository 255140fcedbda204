/*
 * NewsPostEvent with no data, shared through the single INSTANCE.
 */
package unnamed;

public final class RefreshEffect extends NewsPostEvent {
    public static final RefreshEffect INSTANCE = new RefreshEffect();

    public RefreshEffect() {
        super(null);
    }
}
