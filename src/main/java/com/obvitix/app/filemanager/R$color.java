/*
 * Maps color resource names to fixed int ids. Each static final int is a compile-time constant, so
 * its number is copied into every class that reads it, and a changed value reaches those classes
 * only after they are rebuilt. Each value must match the packaged resource table.
 */
package com.obvitix.app.filemanager;

public final class R$color {
	/**
	 * Fields are ordered by name, not value: color_blue is 2130968588 while color_green is
	 * 2130968582. A value for a new entry cannot be read off its neighbours; it has to be checked
	 * against the whole list.
	 */
	public static final int color_blue = 2130968588;
	public static final int color_green = 2130968582;
	public static final int color_green_pressed = 2130968583;
	public static final int color_purple = 2130968586;
	public static final int color_red = 2130968587;
	public static final int color_yellow = 2130968584;
	public static final int default_text_color = 2130968578;
	public static final int file_list_first_line_name_color = 2130968579;
	public static final int file_list_first_line_num_color = 2130968580;
	public static final int file_list_second_line_color = 2130968581;
	public static final int halftransp = 2130968595;
	public static final int home_2_0_color = 2130968577;
	public static final int pagebg_color = 2130968576;
	public static final int search_apk = 2130968593;
	public static final int search_doc = 2130968594;
	public static final int search_floder = 2130968589;
	public static final int search_image = 2130968590;
	public static final int search_music = 2130968591;
	public static final int search_video = 2130968592;
	public static final int std_yellow = 2130968585;
}
