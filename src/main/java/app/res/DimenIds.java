/*
 * Gives 117 names to fixed int values so that other code can refer to each value by name instead
 * of by literal. Every value is a compile-time constant whose upper sixteen bits are 0x7f07. The
 * names appear in sorted order, and the values rise strictly along with them, so no two names
 * share a value. The class keeps no state and needs no call order: callers only read its static
 * fields, which the compiler folds into the calling code as literals.
 */
package app.res;

/**
 * Declared final and made up only of static constant fields, so there is nothing to subclass,
 * build or set up. Each field is a constant expression, which means javac copies its value into
 * every class that reads it. A changed value therefore reaches those classes only when they are
 * recompiled as well.
 */
public final class DimenIds {

    /**
     * The lowest value in the class. From here the next 78 names take consecutive values,
     * 0x7f0702a8 through 0x7f0702f5, one step per line, which covers every abc_ name.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0702a8;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0702a9;
    public static final int abc_action_bar_default_height_material = 0x7f0702aa;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0702ab;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0702ac;
    public static final int abc_action_bar_elevation_material = 0x7f0702ad;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702ae;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702af;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0702b0;
    public static final int abc_action_bar_stacked_max_height = 0x7f0702b1;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0702b2;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0702b3;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702b4;
    public static final int abc_action_button_min_height_material = 0x7f0702b5;
    public static final int abc_action_button_min_width_material = 0x7f0702b6;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0702b7;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0702b8;
    public static final int abc_alert_dialog_button_dimen = 0x7f0702b9;
    public static final int abc_button_inset_horizontal_material = 0x7f0702ba;
    public static final int abc_button_inset_vertical_material = 0x7f0702bb;
    public static final int abc_button_padding_horizontal_material = 0x7f0702bc;
    public static final int abc_button_padding_vertical_material = 0x7f0702bd;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f0702be;
    public static final int abc_config_prefDialogWidth = 0x7f0702bf;
    public static final int abc_control_corner_material = 0x7f0702c0;
    public static final int abc_control_inset_material = 0x7f0702c1;
    public static final int abc_control_padding_material = 0x7f0702c2;
    public static final int abc_dialog_corner_radius_material = 0x7f0702c3;
    public static final int abc_dialog_fixed_height_major = 0x7f0702c4;
    public static final int abc_dialog_fixed_height_minor = 0x7f0702c5;
    public static final int abc_dialog_fixed_width_major = 0x7f0702c6;
    public static final int abc_dialog_fixed_width_minor = 0x7f0702c7;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702c8;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702c9;
    public static final int abc_dialog_min_width_major = 0x7f0702ca;
    public static final int abc_dialog_min_width_minor = 0x7f0702cb;
    public static final int abc_dialog_padding_material = 0x7f0702cc;
    public static final int abc_dialog_padding_top_material = 0x7f0702cd;
    public static final int abc_dialog_title_divider_material = 0x7f0702ce;
    /**
     * The _dark and _light members of each pair sit exactly one apart, here 0x7f0702cf and
     * 0x7f0702d0. That nearness comes only from the names sorting next to each other, so code must
     * not pick one variant by adding one to the other or subtracting one from it.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f0702cf;
    public static final int abc_disabled_alpha_material_light = 0x7f0702d0;
    public static final int abc_dropdownitem_icon_width = 0x7f0702d1;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0702d2;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0702d3;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0702d4;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702d5;
    public static final int abc_edit_text_inset_top_material = 0x7f0702d6;
    public static final int abc_floating_window_z = 0x7f0702d7;
    public static final int abc_list_item_height_large_material = 0x7f0702d8;
    public static final int abc_list_item_height_material = 0x7f0702d9;
    public static final int abc_list_item_height_small_material = 0x7f0702da;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0702db;
    public static final int abc_panel_menu_list_width = 0x7f0702dc;
    public static final int abc_progress_bar_height_material = 0x7f0702dd;
    public static final int abc_search_view_preferred_height = 0x7f0702de;
    public static final int abc_search_view_preferred_width = 0x7f0702df;
    public static final int abc_seekbar_track_background_height_material = 0x7f0702e0;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0702e1;
    public static final int abc_select_dialog_padding_start_material = 0x7f0702e2;
    public static final int abc_switch_padding = 0x7f0702e3;
    public static final int abc_text_size_body_1_material = 0x7f0702e4;
    public static final int abc_text_size_body_2_material = 0x7f0702e5;
    public static final int abc_text_size_button_material = 0x7f0702e6;
    public static final int abc_text_size_caption_material = 0x7f0702e7;
    public static final int abc_text_size_display_1_material = 0x7f0702e8;
    public static final int abc_text_size_display_2_material = 0x7f0702e9;
    public static final int abc_text_size_display_3_material = 0x7f0702ea;
    public static final int abc_text_size_display_4_material = 0x7f0702eb;
    public static final int abc_text_size_headline_material = 0x7f0702ec;
    public static final int abc_text_size_large_material = 0x7f0702ed;
    public static final int abc_text_size_medium_material = 0x7f0702ee;
    public static final int abc_text_size_menu_header_material = 0x7f0702ef;
    public static final int abc_text_size_menu_material = 0x7f0702f0;
    public static final int abc_text_size_small_material = 0x7f0702f1;
    public static final int abc_text_size_subhead_material = 0x7f0702f2;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702f3;
    public static final int abc_text_size_title_material = 0x7f0702f4;
    public static final int abc_text_size_title_material_toolbar = 0x7f0702f5;
    /**
     * The run breaks here: the previous value is 0x7f0702f5 and this one is 0x7f07030e. So
     * 0x7f0702f6 has no name in this class, and offset arithmetic across this point would land on
     * a value nothing here declares.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07030e;
    public static final int compat_button_inset_vertical_material = 0x7f07030f;
    public static final int compat_button_padding_horizontal_material = 0x7f070310;
    public static final int compat_button_padding_vertical_material = 0x7f070311;
    public static final int compat_control_corner_material = 0x7f070312;
    public static final int compat_notification_large_icon_max_height = 0x7f070313;
    public static final int compat_notification_large_icon_max_width = 0x7f070314;
    /**
     * Values jump again, from 0x7f070314 to 0x7f070355. Because every value in the class is
     * distinct, any mix of these names can serve as case labels in one switch without a
     * duplicate-label compile error.
     */
    public static final int disabled_alpha_material_dark = 0x7f070355;
    public static final int disabled_alpha_material_light = 0x7f070356;
    /**
     * The highlight_ and hint_ names form one consecutive block, 0x7f070381 through 0x7f070387:
     * seven values for seven names.
     */
    public static final int highlight_alpha_material_colored = 0x7f070381;
    public static final int highlight_alpha_material_dark = 0x7f070382;
    public static final int highlight_alpha_material_light = 0x7f070383;
    public static final int hint_alpha_material_dark = 0x7f070384;
    public static final int hint_alpha_material_light = 0x7f070385;
    public static final int hint_pressed_alpha_material_dark = 0x7f070386;
    public static final int hint_pressed_alpha_material_light = 0x7f070387;
    /**
     * The notification_ block runs from 0x7f07047c to 0x7f07048a, fifteen consecutive values for
     * fifteen names. Name order and value order agree here, as they do in the rest of the class.
     */
    public static final int notification_action_icon_size = 0x7f07047c;
    public static final int notification_action_text_size = 0x7f07047d;
    public static final int notification_big_circle_margin = 0x7f07047e;
    public static final int notification_content_margin_start = 0x7f07047f;
    public static final int notification_large_icon_height = 0x7f070480;
    public static final int notification_large_icon_width = 0x7f070481;
    public static final int notification_main_column_padding_top = 0x7f070482;
    public static final int notification_media_narrow_margin = 0x7f070483;
    public static final int notification_right_icon_size = 0x7f070484;
    public static final int notification_right_side_padding_top = 0x7f070485;
    public static final int notification_small_icon_background_padding = 0x7f070486;
    public static final int notification_small_icon_size_as_large = 0x7f070487;
    public static final int notification_subtext_size = 0x7f070488;
    public static final int notification_top_pad = 0x7f070489;
    public static final int notification_top_pad_large_text = 0x7f07048a;
    /**
     * The last block holds the tooltip_ names at 0x7f0704a0 through 0x7f0704a7, eight values for
     * eight names, after a jump from 0x7f07048a.
     */
    public static final int tooltip_corner_radius = 0x7f0704a0;
    public static final int tooltip_horizontal_padding = 0x7f0704a1;
    public static final int tooltip_margin = 0x7f0704a2;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0704a3;
    public static final int tooltip_precise_anchor_threshold = 0x7f0704a4;
    public static final int tooltip_vertical_padding = 0x7f0704a5;
    public static final int tooltip_y_offset_non_touch = 0x7f0704a6;
    /**
     * The highest value in the class, 0x7f0704a7. Since every value here has the upper bits
     * 0x7f07, none can equal a DrawableIds value, all of which start with 0x7f08.
     */
    public static final int tooltip_y_offset_touch = 0x7f0704a7;
}
