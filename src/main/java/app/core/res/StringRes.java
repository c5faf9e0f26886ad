/*
 * Maps string resource names to int ids through public static final fields and has no methods.
 * Twenty-seven fields are blank finals that the static initializer fills in, and the rest carry
 * their value inline. Reading an inline field from another class does not load StringRes, because
 * the number is already in the caller. The first read of a blank final loads the class and runs
 * the static block, so that read sees the assigned value, never zero.
 */
package app.core.res;

/**
 * Integer ids for string resources, one constant per name. Every value is distinct, and values
 * rise in the same order as the names: abc_action_bar_home_description is 2131820544 and the next
 * field is 2131820545. They are not contiguous, though. about_title is 2131820573 and the next
 * field, app_name, is 2131820576. Never work out an id by counting from a neighbour.
 */
public final class StringRes {
   /**
    * Lowest id in the class. The abc_ fields run without a gap from here to
    * abc_toolbar_collapse_description, 27 names on 2131820544 through 2131820570.
    */
   public static final int abc_action_bar_home_description = 2131820544;
   public static final int abc_action_bar_up_description = 2131820545;
   public static final int abc_action_menu_overflow_description = 2131820546;
   public static final int abc_action_mode_done = 2131820547;
   public static final int abc_activity_chooser_view_see_all = 2131820548;
   public static final int abc_activitychooserview_choose_application = 2131820549;
   public static final int abc_capital_off = 2131820550;
   public static final int abc_capital_on = 2131820551;
   public static final int abc_menu_alt_shortcut_label = 2131820552;
   public static final int abc_menu_ctrl_shortcut_label = 2131820553;
   public static final int abc_menu_delete_shortcut_label = 2131820554;
   public static final int abc_menu_enter_shortcut_label = 2131820555;
   public static final int abc_menu_function_shortcut_label = 2131820556;
   public static final int abc_menu_meta_shortcut_label = 2131820557;
   public static final int abc_menu_shift_shortcut_label = 2131820558;
   public static final int abc_menu_space_shortcut_label = 2131820559;
   public static final int abc_menu_sym_shortcut_label = 2131820560;
   public static final int abc_prepend_shortcut_label = 2131820561;
   public static final int abc_search_hint = 2131820562;
   public static final int abc_searchview_description_clear = 2131820563;
   public static final int abc_searchview_description_query = 2131820564;
   public static final int abc_searchview_description_search = 2131820565;
   public static final int abc_searchview_description_submit = 2131820566;
   public static final int abc_searchview_description_voice = 2131820567;
   public static final int abc_shareactionprovider_share_with = 2131820568;
   public static final int abc_shareactionprovider_share_with_application = 2131820569;
   public static final int abc_toolbar_collapse_description = 2131820570;
   /**
    * Fields declared without an initializer are blank finals. Each must be assigned exactly once
    * in the static block below, or the class will not compile. They are not constant expressions,
    * so other classes read them when they run instead of copying the number in at compile time,
    * and they cannot serve as switch case labels. The fields initialized inline are compile-time
    * constants and get copied into every class that uses them.
    */
   public static final int about_clickable;
   /**
    * about_text is set below to 2131820572 and about_title is set inline to 2131820573, so they
    * are adjacent in name and value yet differ in kind. Whether a field is a compile-time constant
    * cannot be told from its neighbours: a switch on these ids can use about_title as a label but
    * not about_text.
    */
   public static final int about_text;
   public static final int about_title = 2131820573;
   public static final int app_name;
   /**
    * appbar_scrolling_view_behavior is 2131820577 and bottom_sheet_behavior is 2131820579, so
    * 2131820578 has no field here.
    */
   public static final int appbar_scrolling_view_behavior = 2131820577;
   public static final int bottom_sheet_behavior = 2131820579;
   public static final int character_counter_content_description = 2131820580;
   public static final int character_counter_overflowed_content_description = 2131820581;
   public static final int character_counter_pattern = 2131820582;
   public static final int chip_text = 2131820583;
   public static final int clear_text_end_icon_content_description = 2131820584;
   public static final int common_google_play_services_unknown_issue = 2131820585;
   /**
    * The five cookies_ fields are blank finals on consecutive ids 2131820588 to 2131820592, and
    * the inline copy takes 2131820593 right after them. 2131820586 and 2131820587, between
    * common_google_play_services_unknown_issue and cookies_text, are unused here.
    */
   public static final int cookies_text;
   public static final int cookies_text_agree;
   public static final int cookies_text_clickable;
   public static final int cookies_text_title;
   public static final int cookies_text_url;
   public static final int copy = 2131820593;
   public static final int copyright_year;
   public static final int delete_images;
   public static final int double_back = 2131820604;
   /**
    * The four email_ fields take 2131820605 to 2131820608 in name order, and
    * error_icon_content_description then jumps to 2131820610.
    */
   public static final int email_address;
   public static final int email_app_not_installed;
   public static final int email_send;
   public static final int email_subject;
   public static final int error_icon_content_description = 2131820610;
   public static final int expand_button_title = 2131820611;
   public static final int exposed_dropdown_menu_content_description = 2131820612;
   public static final int fab_transformation_scrim_behavior = 2131820613;
   public static final int fab_transformation_sheet_behavior = 2131820614;
   /**
    * factory_reset is 2131820615, one past fab_transformation_sheet_behavior, but
    * googleplay_publisher_url then skips to 2131820618.
    */
   public static final int factory_reset;
   public static final int googleplay_publisher_url;
   public static final int googleplay_url;
   /**
    * help_grant_permission_url, 2131820621, opens an inline run that goes on to image_saved at
    * 2131820627. googleplay_url above it is 2131820619, so 2131820620 is free.
    */
   public static final int help_grant_permission_url = 2131820621;
   public static final int help_text = 2131820622;
   public static final int help_title = 2131820623;
   public static final int hide_bottom_view_on_scroll_behavior = 2131820624;
   public static final int icon_content_description = 2131820625;
   public static final int image_not_saved = 2131820626;
   public static final int image_saved = 2131820627;
   public static final int item_view_role_description = 2131820629;
   /**
    * material_slider_range_end, 2131820633, comes before material_slider_range_start, 2131820634,
    * because the ids follow the order of the names, not the meaning of end and start.
    */
   public static final int material_slider_range_end = 2131820633;
   public static final int material_slider_range_start = 2131820634;
   /**
    * From here to mtrl_picker_toggle_to_year_selection, 35 inline constants fill 2131820635
    * through 2131820669 with no gap.
    */
   public static final int mtrl_badge_numberless_content_description = 2131820635;
   public static final int mtrl_chip_close_icon_content_description = 2131820636;
   public static final int mtrl_exceed_max_badge_number_content_description = 2131820637;
   public static final int mtrl_exceed_max_badge_number_suffix = 2131820638;
   public static final int mtrl_picker_a11y_next_month = 2131820639;
   public static final int mtrl_picker_a11y_prev_month = 2131820640;
   public static final int mtrl_picker_announce_current_selection = 2131820641;
   public static final int mtrl_picker_cancel = 2131820642;
   public static final int mtrl_picker_confirm = 2131820643;
   public static final int mtrl_picker_date_header_selected = 2131820644;
   public static final int mtrl_picker_date_header_title = 2131820645;
   public static final int mtrl_picker_date_header_unselected = 2131820646;
   public static final int mtrl_picker_day_of_week_column_header = 2131820647;
   public static final int mtrl_picker_invalid_format = 2131820648;
   public static final int mtrl_picker_invalid_format_example = 2131820649;
   public static final int mtrl_picker_invalid_format_use = 2131820650;
   public static final int mtrl_picker_invalid_range = 2131820651;
   public static final int mtrl_picker_navigate_to_year_description = 2131820652;
   public static final int mtrl_picker_out_of_range = 2131820653;
   public static final int mtrl_picker_range_header_only_end_selected = 2131820654;
   public static final int mtrl_picker_range_header_only_start_selected = 2131820655;
   public static final int mtrl_picker_range_header_selected = 2131820656;
   public static final int mtrl_picker_range_header_title = 2131820657;
   public static final int mtrl_picker_range_header_unselected = 2131820658;
   public static final int mtrl_picker_save = 2131820659;
   public static final int mtrl_picker_text_input_date_hint = 2131820660;
   public static final int mtrl_picker_text_input_date_range_end_hint = 2131820661;
   public static final int mtrl_picker_text_input_date_range_start_hint = 2131820662;
   public static final int mtrl_picker_text_input_day_abbr = 2131820663;
   public static final int mtrl_picker_text_input_month_abbr = 2131820664;
   public static final int mtrl_picker_text_input_year_abbr = 2131820665;
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820666;
   public static final int mtrl_picker_toggle_to_day_selection = 2131820667;
   public static final int mtrl_picker_toggle_to_text_input_mode = 2131820668;
   public static final int mtrl_picker_toggle_to_year_selection = 2131820669;
   /**
    * no, 2131820671, is a lone blank final between the inline runs around it, and 2131820670 is
    * skipped.
    */
   public static final int no;
   public static final int no_write_permission = 2131820672;
   public static final int no_write_permission_clickable = 2131820673;
   public static final int not_set = 2131820674;
   public static final int password_toggle_content_description = 2131820678;
   public static final int path_password_eye = 2131820679;
   public static final int path_password_eye_mask_strike_through = 2131820680;
   public static final int path_password_eye_mask_visible = 2131820681;
   public static final int path_password_strike_through = 2131820682;
   public static final int preference_copied = 2131820684;
   /**
    * rate_app through really_factory_reset are seven blank finals in a row, on 2131820686 to
    * 2131820692. reset_values then resumes the inline constants at 2131820694, leaving 2131820693
    * unused.
    */
   public static final int rate_app;
   public static final int rate_never;
   public static final int rate_remind;
   public static final int rate_text_clickable;
   public static final int rate_text_like;
   public static final int really_delete_all;
   public static final int really_factory_reset;
   public static final int reset_values = 2131820694;
   public static final int save = 2131820696;
   public static final int search_menu_title = 2131820698;
   public static final int settings_title = 2131820699;
   public static final int status_bar_notification_info_overflow = 2131820700;
   public static final int summary_collapsed_preference_list = 2131820701;
   public static final int title_share = 2131820703;
   /**
    * tools_version, 2131820704, is followed by v7_preference_off at 2131820709, so the four ids
    * between them have no field.
    */
   public static final int tools_version;
   public static final int v7_preference_off = 2131820709;
   public static final int v7_preference_on = 2131820710;
   public static final int via = 2131820711;
   /**
    * yes is the last name and, at 2131820712, the highest id. A field added after it in name order
    * would need a larger value to keep the ordering.
    */
   public static final int yes;

   static {
      // Runs once, when the class is initialized. No assignment here reads another field, so their
      // order does not matter. Each value still fits the class-wide ordering: about_clickable,
      // 2131820571, sits between abc_toolbar_collapse_description, 2131820570, and about_text,
      // 2131820572. A new value must also stay distinct from every inline one.
      about_clickable = 2131820571;
      about_text = 2131820572;
      app_name = 2131820576;
      cookies_text = 2131820588;
      cookies_text_agree = 2131820589;
      cookies_text_clickable = 2131820590;
      cookies_text_title = 2131820591;
      cookies_text_url = 2131820592;
      copyright_year = 2131820594;
      delete_images = 2131820603;
      email_address = 2131820605;
      email_app_not_installed = 2131820606;
      email_send = 2131820607;
      email_subject = 2131820608;
      factory_reset = 2131820615;
      googleplay_publisher_url = 2131820618;
      googleplay_url = 2131820619;
      // no is set here even though its neighbours in the field list are inline: the static block
      // lists only the blank finals, in the order they are declared.
      no = 2131820671;
      rate_app = 2131820686;
      rate_never = 2131820687;
      rate_remind = 2131820688;
      rate_text_clickable = 2131820689;
      rate_text_like = 2131820690;
      really_delete_all = 2131820691;
      really_factory_reset = 2131820692;
      tools_version = 2131820704;
      // yes is assigned last. It is the only blank final whose value, 2131820712, exceeds every
      // inline one; the largest inline value is via at 2131820711.
      yes = 2131820712;
   }
}
