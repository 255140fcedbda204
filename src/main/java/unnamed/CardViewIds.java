/*
 * Groups four style resource ids as int constants; CardView is set in the static block and the
 * rest inline, all when the class loads.
 */
package unnamed;

/**
 * Resource ids of the CardView styles.
 */
public final class CardViewIds {

    public static final int Base_CardView = 2131886108;
    public static final int CardView;
    public static final int CardView_Dark = 2131886316;
    public static final int CardView_Light = 2131886317;

    static {
        CardView = 2131886315;
    }

}
