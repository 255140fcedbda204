/*
 * Table of int constants naming dimension resources for compat buttons and notification layouts;
 * nothing here computes, each field is a fixed id looked up through the resource system.
 */
package unnamed;

public final class DimenIds {
    /**
     * Seven consecutive ids in alphabetical name order; each value must match the id the packaged
     * resources assign, or a lookup resolves a wrong or missing dimension.
     */
    public static final int compat_button_inset_horizontal_material = 2131099755;
    public static final int compat_button_inset_vertical_material = 2131099756;
    public static final int compat_button_padding_horizontal_material = 2131099757;
    public static final int compat_button_padding_vertical_material = 2131099758;
    public static final int compat_control_corner_material = 2131099759;
    public static final int compat_notification_large_icon_max_height = 2131099760;
    public static final int compat_notification_large_icon_max_width = 2131099761;
    /**
     * Notification group: fifteen consecutive ids, also in alphabetical name order, separated from
     * the compat group by a gap in the numbering.
     */
    public static final int notification_action_icon_size = 2131099980;
    public static final int notification_action_text_size = 2131099981;
    public static final int notification_big_circle_margin = 2131099982;
    public static final int notification_content_margin_start = 2131099983;
    public static final int notification_large_icon_height = 2131099984;
    public static final int notification_large_icon_width = 2131099985;
    public static final int notification_main_column_padding_top = 2131099986;
    public static final int notification_media_narrow_margin = 2131099987;
    public static final int notification_right_icon_size = 2131099988;
    public static final int notification_right_side_padding_top = 2131099989;
    public static final int notification_small_icon_background_padding = 2131099990;
    public static final int notification_small_icon_size_as_large = 2131099991;
    public static final int notification_subtext_size = 2131099992;
    public static final int notification_top_pad = 2131099993;
    public static final int notification_top_pad_large_text = 2131099994;
}
