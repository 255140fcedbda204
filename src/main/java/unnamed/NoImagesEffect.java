/*
 * A data-less feed effect, offered as a shared INSTANCE.
 */
package unnamed;

public final class NoImagesEffect extends FeedEffect {
    public static final NoImagesEffect INSTANCE = new NoImagesEffect();

    public NoImagesEffect() {
        super(null);
    }
}
