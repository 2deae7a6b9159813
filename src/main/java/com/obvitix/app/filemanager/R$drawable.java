/*
 * Maps each drawable resource name to a fixed int id, which the Android resource system resolves
 * to a drawable at run time. The values are compile-time constants, so they are copied into every
 * class that reads them. Editing a number here without rebuilding those classes leaves them
 * holding the old id. A value is meaningful only if it matches the id for that name in the
 * resource table packaged with the same build.
 */
package com.obvitix.app.filemanager;

public final class R$drawable {
	/**
	 * Values rise by one per entry in listed order, from 2130837504 for activity_title_bar to
	 * 2130837583 for zhezhao, giving 80 ids. An added entry needs a value no other drawable uses,
	 * or two names would load the same drawable.
	 */
	public static final int activity_title_bar = 2130837504;
	public static final int apk = 2130837505;
	public static final int back = 2130837506;
	public static final int bg = 2130837507;
	public static final int bg_blk_search_contact = 2130837508;
	public static final int bg_common_pressed = 2130837509;
	public static final int bg_tittle_blue = 2130837510;
	public static final int blue = 2130837511;
	public static final int button = 2130837512;
	public static final int clean = 2130837513;
	public static final int com_android_folder = 2130837514;
	public static final int cur = 2130837515;
	public static final int dialog_style_xml_color = 2130837516;
	public static final int doc = 2130837517;
	public static final int feedback_gantan = 2130837518;
	public static final int ic_launcher_folder = 2130837519;
	public static final int ic_line_separator = 2130837520;
	public static final int ic_menu_account_add_folder = 2130837521;
	public static final int ic_menu_account_paste = 2130837522;
	public static final int ic_menu_account_refresh = 2130837523;
	public static final int ic_menu_account_sequence = 2130837524;
	public static final int ic_menu_pic = 2130837525;
	public static final int ic_menu_send = 2130837526;
	/**
	 * Each _normal/_pressed pair names two separate drawables, such as lewa_bt_folder_installed at
	 * 2130837527 and 2130837528, so each state is looked up by its own id.
	 */
	public static final int lewa_bt_folder_installed_normal = 2130837527;
	public static final int lewa_bt_folder_installed_pressed = 2130837528;
	public static final int lewa_ic_folder_all = 2130837529;
	public static final int lewa_ic_folder_cancel = 2130837530;
	public static final int lewa_ic_folder_copy = 2130837531;
	public static final int lewa_ic_folder_cut = 2130837532;
	public static final int lewa_ic_folder_delete = 2130837533;
	public static final int lewa_ic_folder_music_mp3 = 2130837534;
	public static final int lewa_ic_folder_package_setup = 2130837535;
	public static final int lewa_ic_folder_send = 2130837536;
	public static final int lewa_ic_folder_video = 2130837537;
	public static final int lewa_ic_loading_picture = 2130837538;
	public static final int lewa_ic_other_folder = 2130837539;
	public static final int lewa_title_bar = 2130837540;
	public static final int line = 2130837541;
	public static final int listviewselector = 2130837542;
	public static final int magnifier = 2130837543;
	public static final int magnifying_glass = 2130837544;
	public static final int magnifying_glass_cancel = 2130837545;
	public static final int more = 2130837546;
	public static final int music = 2130837547;
	public static final int no_file_icon = 2130837548;
	public static final int picture = 2130837549;
	public static final int progress_background = 2130837550;
	public static final int reg_input_bg = 2130837551;
	public static final int search = 2130837552;
	public static final int showhidden = 2130837553;
	public static final int tm = 2130837554;
	public static final int transparent = 2130837555;
	/**
	 * The umeng_-prefixed entries from here to umeng_fb_write_selector form one contiguous run,
	 * 2130837556 to 2130837580. They share one id space with the other drawables, so none of these
	 * numbers may be reused by an entry above or below.
	 */
	public static final int umeng_common_gradient_green = 2130837556;
	public static final int umeng_common_gradient_orange = 2130837557;
	public static final int umeng_common_gradient_red = 2130837558;
	public static final int umeng_fb_bar_bg = 2130837559;
	public static final int umeng_fb_blank_selector = 2130837560;
	public static final int umeng_fb_bottom_banner = 2130837561;
	public static final int umeng_fb_dev_bubble = 2130837562;
	public static final int umeng_fb_gradient_green = 2130837563;
	public static final int umeng_fb_gradient_orange = 2130837564;
	public static final int umeng_fb_gray_frame = 2130837565;
	public static final int umeng_fb_list_item = 2130837566;
	public static final int umeng_fb_list_item_pressed = 2130837567;
	public static final int umeng_fb_list_item_selector = 2130837568;
	public static final int umeng_fb_point_new = 2130837569;
	public static final int umeng_fb_point_normal = 2130837570;
	public static final int umeng_fb_see_list_normal = 2130837571;
	public static final int umeng_fb_see_list_pressed = 2130837572;
	public static final int umeng_fb_see_list_selector = 2130837573;
	public static final int umeng_fb_statusbar_icon = 2130837574;
	public static final int umeng_fb_submit_selector = 2130837575;
	public static final int umeng_fb_top_banner = 2130837576;
	public static final int umeng_fb_user_bubble = 2130837577;
	public static final int umeng_fb_write_normal = 2130837578;
	public static final int umeng_fb_write_pressed = 2130837579;
	public static final int umeng_fb_write_selector = 2130837580;
	public static final int update = 2130837581;
	public static final int vedio = 2130837582;
	public static final int zhezhao = 2130837583;
	
    /**
     * The constructor creates an object with no state; every member is static, so no instance is
     * needed to read an id.
     */
    public R$drawable() { }
}
