/*
 * Maps names to fixed int values for other code to read; there are no methods, objects or mutable
 * state, so the only use is reading a field by name. Every field is public static final int with a
 * literal initialiser, which makes each one a compile-time constant. Code compiled against a field
 * copies the number itself, a read never triggers initialisation of this class, and any field may
 * serve as a switch case label. Fields appear roughly in name order, not value order, so
 * neighbouring lines often hold unrelated numbers, while related names scattered across the table
 * hold consecutive ones.
 */
package com.velvarex.checkhouse;

/**
 * Being final, the class cannot be extended. Every member is static, so callers reach each value
 * through the class name, as in R$id.action_bar. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would hold no state. The dollar sign is an ordinary
 * identifier character in Java, so references must spell the class name with it.
 */
public final class R$id {
	/**
	 * Although action0 sorts first by name, its value 2131624881 is not the lowest here:
	 * action_bar_activity_content, two lines below, holds 2131623936, which is 945 smaller. Its
	 * neighbours by value are cancel_action (2131624882), status_bar_latest_event_content
	 * (2131624883), media_actions (2131624884), action_divider (2131624885) and line1
	 * (2131624886).
	 */
	public static final int action0 = 2131624881;
	/**
	 * Seven fields form one unbroken run of values although their names are scattered through the
	 * table: action_bar_root (2131624002), action_mode_bar_stub (2131624003), action_mode_bar
	 * (2131624004), decor_content_parent (2131624005), action_bar_container (2131624006), this
	 * field (2131624007) and action_context_bar (2131624008).
	 */
	public static final int action_bar = 2131624007;
	/**
	 * At 2131623936 this is the smallest value among the action_ names. After it come
	 * action_bar_spinner (2131623937), action_menu_divider (2131623938) and action_menu_presenter
	 * (2131623939). The low run then continues under unrelated names, with expandable (2131623940)
	 * and expandable_toggle_button (2131623941).
	 */
	public static final int action_bar_activity_content = 2131623936;
	public static final int action_bar_container = 2131624006;
	public static final int action_bar_root = 2131624002;
	public static final int action_bar_spinner = 2131623937;
	public static final int action_bar_subtitle = 2131623979;
	/**
	 * action_bar_title (2131623978) and action_bar_subtitle (2131623979) open a run that continues
	 * through action_mode_close_button (2131623980), activity_chooser_view_content (2131623981),
	 * expand_activities_button (2131623982), image (2131623983), default_activity_button
	 * (2131623984), list_item (2131623985), icon (2131623986) and title (2131623987). A field's
	 * value therefore cannot be predicted from its place in this name-ordered list.
	 */
	public static final int action_bar_title = 2131623978;
	public static final int action_context_bar = 2131624008;
	public static final int action_divider = 2131624885;
	/**
	 * action_settings (2131625040), action_feedback (2131625041) and action_new_conversation
	 * (2131625042) are consecutive by value. In value order settings comes first, while here
	 * feedback is listed first. A switch over the three gets three distinct case labels.
	 */
	public static final int action_feedback = 2131625041;
	public static final int action_menu_divider = 2131623938;
	public static final int action_menu_presenter = 2131623939;
	public static final int action_mode_bar = 2131624004;
	public static final int action_mode_bar_stub = 2131624003;
	public static final int action_mode_close_button = 2131623980;
	public static final int action_new_conversation = 2131625042;
	public static final int action_settings = 2131625040;
	public static final int activity_chooser_view_content = 2131623981;
	
	/**
	 * Identifiers are case-sensitive, so mixed-case names such as alertTitle must be spelled with
	 * the capital T. Its value 2131623991 lies in a run from parentPanel (2131623988) to radio
	 * (2131624001). That run also holds topPanel, title_template, contentPanel, scrollView,
	 * textSpacerNoButtons, customPanel, custom, buttonPanel, expanded_menu, checkbox and shortcut.
	 */
	public static final int alertTitle = 2131623991;
	/**
	 * always (2131623962), collapseActionView (2131623963), ifRoom (2131623964), never
	 * (2131623965) and withText (2131623966) hold five consecutive values. The run carries
	 * straight on into dialog (2131623967), dropdown (2131623968) and wrap_content (2131623969).
	 */
	public static final int always = 2131623962;
	/**
	 * beginning (2131623959), end (2131623960) and middle (2131623961) are consecutive. fill
	 * (2131623957) and stroke (2131623958) come just below them, and always (2131623962) comes
	 * just above.
	 */
	public static final int beginning = 2131623959;
	
	public static final int bmapView = 2131624271;
	/**
	 * Six bt_ fields take six consecutive values: bt_shopping 2131624272, bt_bus 2131624273,
	 * bt_school 2131624274, bt_food 2131624275, this field 2131624276 and bt_hospital 2131624277.
	 * The liv_ fields then continue the run from 2131624278.
	 */
	public static final int bt_bank = 2131624276;
	public static final int bt_bus = 2131624273;
	
	/**
	 * bt_capture (2131624633), bt_select (2131624634) and this field (2131624635) are consecutive.
	 * tv_share_cancel (2131624632) comes just below them. tv_et_simple (2131624636) and
	 * et_simple_edit (2131624637) follow just after.
	 */
	public static final int bt_cancel = 2131624635;
	public static final int bt_capture = 2131624633;
	public static final int bt_food = 2131624275;
	
	public static final int bt_hospital = 2131624277;
	public static final int bt_school = 2131624274;
	public static final int bt_select = 2131624634;
	
	public static final int bt_shopping = 2131624272;
	public static final int bt_web = 2131624043;
	/**
	 * btn_ability_count (2131624035) sits between tv_ability_area (2131624034) and
	 * tv_ability_result_title (2131624036). Code may switch on an int using these fields as case
	 * labels. Java rejects a switch whose labels share a value, so a new field given a number
	 * already in use would stop any switch naming both from compiling. Comparisons with == would
	 * instead match either field without complaint.
	 */
	public static final int btn_ability_count = 2131624035;
	
	public static final int btn_ability_result_count = 2131624039;
	/**
	 * The chatting fields occupy 2131624072 to 2131624081: tv_chatting_title, rl_chatting_info,
	 * iv_chatting_icon, tv_chatting_name, tv_chatting_phone, iv_chatting_call, lv_chatting,
	 * rl_chatting_footer, et_chatting_input and this field. tv_code_input_title (2131624082) and
	 * btn_code_input_send (2131624083) follow directly.
	 */
	public static final int btn_chatting_send = 2131624081;
	public static final int btn_code_input_send = 2131624083;
	
	/**
	 * Two runs of three sit side by side. tv_confirm_create_title, et_confirm_create and this
	 * field hold 2131624084 to 2131624086. tv_create_account_title, et_create_account and
	 * btn_create_account hold 2131624087 to 2131624089. tv_credit_result_title (2131624090) comes
	 * right after.
	 */
	public static final int btn_confirm_create = 2131624086;
	public static final int btn_create_account = 2131624089;
	public static final int btn_credit_business = 2131624190;
	
	/**
	 * btn_credit_count (2131624218) closes a run that starts at tv_credit_title (2131624188). It
	 * comes right after tv_credit_rate_hint (2131624217) and is followed by tv_housedetails_title
	 * (2131624219). The three buttons btn_credit_cpf, btn_credit_business and btn_credit_group
	 * hold 2131624189 to 2131624191 within that run.
	 */
	public static final int btn_credit_count = 2131624218;
	public static final int btn_credit_cpf = 2131624189;
	public static final int btn_credit_group = 2131624191;
	public static final int btn_credit_result_count = 2131624107;
	
	/**
	 * The dialog_house_common fields run from 2131624604 to 2131624612. In value order they are
	 * the title, rl content, tv content, phone input, yanzhengma input, this button (2131624609),
	 * split view, cancel and ok. tv_title follows at 2131624613.
	 */
	public static final int btn_dialog_house_common_yan = 2131624609;
	/**
	 * tv_find_record_title (2131624119) through this field (2131624125) are consecutive. Between
	 * them come lv_find_record, rl_find_record_no, iv_find_record_empty, tv_find_record_1 and
	 * tv_find_record_2. The tv_finding_house_ run then starts at 2131624126.
	 */
	public static final int btn_find_record_find = 2131624125;
	public static final int btn_finding_house_jingxuan = 2131624148;
	public static final int btn_finding_house_xingming = 2131624144;
	public static final int btn_group_buying_see = 2131624154;
	public static final int btn_helpfind_send = 2131624187;
	/**
	 * The login fields fill 2131624286 to 2131624298 without gaps. This field is 2131624295,
	 * btn_login_log_pass is 2131624296 and btn_login_log_code is 2131624297. The list orders these
	 * three differently from their values.
	 */
	public static final int btn_login_log = 2131624295;
	public static final int btn_login_log_code = 2131624297;
	public static final int btn_login_log_pass = 2131624296;
	public static final int btn_login_send = 2131624293;
	public static final int btn_myorder_house_see = 2131624312;
	public static final int btn_newhouse_detail_youhui = 2131624353;
	public static final int btn_newhouse_detail_yuyue = 2131624359;
	public static final int btn_newhouse_see = 2131624325;
	public static final int btn_newhouseroom_see = 2131624428;
	public static final int btn_oldhouse_see = 2131624438;
	public static final int btn_pass_log = 2131624466;
	/**
	 * Register fields run from tv_register_title (2131624472) to btn_register_submit (2131624478).
	 * et_register_username, iv_register_username_clear, et_register_code, this field (2131624476)
	 * and iv_register_password_clear sit in between.
	 */
	public static final int btn_register_send = 2131624476;
	public static final int btn_register_submit = 2131624478;
	public static final int btn_taxes_count = 2131624498;
	public static final int btn_taxes_one = 2131624496;
	public static final int btn_taxes_result_count = 2131624508;
	public static final int btn_taxes_two = 2131624497;
	public static final int btn_tuangou_house_subscribe = 2131624688;
	/**
	 * The verify fields fill 2131624565 to 2131624574 in screen-independent numeric order.
	 * btn_verify_complete holds the highest of them, 2131624574, although it sorts first among the
	 * btn_verify_ names. This field is 2131624569 and btn_verify_show is 2131624573.
	 */
	public static final int btn_verify_complete = 2131624574;
	public static final int btn_verify_send = 2131624569;
	public static final int btn_verify_show = 2131624573;
	public static final int buttonPanel = 2131623997;
	public static final int cancel_action = 2131624882;
	public static final int center = 2131623970;
	public static final int chatting_avatar_iv = 2131624584;
	public static final int chatting_content_tv = 2131624580;
	public static final int chatting_state_iv = 2131624582;
	public static final int chatting_time_tv = 2131624579;
	public static final int chatting_user_tv = 2131624581;
	public static final int checkbox = 2131623999;
	public static final int chronometer = 2131624888;
	public static final int collapseActionView = 2131623963;
	public static final int contentPanel = 2131623992;
	public static final int ctv_check = 2131624903;
	public static final int custom = 2131623996;
	public static final int customPanel = 2131623995;
	public static final int decor_content_parent = 2131624005;
	public static final int default_activity_button = 2131623984;
	public static final int dialog = 2131623967;
	/**
	 * Seven fields are consecutive: disableHome (2131623950), homeAsUp (2131623951), none
	 * (2131623952), showCustom (2131623953), showHome (2131623954), showTitle (2131623955) and
	 * useLogo (2131623956). Just below them sit listMode (2131623947), normal (2131623948) and
	 * tabMode (2131623949).
	 */
	public static final int disableHome = 2131623950;
	public static final int dropdown = 2131623968;
	public static final int edit_query = 2131624009;
	public static final int end = 2131623960;
	public static final int end_padder = 2131624893;
	public static final int et_chatting_input = 2131624080;
	public static final int et_confirm_create = 2131624085;
	public static final int et_create_account = 2131624088;
	public static final int et_dialog_house_common_phone = 2131624607;
	public static final int et_dialog_house_common_yanzhengma = 2131624608;
	public static final int et_finding_house_xingming = 2131624140;
	public static final int et_home_search = 2131624642;
	public static final int et_login_code = 2131624292;
	public static final int et_login_password = 2131624289;
	public static final int et_login_username = 2131624288;
	public static final int et_newhouse_search = 2131624683;
	public static final int et_nick = 2131624065;
	public static final int et_pass_log = 2131624465;
	public static final int et_register_code = 2131624475;
	public static final int et_register_username = 2131624473;
	public static final int et_search_search = 2131624483;
	public static final int et_simple_edit = 2131624637;
	public static final int et_taxes_price = 2131624493;
	public static final int et_tuangou_house_subscribe = 2131624687;
	public static final int et_verify_code = 2131624567;
	public static final int et_verify_pass = 2131624571;
	public static final int expand_activities_button = 2131623982;
	public static final int expandable = 2131623940;
	public static final int expandable_toggle_button = 2131623941;
	public static final int expanded_menu = 2131623998;
	/**
	 * fb_input_layout (2131624108), fb_send_btn (2131624109) and fb_send_content (2131624110) are
	 * consecutive. The run continues through tv_feed_back_title (2131624111), fb_reply_refresh
	 * (2131624112) and fb_reply_list (2131624113). It starts right after btn_credit_result_count
	 * (2131624107).
	 */
	public static final int fb_input_layout = 2131624108;
	public static final int fb_reply_content = 2131624599;
	public static final int fb_reply_date = 2131624594;
	/**
	 * fb_reply_item_view_tag (2131624969) and this field (2131624970) take the two values left
	 * open inside the later group of long-prefixed fields, between its plus_btn (2131624968) and
	 * keyboard_tag_btn (2131624971). That group's fields with the same reply_item_view suffixes
	 * hold 2131624962 and 2131624963, so the two pairs are not interchangeable.
	 */
	public static final int fb_reply_item_view_line = 2131624970;
	public static final int fb_reply_item_view_tag = 2131624969;
	/**
	 * fb_reply_date (2131624594), user_portrait (2131624595), this field (2131624596),
	 * fb_reply_state_failed (2131624597), fb_reply_progressBar (2131624598) and fb_reply_content
	 * (2131624599) are consecutive. They lie far from fb_reply_refresh and fb_reply_list, which
	 * sit near 2131624112.
	 */
	public static final int fb_reply_layout = 2131624596;
	
	public static final int fb_reply_list = 2131624113;
	public static final int fb_reply_progressBar = 2131624598;
	public static final int fb_reply_refresh = 2131624112;
	public static final int fb_reply_state_failed = 2131624597;
	public static final int fb_send_btn = 2131624109;
	public static final int fb_send_content = 2131624110;
	public static final int fill = 2131623957;
	
	public static final int fl_right_button = 2131624917;
	public static final int fl_right_button_two = 2131624920;
	public static final int fl_spot_title = 2131624926;
	public static final int fl_tabcontent = 2131624305;
	public static final int gv_listview_head_select_city_hot = 2131624862;
	public static final int header = 2131624999;
	
	/**
	 * home (2131623942) begins a run with progress_circular (2131623943), progress_horizontal
	 * (2131623944), split_action_bar (2131623945) and up (2131623946). The run then continues into
	 * listMode at 2131623947.
	 */
	public static final int home = 2131623942;

	public static final int homeAsUp = 2131623951;
	public static final int icon = 2131623986;

	public static final int ifRoom = 2131623964;
	
	public static final int image = 2131623983;
	public static final int img_agent_list_photo = 2131624912;
	public static final int img_mineFragment_icon = 2131624041;
	public static final int img_picture_adapter = 2131624907;
	public static final int img_picture_map_leftToback = 2131624467;
	public static final int in_interested_house_no = 2131624266;
	public static final int in_newhouse_house = 2131624321;
	public static final int in_newhouse_no = 2131624324;
	public static final int in_newhouse_room_no = 2131624427;
	public static final int in_newhouse_top = 2131624314;
	public static final int in_oldhouse_house = 2131624432;
	public static final int in_oldhouse_search = 2131624430;
	public static final int in_subscribe_bottom = 2131624490;
	public static final int in_youhui_house_no = 2131624577;
	public static final int info = 2131624892;
	
	public static final int item_detail_container = 2131624268;
	
	/**
	 * Four fields named for ability_pay_time hold four consecutive values although they are spread
	 * across the table: rl_ability_pay_time 2131624029, this field 2131624030,
	 * tv_ability_pay_time_unit 2131624031 and tv_ability_pay_time 2131624032.
	 */
	public static final int iv_ability_pay_time = 2131624030;

	/**
	 * A numeric suffix does not mean adjacent values. iv_arrow is 2131624556, iv_arrow1 is
	 * 2131624560 and iv_arrow2 is 2131624563. Between them sit iv_userImage (2131624557), rl_nick
	 * (2131624558), tv_user_info_nick (2131624559), tv_nickName (2131624561) and rl_phone
	 * (2131624562).
	 */
	public static final int iv_arrow = 2131624556;
	public static final int iv_arrow1 = 2131624560;
	public static final int iv_arrow2 = 2131624563;
	public static final int iv_chatting_call = 2131624077;
	public static final int iv_chatting_icon = 2131624074;
	public static final int iv_clear = 2131624066;
	public static final int iv_common_no_data_empty = 2131624054;
	public static final int iv_credit_age_limit = 2131624215;
	public static final int iv_credit_business_rate = 2131624211;
	public static final int iv_credit_cpf_rate = 2131624203;
	public static final int iv_credit_down_payment = 2131624195;
	public static final int iv_find_record_empty = 2131624122;
	
	public static final int iv_forgound = 2131624902;
	public static final int iv_group_buying_empty = 2131624070;
	public static final int iv_head_agant_photo = 2131624825;
	public static final int iv_header_arrow = 2131624867;
	public static final int iv_helpfind_huxing = 2131624166;
	
	public static final int iv_helpfind_loc = 2131624158;
	public static final int iv_helpfind_price = 2131624162;
	/**
	 * The four big images step by two: big1 is 2131624840, big2 2131624842, big3 2131624844 and
	 * big4 2131624846. The odd values belong to rl_listview_head_home_ fields: newhouse
	 * 2131624839, tuangou 2131624841, oldhouse 2131624843 and bang 2131624845. Each of those is
	 * one below the image listed with it.
	 */
	public static final int iv_home_listview_head_big1 = 2131624840;
	public static final int iv_home_listview_head_big2 = 2131624842;
	public static final int iv_home_listview_head_big3 = 2131624844;
	public static final int iv_home_listview_head_big4 = 2131624846;
	public static final int iv_home_search = 2131624641;
	public static final int iv_home_top_open = 2131624640;
	public static final int iv_housedetails_ditu = 2131624246;
	public static final int iv_housedetails_xinxi = 2131624712;
	public static final int iv_icon = 2131624897;
	
	public static final int iv_image = 2131624877;
	public static final int iv_include_house_jiage = 2131624674;
	public static final int iv_include_house_quyu = 2131624671;
	public static final int iv_include_house_tese = 2131624677;
	public static final int iv_item_group_call = 2131624738;
	public static final int iv_item_home_house_house = 2131624689;
	public static final int iv_item_housedetails_photo = 2131624718;
	public static final int iv_item_my_group_buying = 2131624728;
	public static final int iv_item_my_group_next = 2131624729;
	public static final int iv_item_myorder_house_addr = 2131624742;
	public static final int iv_item_myorder_house_photo = 2131624741;
	public static final int iv_item_newhouse_detail_huxing_photo = 2131624749;
	public static final int iv_item_newhouse_detail_jinpai_photo = 2131624757;
	public static final int iv_item_newhouse_detail_zhiye_photo = 2131624769;
	public static final int iv_item_oldhouse_photo = 2131624773;
	
	public static final int iv_item_tuangou_photo = 2131624799;
	public static final int iv_line_agent_item = 2131624725;
	public static final int iv_listview_footer2_shang = 2131624820;
	public static final int iv_listview_head_home_junjia = 2131624855;
	public static final int iv_listview_head_home_up = 2131624858;
	public static final int iv_login_password_clear = 2131624294;
	public static final int iv_login_password_icon = 2131624291;
	public static final int iv_login_username_clear = 2131624290;
	public static final int iv_login_username_icon = 2131624287;
	public static final int iv_look_manyphotos_back = 2131624300;
	public static final int iv_mine_head_icon = 2131624646;
	public static final int iv_mineitem_arraw = 2131624879;
	public static final int iv_myorder_house_empty = 2131624310;
	
	public static final int iv_newhouse_back = 2131624681;
	public static final int iv_newhouse_detail_di = 2131624343;
	public static final int iv_newhouse_detail_ditu = 2131624375;
	public static final int iv_newhouse_detail_head = 2131624329;
	public static final int iv_newhouse_detail_tell = 2131624346;
	public static final int iv_newhouse_detail_zhankai = 2131624411;
	public static final int iv_newhouse_search = 2131624682;
	public static final int iv_newhouseroom_huxing = 2131624421;
	public static final int iv_newhouseroom_jiage = 2131624424;
	public static final int iv_oldhouse_detail_di = 2131624446;
	public static final int iv_oldhouse_detail_ditu = 2131624457;
	public static final int iv_oldhouse_detail_head = 2131624441;
	public static final int iv_oldhouse_empty = 2131624436;
	public static final int iv_pic = 2131624901;
	public static final int iv_register_password_clear = 2131624477;
	public static final int iv_register_username_clear = 2131624474;
	public static final int iv_response_default = 2131624060;
	public static final int iv_search_search = 2131624482;
	public static final int iv_session_default = 2131624665;
	public static final int iv_session_item = 2131624794;
	public static final int iv_subscibe_empty = 2131624489;
	public static final int iv_tab_icon = 2131624872;
	public static final int iv_title_left = 2131624927;
	
	public static final int iv_title_left_button = 2131624925;
	public static final int iv_title_left_empty = 2131624923;
	public static final int iv_title_right_button = 2131624919;
	public static final int iv_title_right_button_two = 2131624922;
	public static final int iv_toast = 2131624930;
	public static final int iv_tuangou_detail_di = 2131624529;
	public static final int iv_tuangou_detail_zixun = 2131624533;
	public static final int iv_tuangou_house_empty = 2131624552;
	public static final int iv_userImage = 2131624557;
	public static final int iv_verify_code_clear = 2131624568;
	public static final int iv_verify_pass_clear = 2131624572;
	public static final int left = 2131623971;
	/**
	 * There is no line2 field here. The run 2131624886 to 2131624893 holds line1, time,
	 * chronometer, text2, line3, text, info and end_padder, in that value order.
	 */
	public static final int line1 = 2131624886;
	
	public static final int line3 = 2131624890;
	public static final int line_cpf_rate_line = 2131624205;
	public static final int line_credit_business = 2131624209;
	public static final int line_credit_business_rate = 2131624213;
	public static final int line_credit_cpf = 2131624201;
	public static final int listMode = 2131623947;
	public static final int listView = 2131624985;
	public static final int list_item = 2131623985;
	
	/**
	 * The liv_ fields are consecutive: liv_dizhi 2131624278, liv_gongjiao 2131624279, liv_xuexiao
	 * 2131624280, liv_gouwu 2131624281, liv_yiyuan 2131624282, liv_yinhang 2131624283, this field
	 * 2131624284 and liv_qita 2131624285. They pick up right after bt_hospital at 2131624277.
	 */
	public static final int liv_canyin = 2131624284;
	public static final int liv_dizhi = 2131624278;
	public static final int liv_gongjiao = 2131624279;
	public static final int liv_gouwu = 2131624281;
	public static final int liv_qita = 2131624285;
	public static final int liv_xuexiao = 2131624280;
	public static final int liv_yinhang = 2131624283;
	
	public static final int liv_yiyuan = 2131624282;
	public static final int ll_agent_detail_head = 2131624048;
	public static final int ll_allhuxing = 2131624064;
	public static final int ll_chat_line_empty = 2131624069;
	public static final int ll_content = 2131624304;
	public static final int ll_finding_house_jingxuan = 2131624147;
	
	public static final int ll_finding_house_xingming = 2131624139;
	public static final int ll_footer_content = 2131624816;
	public static final int ll_head_agent_head = 2131624834;
	public static final int ll_helpfind_huxing = 2131624169;
	public static final int ll_house_details_xxcs = 2131624234;
	public static final int ll_housedetails_daikuan = 2131624254;
	public static final int ll_housedetails_jinpai = 2131624247;
	public static final int ll_housedetails_newhouse = 2131624231;
	public static final int ll_housedetails_oldhouse = 2131624235;
	public static final int ll_housedetails_otherhouse = 2131624258;
	public static final int ll_housedetails_remenloupan = 2131624260;
	public static final int ll_housedetails_shoufu = 2131624251;
	public static final int ll_housedetails_switch = 2131624223;
	
	public static final int ll_include_house_jiage = 2131624672;
	public static final int ll_include_house_quyu = 2131624669;
	public static final int ll_include_house_tese = 2131624675;
	public static final int ll_item_newhouse_detail_jinpai = 2131624762;
	public static final int ll_listview_head_home_goufangtools = 2131624851;
	
	public static final int ll_listview_head_home_mytuangou = 2131624848;
	public static final int ll_listview_head_home_tools = 2131624850;
	public static final int ll_listview_head_home_zhaofang = 2131624847;
	public static final int ll_mine_abality_buy_house = 2131624656;
	public static final int ll_mine_credit = 2131624658;
	public static final int ll_mine_mygroup = 2131624650;
	public static final int ll_mine_taxes = 2131624657;
	public static final int ll_mine_tools = 2131624655;
	public static final int ll_newhouse_detail_huxing = 2131624367;
	public static final int ll_newhouse_detail_jpjjr = 2131624369;
	public static final int ll_newhouse_detail_loupanfangyuan = 2131624412;
	public static final int ll_newhouse_detail_lpfy = 2131624413;
	public static final int ll_newhouse_detail_nocan = 2131624376;
	public static final int ll_newhouse_detail_nodi = 2131624374;
	public static final int ll_newhouse_detail_nohu = 2131624365;
	public static final int ll_newhouse_detail_tuanyue = 2131624360;
	public static final int ll_newhouse_detail_xxcs = 2131624377;
	public static final int ll_newhouse_detail_zhankai = 2131624390;
	public static final int ll_newhouse_detail_zhiye = 2131624371;
	public static final int ll_newhouse_detail_zxdt = 2131624361;
	public static final int ll_newhouse_loupan = 2131624315;
	public static final int ll_newhouse_room_mid = 2131624418;
	public static final int ll_newhouse_zhentop = 2131624313;
	public static final int ll_newhouseroom_huxing = 2131624419;
	
	public static final int ll_newhouseroom_jiage = 2131624422;
	public static final int ll_no_response_chat_other = 2131624061;
	public static final int ll_oldhouse_detail_noguan = 2131624458;
	public static final int ll_oldhouse_detail_xiaoqufangyuan = 2131624460;
	public static final int ll_oldhouse_detail_xiaoquguanjia = 2131624459;
	public static final int ll_oldhouse_top = 2131624429;
	public static final int ll_picture_map_tab = 2131624469;
	public static final int ll_share_1 = 2131624620;
	public static final int ll_tips = 2131624614;
	public static final int ll_tuangou_detail_switch = 2131624513;
	public static final int ll_tuangou_house_subscribe = 2131624686;
	public static final int lv_agent_detail = 2131624047;
	public static final int lv_agent_respond = 2131624059;
	public static final int lv_chat_line_line = 2131624068;
	public static final int lv_chatting = 2131624078;
	
	public static final int lv_common_dialog = 2131624593;
	public static final int lv_find_record = 2131624120;
	public static final int lv_group_buying = 2131624152;
	public static final int lv_header_text = 2131624864;
	public static final int lv_home = 2131624643;
	public static final int lv_interested_house = 2131624267;
	public static final int lv_list = 2131624619;
	public static final int lv_myorder_house = 2131624308;
	public static final int lv_newhouse = 2131624323;
	public static final int lv_newhouseroom = 2131624426;
	public static final int lv_oldhouse = 2131624434;
	public static final int lv_popupwindow_jiage = 2131624908;
	public static final int lv_popupwindow_new = 2131624909;
	public static final int lv_popupwindow_quyu_left = 2131624910;
	public static final int lv_popupwindow_quyu_right = 2131624911;
	public static final int lv_search = 2131624484;
	public static final int lv_select_city = 2131624486;
	public static final int lv_session = 2131624663;
	public static final int lv_tuangou_house = 2131624553;
	
	public static final int lv_youhui_house = 2131624576;
	public static final int main_frame_layout = 2131624900;
	public static final int media_actions = 2131624884;
	public static final int middle = 2131623961;
	public static final int miv_about = 2131624660;
	public static final int miv_book_see = 2131624652;
	
	public static final int miv_feed_back = 2131624659;
	public static final int miv_find_record = 2131624653;
	public static final int miv_find_tool = 2131624654;
	public static final int miv_group_buying = 2131624651;
	public static final int miv_update = 2131624661;
	public static final int multiply = 2131623973;
	
	public static final int mv_house_baidu = 2131624668;
	/**
	 * n_title (2131624894) is one below this field (2131624895) and n_text (2131624896), and
	 * end_padder (2131624893) comes just before them. Name order and value order differ here as
	 * well.
	 */
	public static final int n_progress = 2131624895;
	public static final int n_text = 2131624896;
	public static final int n_title = 2131624894;
	public static final int never = 2131623965;
	public static final int none = 2131623952;
	public static final int normal = 2131623948;
	public static final int parentPanel = 2131623988;
	public static final int pb_footer_progressbar = 2131624817;
	
	/**
	 * pb_single_bar (2131624869) is listed before pb_loading (2131624870), against alphabetical
	 * order, so a field's position in this list carries no meaning. The three pb_ values follow
	 * pb_header_progressbar at 2131624868, and tv_loading_content (2131624871) comes right after
	 * them.
	 */
	public static final int pb_header_progressbar = 2131624868;
	public static final int pb_single_bar = 2131624869;
	public static final int pb_loading = 2131624870;
	public static final int progress_bar_parent = 2131625010;
	public static final int progress_circular = 2131623943;
	public static final int progress_horizontal = 2131623944;
	public static final int pv_look_photo = 2131624303;
	public static final int radio = 2131624001;
	public static final int right = 2131623972;
	
	public static final int rl_ability_pay_time = 2131624029;
	public static final int rl_agent_detail_nodata = 2131624053;
	public static final int rl_agent_detail_zaixian = 2131624056;
	public static final int rl_agent_detail_zhidian = 2131624057;
	public static final int rl_chatting_footer = 2131624079;
	
	public static final int rl_chatting_info = 2131624073;
	/**
	 * The rl_credit_ rows step by four: payment 2131624194, cpf 2131624198, cpf_rate 2131624202,
	 * business 2131624206, business_rate 2131624210 and age_limit 2131624214. The three values
	 * after each belong to that row's own fields. For example, tv_credit_cpf_unit, tv_credit_cpf
	 * and line_credit_cpf hold 2131624199 to 2131624201.
	 */
	public static final int rl_credit_age_limit = 2131624214;
	public static final int rl_credit_business = 2131624206;
	public static final int rl_credit_business_rate = 2131624210;
	public static final int rl_credit_cpf = 2131624198;
	public static final int rl_credit_cpf_rate = 2131624202;
	public static final int rl_credit_payment = 2131624194;
	public static final int rl_date_select_parent = 2131624591;
	public static final int rl_dialog_container = 2131625035;
	public static final int rl_dialog_house_common_content = 2131624605;
	
	public static final int rl_find_record_no = 2131624121;
	public static final int rl_finding_house_jingxuan = 2131624146;
	public static final int rl_finding_house_name = 2131624138;
	public static final int rl_group_buying_no = 2131624153;
	public static final int rl_header_content = 2131624863;
	public static final int rl_helpfind_buchong = 2131624174;
	public static final int rl_helpfind_huxing = 2131624165;
	public static final int rl_helpfind_loc = 2131624157;
	public static final int rl_helpfind_luyin = 2131624184;
	public static final int rl_helpfind_price = 2131624161;
	public static final int rl_helpfind_xuan = 2131624175;
	
	public static final int rl_home_top = 2131624638;
	public static final int rl_housedetails_allhouse = 2131624259;
	public static final int rl_housedetails_bottom = 2131624221;
	public static final int rl_housedetails_fangdai = 2131624227;
	public static final int rl_housedetails_jisuan = 2131624257;
	public static final int rl_housedetails_quanjie = 2131624243;
	public static final int rl_housedetails_remenloupan = 2131624261;
	public static final int rl_housedetails_xiaoquxiangqing = 2131624240;
	public static final int rl_housedetails_zaixian = 2131624263;
	public static final int rl_housedetails_zhidian = 2131624264;
	public static final int rl_item_myorder_house_dian = 2131624740;
	public static final int rl_item_myorder_house_phont = 2131624748;
	public static final int rl_item_newhouse_detail_jinpai_msg = 2131624766;
	public static final int rl_item_newhouse_detail_jinpai_tell = 2131624765;
	public static final int rl_item_newhouse_detail_zhiye = 2131624767;
	public static final int rl_listview_footer2_load = 2131624819;
	public static final int rl_listview_head_home_bang = 2131624845;
	public static final int rl_listview_head_home_newhouse = 2131624839;
	public static final int rl_listview_head_home_oldhouse = 2131624843;
	public static final int rl_listview_head_home_tuangou = 2131624841;
	public static final int rl_mine_info = 2131624645;
	public static final int rl_myorder_house_no = 2131624309;
	public static final int rl_newhouse_bottom = 2131624678;
	public static final int rl_newhouse_detail_chakanfangyuan = 2131624415;
	public static final int rl_newhouse_detail_fangdai = 2131624336;
	public static final int rl_newhouse_detail_gengduofangyuan = 2131624414;
	public static final int rl_newhouse_detail_jiangjia = 2131624345;
	
	public static final int rl_newhouse_detail_loupandizhi = 2131624340;
	public static final int rl_newhouse_detail_phone = 2131624344;
	public static final int rl_newhouse_detail_quandong = 2131624364;
	public static final int rl_newhouse_detail_quanhu = 2131624368;
	public static final int rl_newhouse_detail_tuan = 2131624348;
	public static final int rl_newhouse_detail_xingqu = 2131624416;
	public static final int rl_newhouse_detail_youhui = 2131624352;
	public static final int rl_newhouse_detail_yue = 2131624354;
	public static final int rl_newhouse_detail_yuyue = 2131624357;
	public static final int rl_newhouse_detail_zhankai = 2131624409;
	public static final int rl_newhouse_detail_zhidian = 2131624328;
	public static final int rl_newhouse_top = 2131624680;
	public static final int rl_nick = 2131624558;
	public static final int rl_oldhouse_detail_loupandizhi = 2131624443;
	public static final int rl_oldhouse_detail_quanbufangyuan = 2131624461;
	public static final int rl_oldhouse_detail_remenloupan = 2131624462;
	public static final int rl_phone = 2131624562;
	
	public static final int rl_search_top = 2131624480;
	public static final int rl_session_talk = 2131624664;
	/**
	 * Share fields run in one block. ll_share_1 is 2131624620, then rl_share_newhouse,
	 * tv_share_newhouse, rl_share_search, rl_share_home, v_share_split and tv_share_to. They are
	 * followed by rl_share_sina (2131624627), rl_share_weixin, this field (2131624629),
	 * rl_share_msg, rl_share_link and tv_share_cancel (2131624632).
	 */
	public static final int rl_share_friend = 2131624629;
	public static final int rl_share_home = 2131624624;
	public static final int rl_share_link = 2131624631;
	public static final int rl_share_msg = 2131624630;
	public static final int rl_share_newhouse = 2131624621;
	public static final int rl_share_search = 2131624623;
	public static final int rl_share_sina = 2131624627;
	public static final int rl_share_weixin = 2131624628;
	public static final int rl_title_left = 2131624924;
	public static final int rl_title_left_button = 2131624929;
	public static final int rl_tuangou_detail_fangdai = 2131624522;
	public static final int rl_tuangou_detail_gengduoxinxi = 2131624534;
	public static final int rl_tuangou_detail_loupandizhi = 2131624526;
	public static final int rl_tuangou_detail_zixun = 2131624530;
	public static final int rl_tuangou_house_bottom = 2131624551;
	public static final int rl_tuangou_house_no = 2131624550;
	public static final int rl_userImage = 2131624555;
	public static final int rll_container = 2131624590;
	public static final int rv_housedetails_ring = 2131624248;
	
	public static final int sb_select_city = 2131624487;
	public static final int screen = 2131623974;
	public static final int scrollView = 2131623993;
	public static final int search_badge = 2131624011;
	/**
	 * search_bar (2131624010) sits in an unbroken run from edit_query (2131624009) to
	 * search_voice_btn (2131624020). It includes search_badge, search_button, search_edit_frame,
	 * search_mag_icon, search_plate, search_src_text, search_close_btn, submit_area and
	 * search_go_btn. select_dialog_listview (2131624021) comes next.
	 */
	public static final int search_bar = 2131624010;
	public static final int search_button = 2131624012;
	public static final int search_close_btn = 2131624017;
	public static final int search_edit_frame = 2131624013;
	public static final int search_go_btn = 2131624019;
	public static final int search_mag_icon = 2131624014;
	public static final int search_plate = 2131624015;
	public static final int search_src_text = 2131624016;
	public static final int search_text = 2131624984;
	public static final int search_voice_btn = 2131624020;
	public static final int section = 2131624982;
	public static final int select_dialog_listview = 2131624021;
	public static final int shortcut = 2131624000;
	public static final int showCustom = 2131623953;
	public static final int showHome = 2131623954;
	public static final int showTitle = 2131623955;
	public static final int slideBar = 2131624986;
	public static final int split_action_bar = 2131623945;
	public static final int src_atop = 2131623975;
	public static final int src_in = 2131623976;
	public static final int src_over = 2131623977;
	
	public static final int status_bar_latest_event_content = 2131624883;
	public static final int stroke = 2131623958;
	public static final int submit_area = 2131624018;
	public static final int sv_helpfind_top = 2131624156;
	public static final int sv_housedetails = 2131624220;
	public static final int sv_newhouse_detail = 2131624327;
	public static final int sv_oldhouse_detail = 2131624440;
	public static final int sv_oldhouse_no = 2131624435;
	public static final int sv_tuangou_detail = 2131624510;
	public static final int tabMode = 2131623949;
	public static final int text = 2131624891;
	
	public static final int text2 = 2131624889;
	public static final int textSpacerNoButtons = 2131623994;
	public static final int time = 2131624887;
	public static final int title = 2131623987;
	public static final int title_bar = 2131624916;
	public static final int title_template = 2131623990;
	public static final int tiv_agent_response = 2131624058;
	public static final int tiv_title = 2131624270;
	public static final int tiv_titleView = 2131624040;
	public static final int topPanel = 2131623989;
	public static final int tv_ability_area = 2131624034;
	/**
	 * In the ability block each _unit field is exactly one below its value field: total_unit
	 * 2131624023 and total 2131624024, month_unit 2131624025 and month 2131624026, month_use_unit
	 * 2131624027 and month_use 2131624028, area_unit 2131624033 and area 2131624034.
	 */
	public static final int tv_ability_area_unit = 2131624033;
	public static final int tv_ability_buy_title = 2131624022;
	public static final int tv_ability_month = 2131624026;
	public static final int tv_ability_month_unit = 2131624025;
	public static final int tv_ability_month_use = 2131624028;
	public static final int tv_ability_month_use_unit = 2131624027;
	public static final int tv_ability_pay_time = 2131624032;
	public static final int tv_ability_pay_time_unit = 2131624031;
	public static final int tv_ability_result_single = 2131624038;
	public static final int tv_ability_result_title = 2131624036;
	public static final int tv_ability_result_total = 2131624037;
	public static final int tv_ability_total = 2131624024;
	public static final int tv_ability_total_unit = 2131624023;
	public static final int tv_agent_detail_ershoufang = 2131624050;
	public static final int tv_agent_detail_title = 2131624046;
	public static final int tv_agent_detail_xinfang = 2131624049;
	public static final int tv_agent_list_location = 2131624914;
	public static final int tv_agent_list_message = 2131624915;
	public static final int tv_agent_list_name = 2131624913;
	public static final int tv_allhuxing_title = 2131624063;
	public static final int tv_call_cancle = 2131624588;
	
	public static final int tv_call_confire = 2131624589;
	/**
	 * Because readers copy these numbers at compile time, a class compiled while this field was
	 * 2131624044 keeps using 2131624044 even after this line changes, until that class is rebuilt.
	 * Its neighbours are bt_web (2131624043) and tv_version (2131624045).
	 */
	public static final int tv_call_me = 2131624044;
	public static final int tv_call_name = 2131624586;
	public static final int tv_call_number = 2131624587;
	public static final int tv_cancel = 2131624616;
	public static final int tv_chat_line_title = 2131624067;
	public static final int tv_chatting_name = 2131624075;
	public static final int tv_chatting_phone = 2131624076;
	public static final int tv_chatting_title = 2131624072;
	public static final int tv_code_input_title = 2131624082;
	public static final int tv_common_dialog_text = 2131624585;
	public static final int tv_common_no_data_tv = 2131624055;
	public static final int tv_confirm = 2131624618;
	public static final int tv_confirm_create_title = 2131624084;
	public static final int tv_content = 2131624042;
	public static final int tv_create_account_title = 2131624087;
	public static final int tv_credit_age_limit = 2131624216;
	
	public static final int tv_credit_business = 2131624208;
	public static final int tv_credit_business_rate = 2131624212;
	public static final int tv_credit_business_unit = 2131624207;
	public static final int tv_credit_cpf = 2131624200;
	public static final int tv_credit_cpf_rate = 2131624204;
	public static final int tv_credit_cpf_unit = 2131624199;
	public static final int tv_credit_dowm_payment = 2131624196;
	public static final int tv_credit_rate_hint = 2131624217;
	/**
	 * Unit fields sit one below their value fields, for example allcredit_unit 2131624095 and
	 * allcredit 2131624096, or reduce_unit 2131624105 and reduce 2131624106.
	 * interest_principal_unit (2131624101) pairs by number with principal_loan (2131624102).
	 * tv_taxes_result_dowm_payment_unit (2131624093) falls inside this run, far from the
	 * taxes-result fields near 2131624500.
	 */
	public static final int tv_credit_result_allcredit = 2131624096;
	public static final int tv_credit_result_allcredit_unit = 2131624095;
	public static final int tv_credit_result_dowmPayment = 2131624094;
	public static final int tv_credit_result_first_payment = 2131624104;
	
	public static final int tv_credit_result_first_payment_unit = 2131624103;
	public static final int tv_credit_result_interest = 2131624098;
	public static final int tv_credit_result_interest_principal_unit = 2131624101;
	public static final int tv_credit_result_interest_unit = 2131624097;
	public static final int tv_credit_result_month_payment = 2131624100;
	public static final int tv_credit_result_month_payment_unit = 2131624099;
	public static final int tv_credit_result_principal_loan = 2131624102;
	public static final int tv_credit_result_reduce = 2131624106;
	public static final int tv_credit_result_reduce_unit = 2131624105;
	public static final int tv_credit_result_title = 2131624090;
	public static final int tv_credit_result_total = 2131624092;
	public static final int tv_credit_result_total_unit = 2131624091;
	public static final int tv_credit_title = 2131624188;
	public static final int tv_credit_total = 2131624193;
	public static final int tv_credit_total_loan = 2131624197;
	public static final int tv_credit_total_unit = 2131624192;
	public static final int tv_dialog_call_cancel = 2131624602;
	
	public static final int tv_dialog_call_ok = 2131624603;
	public static final int tv_dialog_call_phone = 2131624600;
	public static final int tv_dialog_house_common_cancel = 2131624611;
	public static final int tv_dialog_house_common_content = 2131624606;
	public static final int tv_dialog_house_common_ok = 2131624612;
	public static final int tv_dialog_house_common_title = 2131624604;
	public static final int tv_dynamicall_biaoti = 2131624115;
	public static final int tv_dynamicall_content = 2131624118;
	public static final int tv_dynamicall_time = 2131624116;
	public static final int tv_dynamicall_title = 2131624114;
	public static final int tv_et_simple = 2131624636;
	public static final int tv_feed_back_title = 2131624111;
	public static final int tv_file_name = 2131624898;
	public static final int tv_find_record_1 = 2131624123;
	public static final int tv_find_record_2 = 2131624124;
	public static final int tv_find_record_title = 2131624119;
	
	/**
	 * tv_finding_house_title (2131624126) opens a run up to xiaolv2 (2131624149) with no gaps.
	 * Short and long names alternate in pairs: qu 2131624128 and quyu 2131624129, jia and jiage at
	 * 130 and 131, hu and huxing at 132 and 133, biao and biaoqian at 134 and 135, and bu and
	 * buchong at 136 and 137.
	 */
	public static final int tv_finding_house_biao = 2131624134;
	public static final int tv_finding_house_biaoqian = 2131624135;
	public static final int tv_finding_house_bu = 2131624136;
	public static final int tv_finding_house_buchong = 2131624137;
	public static final int tv_finding_house_fasong = 2131624127;
	public static final int tv_finding_house_hu = 2131624132;
	public static final int tv_finding_house_huxing = 2131624133;
	public static final int tv_finding_house_jia = 2131624130;
	public static final int tv_finding_house_jiage = 2131624131;
	public static final int tv_finding_house_man = 2131624141;
	public static final int tv_finding_house_qu = 2131624128;
	public static final int tv_finding_house_quyu = 2131624129;
	public static final int tv_finding_house_title = 2131624126;
	public static final int tv_finding_house_woman = 2131624142;
	public static final int tv_finding_house_woshi = 2131624143;
	public static final int tv_finding_house_xiaolv = 2131624145;
	public static final int tv_finding_house_xiaolv2 = 2131624149;
	public static final int tv_footer_hint_textview = 2131624818;
	public static final int tv_group_buying_num = 2131624151;
	public static final int tv_group_buying_title = 2131624150;
	public static final int tv_group_buying_zanwu = 2131624071;
	public static final int tv_head_agent_ershoufang = 2131624836;
	public static final int tv_head_agent_gongsi = 2131624826;
	public static final int tv_head_agent_quyu = 2131624827;
	public static final int tv_head_agent_ren = 2131624828;
	public static final int tv_head_agent_ruhang = 2131624833;
	public static final int tv_head_agent_sui = 2131624831;
	public static final int tv_head_agent_xinfang = 2131624835;
	public static final int tv_header_hint_textview = 2131624865;
	public static final int tv_header_time = 2131624866;
	/**
	 * The helpfind fields fill 2131624155 to 2131624187. Each rl_ row precedes its own fields:
	 * rl_helpfind_loc 2131624157 with iv_loc, dizhi and tv_loc, and rl_helpfind_price 2131624161
	 * with iv_price, jiage and tv_price. hu1 to hu4 hold 2131624170 to 2131624173.
	 */
	public static final int tv_helpfind_caiguang = 2131624181;
	
	public static final int tv_helpfind_chaonan = 2131624180;
	public static final int tv_helpfind_daiche = 2131624182;
	public static final int tv_helpfind_dianti = 2131624179;
	public static final int tv_helpfind_ditie = 2131624176;
	public static final int tv_helpfind_dizhi = 2131624159;
	public static final int tv_helpfind_hu = 2131624167;
	public static final int tv_helpfind_hu1 = 2131624170;
	public static final int tv_helpfind_hu2 = 2131624171;
	public static final int tv_helpfind_hu3 = 2131624172;
	public static final int tv_helpfind_hu4 = 2131624173;
	public static final int tv_helpfind_huxing = 2131624168;
	public static final int tv_helpfind_jiage = 2131624163;
	public static final int tv_helpfind_loc = 2131624160;
	public static final int tv_helpfind_lvhua = 2131624183;
	public static final int tv_helpfind_msg = 2131624186;
	public static final int tv_helpfind_price = 2131624164;
	public static final int tv_helpfind_title = 2131624155;
	public static final int tv_helpfind_xuequ = 2131624177;
	public static final int tv_helpfind_yiti = 2131624178;
	public static final int tv_home_location = 2131624639;
	public static final int tv_housedetails_chaoxiang = 2131624236;
	public static final int tv_housedetails_cksf = 2131624252;
	
	public static final int tv_housedetails_daikuan = 2131624255;
	public static final int tv_housedetails_di = 2131624244;
	public static final int tv_housedetails_dizhi = 2131624245;
	public static final int tv_housedetails_fangdai = 2131624228;
	public static final int tv_housedetails_fangxing = 2131624230;
	public static final int tv_housedetails_fu = 2131624716;
	public static final int tv_housedetails_fuwu = 2131624717;
	public static final int tv_housedetails_huankuan = 2131624250;
	public static final int tv_housedetails_jieshao1 = 2131624241;
	public static final int tv_housedetails_jieshao2 = 2131624242;
	public static final int tv_housedetails_label = 2131624224;
	public static final int tv_housedetails_lian = 2131624714;
	public static final int tv_housedetails_lianxi = 2131624715;
	
	public static final int tv_housedetails_lixi = 2131624256;
	public static final int tv_housedetails_louceng = 2131624232;
	public static final int tv_housedetails_loucengold = 2131624239;
	public static final int tv_housedetails_louhao = 2131624233;
	public static final int tv_housedetails_meiyuehuandai = 2131624249;
	public static final int tv_housedetails_mianji = 2131624229;
	public static final int tv_housedetails_niandai = 2131624238;
	public static final int tv_housedetails_pingmi = 2131624226;
	public static final int tv_housedetails_remen = 2131624262;
	public static final int tv_housedetails_shoufu = 2131624253;
	public static final int tv_housedetails_title = 2131624219;
	
	public static final int tv_housedetails_xinxi = 2131624713;
	public static final int tv_housedetails_zhuangxiu = 2131624237;
	public static final int tv_housedetails_zongjia = 2131624225;
	public static final int tv_houses_map = 2131624667;
	
	public static final int tv_include_house_jiage = 2131624673;
	public static final int tv_include_house_quyu = 2131624670;
	public static final int tv_include_house_tese = 2131624676;
	public static final int tv_interested_house_title = 2131624265;
	public static final int tv_item_group_discount = 2131624734;
	public static final int tv_item_group_discount_des = 2131624733;
	public static final int tv_item_group_expire = 2131624736;
	public static final int tv_item_group_expire_des = 2131624735;
	
	public static final int tv_item_group_expire_status = 2131624737;
	public static final int tv_item_home_house_1 = 2131624692;
	public static final int tv_item_home_house_2 = 2131624693;
	public static final int tv_item_home_house_area = 2131624696;
	public static final int tv_item_home_house_distance = 2131624694;
	/**
	 * The f fields alternate with v_ fields: f1 2131624698, v_f1 2131624699, f2 2131624700, v_f2
	 * 2131624701, f3 2131624702. Here priceshuzi (2131624703) is one below price (2131624704), the
	 * reverse of the tuangou item fields.
	 */
	public static final int tv_item_home_house_f1 = 2131624698;
	public static final int tv_item_home_house_f2 = 2131624700;
	public static final int tv_item_home_house_f3 = 2131624702;
	public static final int tv_item_home_house_house = 2131624691;
	public static final int tv_item_home_house_plate = 2131624697;
	public static final int tv_item_home_house_price = 2131624704;
	public static final int tv_item_home_house_priceshuzi = 2131624703;
	public static final int tv_item_home_house_status = 2131624690;
	public static final int tv_item_home_house_youhui = 2131624705;
	public static final int tv_item_home_house_yuanjia = 2131624706;
	public static final int tv_item_hotcity = 2131624707;
	public static final int tv_item_jiage = 2131624719;
	/**
	 * tv_item_label_1 to tv_item_label_5 hold consecutive values 2131624720 to 2131624724.
	 * tv_item_jiage (2131624719) comes before them and iv_line_agent_item (2131624725) after.
	 */
	public static final int tv_item_label_1 = 2131624720;
	public static final int tv_item_label_2 = 2131624721;
	public static final int tv_item_label_3 = 2131624722;
	public static final int tv_item_label_4 = 2131624723;
	
	public static final int tv_item_label_5 = 2131624724;
	public static final int tv_item_my_group_area = 2131624731;
	public static final int tv_item_my_group_bname = 2131624730;
	public static final int tv_item_my_group_price = 2131624732;
	public static final int tv_item_myorder_house_addr = 2131624744;
	public static final int tv_item_myorder_house_name = 2131624743;
	public static final int tv_item_myorder_house_price = 2131624746;
	public static final int tv_item_myorder_house_priceshuzi = 2131624745;
	
	public static final int tv_item_myorder_house_status = 2131624747;
	public static final int tv_item_newhouse_detail_company = 2131624771;
	public static final int tv_item_newhouse_detail_huxing_house = 2131624750;
	public static final int tv_item_newhouse_detail_huxing_mianji = 2131624751;
	public static final int tv_item_newhouse_detail_huxing_shou = 2131624752;
	public static final int tv_item_newhouse_detail_huxing_shoufu = 2131624753;
	public static final int tv_item_newhouse_detail_huxing_yue = 2131624754;
	public static final int tv_item_newhouse_detail_huxing_yuegong = 2131624755;
	public static final int tv_item_newhouse_detail_jinpai_company = 2131624761;
	
	public static final int tv_item_newhouse_detail_jinpai_gongsi = 2131624760;
	public static final int tv_item_newhouse_detail_jinpai_name = 2131624758;
	public static final int tv_item_newhouse_detail_jinpai_shiming = 2131624759;
	public static final int tv_item_newhouse_detail_xiangxi_label = 2131624768;
	public static final int tv_item_newhouse_detail_zhiye_name = 2131624770;
	public static final int tv_item_oldhouse_1 = 2131624774;
	public static final int tv_item_oldhouse_2 = 2131624776;
	public static final int tv_item_oldhouse_3 = 2131624778;
	public static final int tv_item_oldhouse_area = 2131624779;
	public static final int tv_item_oldhouse_name = 2131624782;
	public static final int tv_item_oldhouse_plate = 2131624780;
	public static final int tv_item_oldhouse_price = 2131624781;
	public static final int tv_item_quyu = 2131624786;
	public static final int tv_item_search_name = 2131624789;
	public static final int tv_item_select_city_city = 2131624793;
	public static final int tv_item_select_city_pinyin = 2131624791;
	
	public static final int tv_item_tuangou_baoming = 2131624811;
	public static final int tv_item_tuangou_f1 = 2131624806;
	public static final int tv_item_tuangou_f2 = 2131624808;
	public static final int tv_item_tuangou_f3 = 2131624810;
	public static final int tv_item_tuangou_house = 2131624801;
	/**
	 * In the tuangou item block price (2131624803) comes before priceshuzi (2131624804), while the
	 * home house item block has priceshuzi first. The f fields again alternate with v_ fields from
	 * 2131624806 to 2131624810.
	 */
	public static final int tv_item_tuangou_price = 2131624803;
	public static final int tv_item_tuangou_priceshuzi = 2131624804;
	public static final int tv_item_tuangou_status = 2131624800;
	public static final int tv_item_tuangou_youhui = 2131624802;
	public static final int tv_jiage_title = 2131624269;
	public static final int tv_line_agent_content = 2131624727;
	public static final int tv_line_agent_name = 2131624726;
	public static final int tv_listview_footer2_load = 2131624821;
	public static final int tv_listview_footer2_remain = 2131624823;
	public static final int tv_listview_footer_home_all = 2131624824;
	public static final int tv_listview_head_home_fangji = 2131624854;
	public static final int tv_listview_head_home_jun = 2131624856;
	public static final int tv_listview_head_home_junjia = 2131624857;
	
	public static final int tv_listview_head_home_nengli = 2131624852;
	public static final int tv_listview_head_home_shuiji = 2131624853;
	public static final int tv_listview_head_home_up = 2131624859;
	public static final int tv_listview_head_newhouse = 2131624860;
	public static final int tv_listview_head_select_city_dingwei = 2131624861;
	public static final int tv_loading_content = 2131624871;
	public static final int tv_loan_accomplish = 2131625037;
	public static final int tv_loan_cancel = 2131625036;
	public static final int tv_location = 2131624875;
	public static final int tv_login_register = 2131624298;
	public static final int tv_login_title = 2131624286;
	public static final int tv_look_manyphotos = 2131624301;
	public static final int tv_look_manyphotos_title = 2131624299;
	public static final int tv_map_loc = 2131624876;
	public static final int tv_map_tab_center = 2131624905;
	
	public static final int tv_message = 2131624931;
	public static final int tv_mine_log = 2131624648;
	public static final int tv_mine_name = 2131624647;
	public static final int tv_mine_phone = 2131624649;
	public static final int tv_mine_title = 2131624644;
	public static final int tv_mineitem_hint = 2131624878;
	public static final int tv_myorder_house_title = 2131624307;
	public static final int tv_myorder_house_zanwu = 2131624311;
	public static final int tv_newhouse_detail_chanquan = 2131624408;
	public static final int tv_newhouse_detail_chewei = 2131624397;
	public static final int tv_newhouse_detail_cheweishu = 2131624398;
	public static final int tv_newhouse_detail_cq = 2131624407;
	public static final int tv_newhouse_detail_di = 2131624341;
	public static final int tv_newhouse_detail_dizhi = 2131624342;
	public static final int tv_newhouse_detail_dong1 = 2131624362;
	public static final int tv_newhouse_detail_dong2 = 2131624363;
	public static final int tv_newhouse_detail_fangdai = 2131624337;
	/**
	 * Each short-named field is one below its long-named partner: ghmj 2131624393 and guihuamianji
	 * 2131624394, jzmj 2131624395 and jianzhumianji 2131624396, wygs 2131624399 and wuyegongsi
	 * 2131624400. The same holds for wylx and wuyeleixing, jzxs and jianzhuxingshi, kfs and
	 * kaifashang, and cq and chanquan, up to 2131624408.
	 */
	public static final int tv_newhouse_detail_ghmj = 2131624393;
	public static final int tv_newhouse_detail_guihuahushu = 2131624392;
	public static final int tv_newhouse_detail_guihuamianji = 2131624394;
	public static final int tv_newhouse_detail_house = 2131624330;
	public static final int tv_newhouse_detail_hushu = 2131624391;
	public static final int tv_newhouse_detail_huxing = 2131624366;
	public static final int tv_newhouse_detail_jianzhumianji = 2131624396;
	public static final int tv_newhouse_detail_jianzhuxingshi = 2131624404;
	public static final int tv_newhouse_detail_jun = 2131624333;
	public static final int tv_newhouse_detail_jzmj = 2131624395;
	public static final int tv_newhouse_detail_jzxs = 2131624403;
	public static final int tv_newhouse_detail_k = 2131624378;
	public static final int tv_newhouse_detail_kai = 2131624338;
	public static final int tv_newhouse_detail_kaifashang = 2131624406;
	public static final int tv_newhouse_detail_kaipan = 2131624339;
	public static final int tv_newhouse_detail_kaipanshijian = 2131624379;
	public static final int tv_newhouse_detail_kfs = 2131624405;
	public static final int tv_newhouse_detail_lvhua = 2131624386;
	public static final int tv_newhouse_detail_lvhualv = 2131624387;
	
	public static final int tv_newhouse_detail_phone = 2131624347;
	public static final int tv_newhouse_detail_photo = 2131624332;
	public static final int tv_newhouse_detail_price = 2131624335;
	public static final int tv_newhouse_detail_priceshuzi = 2131624334;
	public static final int tv_newhouse_detail_rongji = 2131624384;
	public static final int tv_newhouse_detail_rongjilv = 2131624385;
	public static final int tv_newhouse_detail_ruzhu = 2131624380;
	public static final int tv_newhouse_detail_ruzhushijian = 2131624381;
	public static final int tv_newhouse_detail_status = 2131624331;
	public static final int tv_newhouse_detail_title = 2131624326;
	public static final int tv_newhouse_detail_tuan = 2131624349;
	public static final int tv_newhouse_detail_weidi = 2131624372;
	public static final int tv_newhouse_detail_weidizhi = 2131624373;
	public static final int tv_newhouse_detail_wuye = 2131624388;
	public static final int tv_newhouse_detail_wuyefei = 2131624389;
	public static final int tv_newhouse_detail_wuyegongsi = 2131624400;
	public static final int tv_newhouse_detail_wuyeleixing = 2131624402;
	public static final int tv_newhouse_detail_wygs = 2131624399;
	public static final int tv_newhouse_detail_wylx = 2131624401;
	public static final int tv_newhouse_detail_you1 = 2131624350;
	public static final int tv_newhouse_detail_you2 = 2131624351;
	public static final int tv_newhouse_detail_yue = 2131624355;
	public static final int tv_newhouse_detail_yue1 = 2131624356;
	public static final int tv_newhouse_detail_yue2 = 2131624358;
	public static final int tv_newhouse_detail_zhankai = 2131624410;
	public static final int tv_newhouse_detail_zhiye = 2131624370;
	public static final int tv_newhouse_detail_zhuangxiu = 2131624382;
	public static final int tv_newhouse_detail_zhuangxiuzhuangkuang = 2131624383;
	public static final int tv_newhouse_jijiang = 2131624318;
	public static final int tv_newhouse_remain = 2131624679;
	public static final int tv_newhouse_title = 2131624319;
	public static final int tv_newhouse_youhui = 2131624316;
	public static final int tv_newhouse_zuixin = 2131624317;
	public static final int tv_newhouseroom_huxing = 2131624420;
	public static final int tv_newhouseroom_jiage = 2131624423;
	public static final int tv_newhouseroom_title = 2131624417;
	public static final int tv_nickName = 2131624561;
	public static final int tv_no_reponse_chat_other = 2131624062;
	/**
	 * The oldhouse detail fields run in display-independent numeric order from
	 * tv_oldhouse_detail_title (2131624439) to tv_oldhouse_detail_remen (2131624463). This field
	 * is 2131624452, between wuyefei (2131624451) and wuyegongsi (2131624453).
	 */
	public static final int tv_oldhouse_detail_cheweixinxi = 2131624452;
	public static final int tv_oldhouse_detail_di = 2131624444;
	public static final int tv_oldhouse_detail_dizhi = 2131624445;
	public static final int tv_oldhouse_detail_jianzhumianji = 2131624450;
	public static final int tv_oldhouse_detail_jianzhuniandai = 2131624449;
	public static final int tv_oldhouse_detail_kaifashang = 2131624454;
	public static final int tv_oldhouse_detail_photo = 2131624442;
	public static final int tv_oldhouse_detail_remen = 2131624463;
	public static final int tv_oldhouse_detail_title = 2131624439;
	public static final int tv_oldhouse_detail_wei = 2131624455;
	public static final int tv_oldhouse_detail_weidizhi = 2131624456;
	public static final int tv_oldhouse_detail_wuyefei = 2131624451;
	public static final int tv_oldhouse_detail_wuyegongsi = 2131624453;
	public static final int tv_oldhouse_detail_wuyeleixing = 2131624448;
	public static final int tv_oldhouse_detail_zonghushu = 2131624447;
	public static final int tv_oldhouse_title = 2131624431;
	public static final int tv_oldhouse_zanwu = 2131624437;
	
	public static final int tv_pass_log_title = 2131624464;
	public static final int tv_phone = 2131624564;
	public static final int tv_pic_nums = 2131624899;
	public static final int tv_picture_map_number = 2131624470;
	public static final int tv_picture_map_tab_adapter_content = 2131624904;
	public static final int tv_quyu_title = 2131624471;
	public static final int tv_record_city = 2131624708;
	public static final int tv_record_count = 2131624711;
	public static final int tv_record_price = 2131624710;
	public static final int tv_record_time = 2131624709;
	public static final int tv_register_title = 2131624472;
	public static final int tv_room_title = 2131624479;
	public static final int tv_search_cancel = 2131624481;
	public static final int tv_search_del = 2131624815;
	public static final int tv_select_city_title = 2131624485;
	
	public static final int tv_session_content = 2131624797;
	public static final int tv_session_name = 2131624795;
	public static final int tv_session_number = 2131624798;
	public static final int tv_session_talk = 2131624666;
	public static final int tv_session_time = 2131624796;
	public static final int tv_session_title = 2131624662;
	public static final int tv_share_cancel = 2131624632;
	public static final int tv_share_newhouse = 2131624622;
	public static final int tv_share_to = 2131624626;
	public static final int tv_subscribe_title = 2131624488;
	public static final int tv_tab_name = 2131624873;
	/**
	 * Taxes fields run from tv_taxes_title (2131624491) to btn_taxes_result_count (2131624508).
	 * Each _unit field is one below its value: area_unit 2131624494 and area 2131624495,
	 * result_qishui_unit 2131624502 and qishui 2131624503. tv_taxes_price_unit (2131624492) is
	 * followed instead by et_taxes_price (2131624493).
	 */
	public static final int tv_taxes_area = 2131624495;
	public static final int tv_taxes_area_unit = 2131624494;
	public static final int tv_taxes_price_unit = 2131624492;
	public static final int tv_taxes_result_dowm_payment_unit = 2131624093;
	public static final int tv_taxes_result_price = 2131624501;
	public static final int tv_taxes_result_price_unit = 2131624500;
	public static final int tv_taxes_result_qishui = 2131624503;
	public static final int tv_taxes_result_qishui_unit = 2131624502;
	public static final int tv_taxes_result_title = 2131624499;
	public static final int tv_taxes_result_total = 2131624507;
	public static final int tv_taxes_result_total_unit = 2131624506;
	public static final int tv_taxes_result_yinhua = 2131624505;
	public static final int tv_taxes_result_yinhua_unit = 2131624504;
	public static final int tv_taxes_title = 2131624491;
	public static final int tv_time_title = 2131624592;
	public static final int tv_tips = 2131624615;
	public static final int tv_title = 2131624613;
	public static final int tv_title_left = 2131624928;
	public static final int tv_title_right_button = 2131624918;
	public static final int tv_title_right_button_two = 2131624921;
	public static final int tv_toast_msg = 2131624578;
	public static final int tv_tuangou_detail_1 = 2131624537;
	
	public static final int tv_tuangou_detail_2 = 2131624538;
	public static final int tv_tuangou_detail_3 = 2131624539;
	public static final int tv_tuangou_detail_4 = 2131624541;
	public static final int tv_tuangou_detail_bottom = 2131624511;
	public static final int tv_tuangou_detail_di = 2131624527;
	public static final int tv_tuangou_detail_dizhi = 2131624528;
	public static final int tv_tuangou_detail_fangdai = 2131624523;
	public static final int tv_tuangou_detail_fuwuchengnuo = 2131624547;
	public static final int tv_tuangou_detail_fwcn = 2131624546;
	public static final int tv_tuangou_detail_gengduoxinxi = 2131624535;
	public static final int tv_tuangou_detail_goto = 2131624548;
	public static final int tv_tuangou_detail_jun = 2131624519;
	public static final int tv_tuangou_detail_kai = 2131624524;
	public static final int tv_tuangou_detail_kaipan = 2131624525;
	public static final int tv_tuangou_detail_price = 2131624521;
	public static final int tv_tuangou_detail_priceshuzi = 2131624520;
	public static final int tv_tuangou_detail_shiyongfangshi = 2131624545;
	public static final int tv_tuangou_detail_shiyongqixian = 2131624543;
	public static final int tv_tuangou_detail_syfs = 2131624544;
	/**
	 * Short and long names pair up as consecutive values: syqx 2131624542 and shiyongqixian
	 * 2131624543, syfs 2131624544 and shiyongfangshi 2131624545, fwcn 2131624546 and fuwuchengnuo
	 * 2131624547. tv_tuangou_detail_4 (2131624541) comes after v_tuangou_detail_4 (2131624540).
	 */
	public static final int tv_tuangou_detail_syqx = 2131624542;
	public static final int tv_tuangou_detail_team = 2131624517;
	public static final int tv_tuangou_detail_time = 2131624518;
	public static final int tv_tuangou_detail_title = 2131624509;
	public static final int tv_tuangou_detail_tuan = 2131624514;
	public static final int tv_tuangou_detail_youcontent = 2131624516;
	public static final int tv_tuangou_detail_youtitle = 2131624515;
	public static final int tv_tuangou_detail_zi = 2131624531;
	public static final int tv_tuangou_detail_zixun = 2131624532;
	public static final int tv_tuangou_house_title = 2131624549;
	public static final int tv_tuangou_house_xin = 2131624685;
	/**
	 * Fields from iv_tab_icon (2131624872) to v_line (2131624880) are consecutive. tv_tab_name is
	 * 2131624873, this field is 2131624874, and tv_location, tv_map_loc, iv_image,
	 * tv_mineitem_hint and iv_mineitem_arraw follow. action0 continues the run at 2131624881.
	 */
	public static final int tv_unread_number = 2131624874;
	public static final int tv_user_info_nick = 2131624559;
	
	public static final int tv_user_info_title = 2131624554;
	public static final int tv_verify_code_dis = 2131624566;
	public static final int tv_verify_pass_dis = 2131624570;
	public static final int tv_verify_title = 2131624565;
	public static final int tv_version = 2131624045;
	public static final int tv_youhui_house_title = 2131624575;
	/**
	 * Fields from here to welcome_info share one long prefix and fill 2131624946 to 2131624981,
	 * thirty-four fields over thirty-six values. The two values left over, 2131624969 and
	 * 2131624970, belong to fb_reply_item_view_tag and fb_reply_item_view_line. The group's own
	 * container field holds the lowest value, and this field is 2131624954.
	 */
	public static final int umeng_fb_action_collapse = 2131624954;
	public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131624952;
	public static final int umeng_fb_audio_dialog_count_down_tv = 2131624950;
	public static final int umeng_fb_audio_dialog_count_tv = 2131624951;
	public static final int umeng_fb_audio_dialog_layout = 2131624949;
	public static final int umeng_fb_contact_spinner = 2131624964;
	public static final int umeng_fb_contact_title = 2131624953;
	public static final int umeng_fb_container = 2131624946;
	public static final int umeng_fb_help_pager = 2131624948;
	public static final int umeng_fb_help_tabs = 2131624947;
	public static final int umeng_fb_image_detail_imageview = 2131624960;
	public static final int umeng_fb_input_layout = 2131624961;
	public static final int umeng_fb_keyboard_tag_btn = 2131624971;
	public static final int umeng_fb_plus_btn = 2131624968;
	public static final int umeng_fb_question = 2131624959;
	public static final int umeng_fb_record_btn = 2131624972;
	public static final int umeng_fb_record_tag_btn = 2131624967;
	public static final int umeng_fb_reply_audio_duration = 2131624976;
	public static final int umeng_fb_reply_audio_layout = 2131624974;
	public static final int umeng_fb_reply_audio_play_anim = 2131624975;
	public static final int umeng_fb_reply_content = 2131624979;
	public static final int umeng_fb_reply_content_layout = 2131624973;
	public static final int umeng_fb_reply_date = 2131624977;
	public static final int umeng_fb_reply_image = 2131624980;
	public static final int umeng_fb_reply_item_view_line = 2131624963;
	public static final int umeng_fb_reply_item_view_tag = 2131624962;
	
	
	public static final int umeng_fb_reply_list = 2131624958;
	public static final int umeng_fb_resend = 2131624978;
	public static final int umeng_fb_send_btn = 2131624965;
	public static final int umeng_fb_send_content = 2131624966;
	public static final int umeng_fb_send_layout = 2131624956;
	public static final int umeng_fb_spinnerTarget = 2131624955;
	public static final int umeng_fb_swipe_container = 2131624957;
	public static final int umeng_fb_welcome_info = 2131624981;
	/**
	 * This group's values span switcher (2131624932) up to title_bar_rightBt_progress (2131625034)
	 * but are not contiguous. header (2131624999) sits between bind_cancel (2131624998) and the
	 * ScrollView field (2131625000), and webView (2131625009) sits between follow_check
	 * (2131625008) and share_root (2131625011).
	 */
	public static final int umeng_socialize_alert_body = 2131624989;
	public static final int umeng_socialize_alert_button = 2131624991;
	public static final int umeng_socialize_alert_footer = 2131624990;
	public static final int umeng_socialize_avatar_imv = 2131624937;
	public static final int umeng_socialize_bind_cancel = 2131624998;
	public static final int umeng_socialize_bind_douban = 2131624996;
	public static final int umeng_socialize_bind_no_tip = 2131624997;
	public static final int umeng_socialize_bind_qzone = 2131624992;
	public static final int umeng_socialize_bind_renren = 2131624995;
	public static final int umeng_socialize_bind_sina = 2131624994;
	public static final int umeng_socialize_bind_tel = 2131624993;
	public static final int umeng_socialize_first_area = 2131625002;
	public static final int umeng_socialize_first_area_title = 2131625001;
	
	public static final int umeng_socialize_follow = 2131625007;
	public static final int umeng_socialize_follow_check = 2131625008;
	public static final int umeng_socialize_follow_layout = 2131625014;
	public static final int umeng_socialize_full_alert_dialog_divider = 2131625005;
	public static final int umeng_socialize_full_alert_dialog_item_icon = 2131624939;
	public static final int umeng_socialize_full_alert_dialog_item_status = 2131624941;
	public static final int umeng_socialize_full_alert_dialog_item_text = 2131624940;
	public static final int umeng_socialize_line_serach = 2131624983;
	public static final int umeng_socialize_list_fds = 2131624934;
	public static final int umeng_socialize_list_fds_root = 2131624936;
	public static final int umeng_socialize_list_progress = 2131624935;
	public static final int umeng_socialize_list_recently_fds_root = 2131624933;
	public static final int umeng_socialize_location_ic = 2131625016;
	public static final int umeng_socialize_location_progressbar = 2131625017;
	public static final int umeng_socialize_platforms_lv = 2131624944;
	public static final int umeng_socialize_platforms_lv_second = 2131624945;
	public static final int umeng_socialize_progress = 2131624987;
	public static final int umeng_socialize_second_area = 2131625004;
	public static final int umeng_socialize_second_area_title = 2131625003;
	public static final int umeng_socialize_share_at = 2131625018;
	public static final int umeng_socialize_share_bottom_area = 2131625013;
	public static final int umeng_socialize_share_edittext = 2131625022;
	public static final int umeng_socialize_share_info = 2131624943;
	public static final int umeng_socialize_share_location = 2131625015;
	public static final int umeng_socialize_share_previewImg = 2131625019;
	public static final int umeng_socialize_share_previewImg_progressbar = 2131625021;
	public static final int umeng_socialize_share_previewImg_remove = 2131625020;
	public static final int umeng_socialize_share_root = 2131625011;
	public static final int umeng_socialize_share_titlebar = 2131625012;
	public static final int umeng_socialize_share_word_num = 2131625023;
	public static final int umeng_socialize_shareboard_image = 2131625024;
	public static final int umeng_socialize_shareboard_pltform_name = 2131625025;
	public static final int umeng_socialize_spinner_img = 2131625026;
	public static final int umeng_socialize_spinner_txt = 2131625027;
	public static final int umeng_socialize_switcher = 2131624932;
	public static final int umeng_socialize_text_view = 2131624938;
	public static final int umeng_socialize_tipinfo = 2131624988;
	public static final int umeng_socialize_title = 2131624942;
	public static final int umeng_socialize_title_bar_leftBt = 2131625028;
	public static final int umeng_socialize_title_bar_middleTv = 2131625029;
	public static final int umeng_socialize_title_bar_middle_tab = 2131625030;
	public static final int umeng_socialize_title_bar_rightBt = 2131625033;
	public static final int umeng_socialize_title_bar_rightBt_progress = 2131625034;
	public static final int umeng_socialize_title_middle_left = 2131625031;
	public static final int umeng_socialize_title_middle_right = 2131625032;
	public static final int umeng_socialize_titlebar = 2131625006;
	public static final int umeng_xp_ScrollView = 2131625000;
	public static final int up = 2131623946;
	/**
	 * The chatting item fields are consecutive: chatting_time_tv 2131624579, chatting_content_tv
	 * 2131624580, chatting_user_tv 2131624581, chatting_state_iv 2131624582, this field 2131624583
	 * and chatting_avatar_iv 2131624584.
	 */
	public static final int uploading_pb = 2131624583;
	public static final int useLogo = 2131623956;
	public static final int user_portrait = 2131624595;
	public static final int v_agent_detail_ershoufang = 2131624052;
	public static final int v_agent_detail_xinfang = 2131624051;
	public static final int v_dialog_call_split = 2131624601;
	
	public static final int v_dialog_house_common_split = 2131624610;
	public static final int v_divide = 2131624617;
	public static final int v_dynamicall_split = 2131624117;
	/**
	 * v_head_agent_11 (2131624830) lies between v_head_agent_1 (2131624829) and v_head_agent_2
	 * (2131624832), with tv_head_agent_sui (2131624831) in between, so numeric suffixes give no
	 * ordering. v_head_agent_xinfang (2131624837) and v_head_agent_ershoufang (2131624838) follow
	 * the matching tv_ fields at 2131624835 and 2131624836.
	 */
	public static final int v_head_agent_1 = 2131624829;
	public static final int v_head_agent_11 = 2131624830;
	public static final int v_head_agent_2 = 2131624832;
	public static final int v_head_agent_ershoufang = 2131624838;
	public static final int v_head_agent_xinfang = 2131624837;
	public static final int v_helpfind_s = 2131624185;
	public static final int v_item_group_expire_split = 2131624739;
	public static final int v_item_home_house_distance = 2131624695;
	public static final int v_item_home_house_f1 = 2131624699;
	public static final int v_item_home_house_f2 = 2131624701;
	public static final int v_item_newhouse_detail_huxing = 2131624756;
	public static final int v_item_newhouse_detail_jinpai = 2131624763;
	public static final int v_item_newhouse_detail_jinpai_split = 2131624764;
	public static final int v_item_newhouse_detail_zhiye = 2131624772;
	public static final int v_item_oldhouse_1 = 2131624775;
	public static final int v_item_oldhouse_2 = 2131624777;
	public static final int v_item_oldhouse_bottom = 2131624783;
	public static final int v_item_oldhouse_split = 2131624784;
	public static final int v_item_quyu = 2131624787;
	public static final int v_item_quyu_lv = 2131624785;
	public static final int v_item_search = 2131624788;
	public static final int v_item_search_2 = 2131624790;
	public static final int v_item_select_city_1 = 2131624792;
	public static final int v_item_tuangou_f1 = 2131624807;
	public static final int v_item_tuangou_f2 = 2131624809;
	public static final int v_item_tuangou_split = 2131624805;
	public static final int v_item_tuangou_split2 = 2131624812;
	public static final int v_item_tuangou_view = 2131624813;
	public static final int v_line = 2131624880;
	public static final int v_listview_foot_search_1 = 2131624814;
	public static final int v_listview_footer2_split = 2131624822;
	public static final int v_listview_head_home_mytuangou = 2131624849;
	public static final int v_main_split = 2131624306;
	public static final int v_newhouse_1 = 2131624320;
	public static final int v_newhouse_2 = 2131624322;
	public static final int v_newhouseroom_split = 2131624425;
	public static final int v_oldhouse_split = 2131624433;
	public static final int v_share_split = 2131624625;
	/**
	 * Only the 1 and 4 variants exist for v_tuangou_detail. v_tuangou_detail_1 (2131624536) comes
	 * just before tv_tuangou_detail_1 to tv_tuangou_detail_3 (2131624537 to 2131624539), and
	 * v_tuangou_detail_4 (2131624540) comes just before tv_tuangou_detail_4 (2131624541).
	 */
	public static final int v_tuangou_detail_1 = 2131624536;
	public static final int v_tuangou_detail_4 = 2131624540;
	public static final int v_tuangou_house_bottom = 2131624684;
	public static final int vp_housedetails_photo = 2131624222;
	public static final int vp_look_manyphotos = 2131624302;
	public static final int vp_picture_map_content = 2131624468;
	public static final int vp_picture_map_tab_1 = 2131624906;
	public static final int vp_tuangou_detail_photo = 2131624512;
	/**
	 * webView (2131625009) and progress_bar_parent (2131625010) occupy a gap inside the
	 * long-prefixed share and follow fields, with follow_check at 2131625008 below and share_root
	 * at 2131625011 above.
	 */
	public static final int webView = 2131625009;
	public static final int withText = 2131623966;
	public static final int wrap_content = 2131623969;
	/**
	 * The loan fields sit in one run: rl_dialog_container 2131625035, tv_loan_cancel 2131625036,
	 * tv_loan_accomplish 2131625037, this field 2131625038 and wv_loan_proportion_two 2131625039.
	 * action_settings follows at 2131625040.
	 */
	public static final int wv_loan_proportion_one = 2131625038;
	public static final int wv_loan_proportion_two = 2131625039;

}
