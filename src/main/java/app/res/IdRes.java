/*
 * Maps names to distinct int identifiers in one flat table of compile-time constants. Each value
 * is a static final primitive, so it is copied into every class that reads it, and a changed value
 * takes effect there only after that class is recompiled. The constants carry no behaviour:
 * callers pass them wherever an int identifier is expected, and they can serve as case labels in a
 * switch.
 */
package app.res;

/**
 * Every member is static, so callers read the table without creating an instance.
 */
public final class IdRes {
    /**
     * Names are sorted by character code, so the upper-case names come before every lower-case
     * one. Values rise strictly down the whole list, which is why no two constants share a value.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * Values are not contiguous. This one is four above BOTTOM_START's 2131296258, so an
     * identifier can't be derived by adding an offset to a neighbour.
     */
    public static final int RelativeLayout1 = 2131296262;
    public static final int TOP_END = 2131296265;
    public static final int TOP_START = 2131296266;
    public static final int accessibility_action_clickable_span = 2131296267;
    public static final int accessibility_custom_action_0 = 2131296268;
    public static final int accessibility_custom_action_1 = 2131296269;
    /**
     * Sorting is by text, not by number, so suffix 10 follows suffix 1 and suffix 2 appears only
     * after 19. Its value, 2131296280, is therefore higher than the value for suffix 19,
     * 2131296279.
     */
    public static final int accessibility_custom_action_10 = 2131296270;
    public static final int accessibility_custom_action_11 = 2131296271;
    public static final int accessibility_custom_action_12 = 2131296272;
    public static final int accessibility_custom_action_13 = 2131296273;
    public static final int accessibility_custom_action_14 = 2131296274;
    public static final int accessibility_custom_action_15 = 2131296275;
    public static final int accessibility_custom_action_16 = 2131296276;
    public static final int accessibility_custom_action_17 = 2131296277;
    public static final int accessibility_custom_action_18 = 2131296278;
    public static final int accessibility_custom_action_19 = 2131296279;
    public static final int accessibility_custom_action_2 = 2131296280;
    public static final int accessibility_custom_action_20 = 2131296281;
    public static final int accessibility_custom_action_21 = 2131296282;
    public static final int accessibility_custom_action_22 = 2131296283;
    public static final int accessibility_custom_action_23 = 2131296284;
    public static final int accessibility_custom_action_24 = 2131296285;
    public static final int accessibility_custom_action_25 = 2131296286;
    public static final int accessibility_custom_action_26 = 2131296287;
    public static final int accessibility_custom_action_27 = 2131296288;
    public static final int accessibility_custom_action_28 = 2131296289;
    public static final int accessibility_custom_action_29 = 2131296290;
    public static final int accessibility_custom_action_3 = 2131296291;
    public static final int accessibility_custom_action_30 = 2131296292;
    public static final int accessibility_custom_action_31 = 2131296293;
    public static final int accessibility_custom_action_4 = 2131296294;
    public static final int accessibility_custom_action_5 = 2131296295;
    public static final int accessibility_custom_action_6 = 2131296296;
    public static final int accessibility_custom_action_7 = 2131296297;
    public static final int accessibility_custom_action_8 = 2131296298;
    public static final int accessibility_custom_action_9 = 2131296299;
    /**
     * The rest of the list keeps the same text order with rising values, so a clashing value can
     * be spotted by comparing neighbours.
     */
    public static final int action0 = 2131296300;
    public static final int action_bar = 2131296301;
    public static final int action_bar_activity_content = 2131296302;
    public static final int action_bar_container = 2131296303;
    public static final int action_bar_root = 2131296304;
    public static final int action_bar_spinner = 2131296305;
    public static final int action_bar_subtitle = 2131296306;
    public static final int action_bar_title = 2131296307;
    public static final int action_container = 2131296308;
    public static final int action_context_bar = 2131296309;
    public static final int action_divider = 2131296310;
    public static final int action_image = 2131296311;
    public static final int action_menu_divider = 2131296312;
    public static final int action_menu_presenter = 2131296313;
    public static final int action_mode_bar = 2131296314;
    public static final int action_mode_bar_stub = 2131296315;
    public static final int action_mode_close_button = 2131296316;
    public static final int action_text = 2131296317;
    public static final int actions = 2131296318;
    public static final int activity_chooser_view_content = 2131296319;
    public static final int ad = 2131296320;
    public static final int add = 2131296321;
    public static final int alertTitle = 2131296322;
    public static final int appbar = 2131296326;
    public static final int async = 2131296327;
    public static final int auto = 2131296328;
    public static final int blocking = 2131296333;
    public static final int bottom = 2131296334;
    public static final int browser_actions_header_text = 2131296335;
    public static final int browser_actions_menu_item_icon = 2131296336;
    public static final int browser_actions_menu_item_text = 2131296337;
    public static final int browser_actions_menu_items = 2131296338;
    public static final int browser_actions_menu_view = 2131296339;
    public static final int buttonPanel = 2131296340;
    public static final int cancel_action = 2131296341;
    public static final int cancel_button = 2131296342;
    public static final int center = 2131296343;
    public static final int checkbox = 2131296346;
    public static final int checked = 2131296347;
    public static final int chip = 2131296348;
    /**
     * chip1 to chip3 happen to take consecutive values, 2131296349 to 2131296351, but nothing in
     * the table makes that a rule.
     */
    public static final int chip1 = 2131296349;
    public static final int chip2 = 2131296350;
    public static final int chip3 = 2131296351;
    public static final int chip_group = 2131296352;
    public static final int chronometer = 2131296353;
    public static final int clear_text = 2131296354;
    public static final int confirm_button = 2131296358;
    public static final int container = 2131296361;
    public static final int container_settings = 2131296362;
    public static final int content = 2131296363;
    public static final int contentPanel = 2131296364;
    public static final int coordinator = 2131296366;
    public static final int custom = 2131296371;
    public static final int customPanel = 2131296372;
    public static final int cut = 2131296373;
    public static final int date_picker_actions = 2131296374;
    public static final int decor_content_parent = 2131296375;
    public static final int default_activity_button = 2131296376;
    public static final int design_bottom_sheet = 2131296378;
    public static final int design_menu_item_action_area = 2131296379;
    public static final int design_menu_item_action_area_stub = 2131296380;
    public static final int design_menu_item_text = 2131296381;
    public static final int design_navigation_view = 2131296382;
    public static final int dialog_button = 2131296383;
    public static final int dropdown_menu = 2131296386;
    public static final int edit_query = 2131296388;
    public static final int end = 2131296389;
    public static final int end_padder = 2131296391;
    public static final int expand_activities_button = 2131296396;
    public static final int expanded_menu = 2131296397;
    public static final int fade = 2131296398;
    public static final int fill = 2131296399;
    public static final int filled = 2131296402;
    public static final int fixed = 2131296404;
    public static final int floating = 2131296405;
    public static final int forever = 2131296406;
    public static final int fragment_container_view_tag = 2131296407;
    public static final int ghost_view = 2131296408;
    public static final int ghost_view_holder = 2131296409;
    public static final int gone = 2131296410;
    public static final int group_divider = 2131296412;
    public static final int home = 2131296415;
    public static final int icon = 2131296417;
    public static final int icon_frame = 2131296418;
    public static final int icon_group = 2131296419;
    public static final int image = 2131296421;
    public static final int info = 2131296423;
    public static final int italic = 2131296424;
    public static final int item_touch_helper_previous_elevation = 2131296431;
    public static final int labeled = 2131296432;
    public static final int largeLabel = 2131296433;
    public static final int left = 2131296439;
    /**
     * line1 and line3 sit on consecutive values, 2131296440 and 2131296441, even though their
     * suffixes skip 2, so suffixes can't be used to compute values.
     */
    public static final int line1 = 2131296440;
    public static final int line3 = 2131296441;
    public static final int listMode = 2131296442;
    public static final int list_item = 2131296443;
    public static final int logo = 2131296444;
    public static final int masked = 2131296446;
    public static final int media_actions = 2131296447;
    public static final int message = 2131296449;
    public static final int mini = 2131296451;
    public static final int month_grid = 2131296452;
    public static final int month_navigation_bar = 2131296453;
    public static final int month_navigation_fragment_toggle = 2131296454;
    public static final int month_navigation_next = 2131296455;
    public static final int month_navigation_previous = 2131296456;
    public static final int month_title = 2131296457;
    public static final int mtrl_calendar_day_selector_frame = 2131296458;
    public static final int mtrl_calendar_days_of_week = 2131296459;
    public static final int mtrl_calendar_frame = 2131296460;
    public static final int mtrl_calendar_main_pane = 2131296461;
    public static final int mtrl_calendar_months = 2131296462;
    public static final int mtrl_calendar_selection_frame = 2131296463;
    public static final int mtrl_calendar_text_input_frame = 2131296464;
    public static final int mtrl_calendar_year_selector_frame = 2131296465;
    public static final int mtrl_card_checked_layer_id = 2131296466;
    public static final int mtrl_child_content_container = 2131296467;
    public static final int mtrl_internal_children_alpha_tag = 2131296468;
    public static final int mtrl_motion_snapshot_view = 2131296469;
    public static final int mtrl_picker_fullscreen = 2131296470;
    public static final int mtrl_picker_header = 2131296471;
    public static final int mtrl_picker_header_selection_text = 2131296472;
    public static final int mtrl_picker_header_title_and_selection = 2131296473;
    public static final int mtrl_picker_header_toggle = 2131296474;
    public static final int mtrl_picker_text_input_date = 2131296475;
    public static final int mtrl_picker_text_input_range_end = 2131296476;
    public static final int mtrl_picker_text_input_range_start = 2131296477;
    public static final int mtrl_picker_title_text = 2131296478;
    public static final int multiply = 2131296479;
    public static final int navigation_header_container = 2131296481;
    public static final int none = 2131296485;
    public static final int normal = 2131296486;
    public static final int notification_background = 2131296487;
    public static final int notification_main_column = 2131296488;
    public static final int notification_main_column_container = 2131296489;
    public static final int off = 2131296491;
    public static final int on = 2131296492;
    public static final int outline = 2131296493;
    public static final int parallax = 2131296496;
    public static final int parentPanel = 2131296497;
    public static final int parent_matrix = 2131296498;
    public static final int password_toggle = 2131296499;
    public static final int pin = 2131296501;
    public static final int progress_circular = 2131296502;
    public static final int progress_horizontal = 2131296503;
    public static final int radio = 2131296506;
    public static final int recycler_view = 2131296510;
    public static final int right = 2131296511;
    public static final int right_icon = 2131296512;
    public static final int right_side = 2131296513;
    public static final int rounded = 2131296520;
    public static final int row_index_key = 2131296521;
    public static final int save_non_transition_alpha = 2131296522;
    public static final int save_overlay_view = 2131296523;
    public static final int scale = 2131296524;
    public static final int screen = 2131296525;
    public static final int scroll = 2131296526;
    public static final int scrollIndicatorDown = 2131296527;
    public static final int scrollIndicatorUp = 2131296528;
    public static final int scrollView = 2131296529;
    public static final int scrollable = 2131296530;
    public static final int search_badge = 2131296531;
    public static final int search_bar = 2131296532;
    public static final int search_button = 2131296533;
    public static final int search_close_btn = 2131296534;
    public static final int search_edit_frame = 2131296535;
    public static final int search_go_btn = 2131296536;
    public static final int search_mag_icon = 2131296537;
    public static final int search_plate = 2131296538;
    public static final int search_src_text = 2131296539;
    public static final int search_voice_btn = 2131296540;
    public static final int seekbar = 2131296541;
    public static final int seekbar_value = 2131296542;
    public static final int select_dialog_listview = 2131296543;
    public static final int selected = 2131296544;
    public static final int shortcut = 2131296545;
    public static final int slide = 2131296550;
    public static final int smallLabel = 2131296551;
    public static final int snackbar_action = 2131296552;
    public static final int snackbar_text = 2131296553;
    public static final int spacer = 2131296556;
    public static final int spinner = 2131296557;
    public static final int split_action_bar = 2131296558;
    public static final int src_atop = 2131296559;
    public static final int src_in = 2131296560;
    public static final int src_over = 2131296561;
    public static final int start = 2131296562;
    public static final int status_bar_latest_event_content = 2131296563;
    public static final int stretch = 2131296564;
    public static final int submenuarrow = 2131296565;
    public static final int submit_area = 2131296566;
    public static final int switchWidget = 2131296567;
    public static final int tabMode = 2131296568;
    public static final int tag_accessibility_actions = 2131296569;
    public static final int tag_accessibility_clickable_spans = 2131296570;
    public static final int tag_accessibility_heading = 2131296571;
    public static final int tag_accessibility_pane_title = 2131296572;
    public static final int tag_screen_reader_focusable = 2131296573;
    public static final int tag_transition_group = 2131296574;
    public static final int tag_unhandled_key_event_manager = 2131296575;
    public static final int tag_unhandled_key_listeners = 2131296576;
    public static final int test_checkbox_android_button_tint = 2131296577;
    public static final int test_checkbox_app_button_tint = 2131296578;
    public static final int test_radiobutton_android_button_tint = 2131296579;
    public static final int test_radiobutton_app_button_tint = 2131296580;
    /**
     * text and text2 are consecutive, while textSpacerNoButtons after them skips 2131296583.
     */
    public static final int text = 2131296581;
    public static final int text2 = 2131296582;
    public static final int textSpacerNoButtons = 2131296584;
    public static final int textSpacerNoTitle = 2131296585;
    public static final int text_input_end_icon = 2131296587;
    public static final int text_input_start_icon = 2131296588;
    public static final int textinput_counter = 2131296589;
    public static final int textinput_error = 2131296590;
    public static final int textinput_helper_text = 2131296591;
    public static final int textinput_placeholder = 2131296592;
    public static final int textinput_prefix_text = 2131296593;
    public static final int textinput_suffix_text = 2131296594;
    public static final int time = 2131296595;
    public static final int title = 2131296596;
    public static final int titleDividerNoCustom = 2131296597;
    public static final int title_template = 2131296598;
    public static final int toolbar = 2131296599;
    public static final int top = 2131296600;
    public static final int topPanel = 2131296601;
    public static final int touch_outside = 2131296604;
    public static final int transition_current_scene = 2131296605;
    public static final int transition_layout_save = 2131296606;
    public static final int transition_position = 2131296607;
    public static final int transition_scene_layoutid_cache = 2131296608;
    public static final int transition_transform = 2131296609;
    /**
     * tvAbout and tvAboutTitle are adjacent values, but tvHelp jumps to 2131296616.
     */
    public static final int tvAbout = 2131296610;
    public static final int tvAboutTitle = 2131296611;
    public static final int tvHelp = 2131296616;
    public static final int unchecked = 2131296620;
    public static final int uniform = 2131296621;
    public static final int unlabeled = 2131296622;
    public static final int up = 2131296623;
    public static final int view_offset_helper = 2131296625;
    public static final int visible = 2131296626;
    public static final int visible_removing_fragment_view_tag = 2131296627;
    public static final int withinBounds = 2131296629;
    public static final int wrap_content = 2131296630;
    /**
     * Highest value in the table, 2131296631, which closes the strictly rising sequence.
     */
    public static final int zero_corner_chip = 2131296631;
}
