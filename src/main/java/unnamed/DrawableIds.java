/*
 * Table of int constants, grouped by name prefix, whose values rise in declaration order. Some
 * fields get a literal where they are declared, and the rest are blank finals set once in the
 * static initializer, which changes how Java treats them. The inline literals are constant
 * expressions: the compiler copies them into any class that reads them, and they can serve as
 * switch case labels. The blank finals are instead read from this class at runtime, after it has
 * been initialized.
 */
package unnamed;

/**
 * Holds no methods or instance state; only the static fields are read, so nothing needs an
 * instance.
 */
public final class DrawableIds {
    /**
     * Blank final, assigned 2131165197 in the static block below; it is the lowest value in the
     * abc_ run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * A literal here, so a change to this value reaches other classes only when they are
     * recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131165198;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    /**
     * Set to 2131165201 in the static block, one below the inline 2131165202 on the next line, so
     * the order holds across both ways of assigning.
     */
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165202;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165203;
    /**
     * Blank final set to 2131165204, filling the step just after the inline pair above.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165208;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165209;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165210;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165211;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165215;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131165218;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165219;
    public static final int abc_ic_clear_material = 2131165220;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165222;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165225;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    /**
     * Starts eleven inline literals, 2131165229 through 2131165239.
     */
    public static final int abc_ic_search_api_material = 2131165229;
    public static final int abc_ic_star_black_16dp = 2131165230;
    public static final int abc_ic_star_black_36dp = 2131165231;
    public static final int abc_ic_star_black_48dp = 2131165232;
    public static final int abc_ic_star_half_black_16dp = 2131165233;
    public static final int abc_ic_star_half_black_36dp = 2131165234;
    public static final int abc_ic_star_half_black_48dp = 2131165235;
    public static final int abc_ic_voice_search_api_material = 2131165236;
    public static final int abc_item_background_holo_dark = 2131165237;
    public static final int abc_item_background_holo_light = 2131165238;
    public static final int abc_list_divider_material = 2131165239;
    /**
     * Assigned 2131165240 below, filling the step between the inline 2131165239 and 2131165241
     * around it.
     */
    public static final int abc_list_divider_mtrl_alpha;
    /**
     * Ten inline values follow, 2131165241 to 2131165250.
     */
    public static final int abc_list_focused_holo = 2131165241;
    public static final int abc_list_longpressed_holo = 2131165242;
    public static final int abc_list_pressed_holo_dark = 2131165243;
    public static final int abc_list_pressed_holo_light = 2131165244;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165245;
    public static final int abc_list_selector_background_transition_holo_light = 2131165246;
    public static final int abc_list_selector_disabled_holo_dark = 2131165247;
    public static final int abc_list_selector_disabled_holo_light = 2131165248;
    public static final int abc_list_selector_holo_dark = 2131165249;
    public static final int abc_list_selector_holo_light = 2131165250;
    /**
     * Starts five blank finals, 2131165251 through 2131165255, assigned together in the static
     * block.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    /**
     * Five inline literals, 2131165256 to 2131165260, sitting between two static-assigned runs.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165256;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165257;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165258;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165259;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165260;
    /**
     * Starts nine static-assigned fields, 2131165261 through 2131165268.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    /**
     * The only inline value, 2131165269, between static runs ending at 2131165268 and starting at
     * 2131165270.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131165269;
    /**
     * Starts the longest static-assigned run, 2131165270 through 2131165281, twelve fields in all.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Ends the abc_ run: its 86 fields take each value from 2131165197 to 2131165282 exactly once.
     */
    public static final int abc_vector_test = 2131165282;
    /**
     * Starts a new run at 2131165290, eight above the previous field; these btn_ values are all
     * inline, up to 2131165297.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165290;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165291;
    public static final int btn_checkbox_unchecked_mtrl = 2131165292;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165293;
    public static final int btn_radio_off_mtrl = 2131165294;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165295;
    public static final int btn_radio_on_mtrl = 2131165296;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165297;
    /**
     * The notification_ and notify_ fields run from 2131165454 to 2131165465 without gaps, all
     * inline.
     */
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
    /**
     * The last two fields are 2131165490 and 2131165491, again inline literals.
     */
    public static final int tooltip_frame_dark = 2131165490;
    public static final int tooltip_frame_light = 2131165491;

    static {
        // Runs once, when the class is first initialized. Java requires each blank final above to
        // be assigned exactly once, so all 45 of them are set here, and leaving one out is a
        // compile error.
        abc_ab_share_pack_mtrl_alpha = 2131165197;
        abc_btn_borderless_material = 2131165199;
        abc_btn_check_material = 2131165200;
        abc_btn_check_material_anim = 2131165201;
        abc_btn_colored_material = 2131165204;
        abc_btn_default_mtrl_shape = 2131165205;
        abc_btn_radio_material = 2131165206;
        abc_btn_radio_material_anim = 2131165207;
        abc_cab_background_internal_bg = 2131165212;
        abc_cab_background_top_material = 2131165213;
        abc_cab_background_top_mtrl_alpha = 2131165214;
        abc_dialog_material_background = 2131165216;
        abc_edit_text_material = 2131165217;
        abc_ic_commit_search_api_mtrl_alpha = 2131165221;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165223;
        abc_ic_menu_cut_mtrl_alpha = 2131165224;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165226;
        abc_ic_menu_selectall_mtrl_alpha = 2131165227;
        abc_ic_menu_share_mtrl_alpha = 2131165228;
        abc_list_divider_mtrl_alpha = 2131165240;
        abc_menu_hardkey_panel_mtrl_mult = 2131165251;
        abc_popup_background_mtrl_mult = 2131165252;
        abc_ratingbar_indicator_material = 2131165253;
        abc_ratingbar_material = 2131165254;
        abc_ratingbar_small_material = 2131165255;
        abc_seekbar_thumb_material = 2131165261;
        abc_seekbar_tick_mark_material = 2131165262;
        abc_seekbar_track_material = 2131165263;
        abc_spinner_mtrl_am_alpha = 2131165264;
        abc_spinner_textfield_background_material = 2131165265;
        abc_switch_thumb_material = 2131165266;
        abc_switch_track_mtrl_alpha = 2131165267;
        abc_tab_indicator_material = 2131165268;
        abc_text_cursor_material = 2131165270;
        abc_text_select_handle_left_mtrl_dark = 2131165271;
        abc_text_select_handle_left_mtrl_light = 2131165272;
        abc_text_select_handle_middle_mtrl_dark = 2131165273;
        abc_text_select_handle_middle_mtrl_light = 2131165274;
        abc_text_select_handle_right_mtrl_dark = 2131165275;
        abc_text_select_handle_right_mtrl_light = 2131165276;
        abc_textfield_activated_mtrl_alpha = 2131165277;
        abc_textfield_default_mtrl_alpha = 2131165278;
        abc_textfield_search_activated_mtrl_alpha = 2131165279;
        abc_textfield_search_default_mtrl_alpha = 2131165280;
        // The last blank final, 2131165281; the inline abc_vector_test follows it at 2131165282.
        abc_textfield_search_material = 2131165281;
    }
}
