/*
 * Event that carries a liked flag and an animation flag, with equals, hashCode and toString based
 * on both flags.
 */
package unnamed;

public final class SetIsLiked extends NewsPostEvent {

    public final boolean isFavorite;

    public final boolean withAnimation;

    public SetIsLiked(boolean isFavorite, boolean withAnimation) {
        super(null);
        this.isFavorite = isFavorite;
        this.withAnimation = withAnimation;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SetIsLiked) && this.isFavorite == ((SetIsLiked) other).isFavorite && this.withAnimation == ((SetIsLiked) other).withAnimation);
    }

    @Override
    public final int hashCode() {
        // The hash is favorite*31 + animation with each flag as 0 or 1: (true,false) gives 31,
        // (true,true) gives 32 and (false,true) gives 1.
        int favorite = this.isFavorite ? 1 : 0;
        int result = (favorite != 0 ? 1 : favorite) * 31;
        int animation = this.withAnimation ? 1 : 0;
        return result + (animation == 0 ? animation : 1);
    }

    @Override
    public final String toString() {
        return "SetIsLiked(isFavorite=" + this.isFavorite + ", withAnimation=" + this.withAnimation + ")";
    }
}
