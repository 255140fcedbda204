/*
 * Holds integer resource IDs for drawable assets, mostly notification backgrounds, for use
 * wherever a drawable resource ID is expected.
 */
package unnamed;

public final class DrawableResources {
    /**
     * Unlike the others this field is assigned in the static initializer, so it is not a
     * compile-time constant and callers read it at run time rather than inlining its value.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131165454;
    public static final int notification_bg = 2131165455;
    public static final int notification_bg_low = 2131165456;
    public static final int notification_bg_low_normal = 2131165457;
    public static final int notification_bg_low_pressed = 2131165458;
    public static final int notification_bg_normal = 2131165459;
    public static final int notification_bg_normal_pressed = 2131165460;
    public static final int notification_icon_background = 2131165461;
    public static final int notification_template_icon_bg = 2131165462;
    public static final int notification_template_icon_low_bg = 2131165463;
    public static final int notification_tile_bg = 2131165464;
    public static final int notify_panel_notification_icon_bg = 2131165465;

    static {
        abc_vector_test = 2131165282;
    }
}
