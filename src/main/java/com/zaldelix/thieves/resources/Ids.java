/*
 * Holds int ids named for positions, sizes and styles, plus com_facebook_ picker, tooltip and
 * user-settings views, tEmplateView1 and video_player. Its 40 constants fill entries 0x00 to 0x27
 * of the 0x7f08 range with none missing or repeated. Declaration order does not follow numeric
 * order, and the values are inlined into callers at compile time.
 */
package com.zaldelix.thieves.resources;

public final class Ids {

	/**
	 * The position ids are not in sequence: bottom is 0x06, top 0x08, center 0x09, left 0x0a and
	 * right 0x0b.
	 */
	public static final int bottom=0x7f080006;

	/**
	 * box_count 0x03 and button 0x04 sit next to standard 0x05, which is declared near the end.
	 */
	public static final int box_count=0x7f080003;

	public static final int button=0x7f080004;

	public static final int center=0x7f080009;

	public static final int left=0x7f08000a;

	public static final int right=0x7f08000b;

	public static final int top=0x7f080008;

	public static final int com_facebook_body_frame=0x7f08001e;

	public static final int com_facebook_button_xout=0x7f080020;

	public static final int com_facebook_login_activity_progress_bar=0x7f08000e;

	public static final int com_facebook_picker_activity_circle=0x7f08000d;

	public static final int com_facebook_picker_checkbox=0x7f080010;

	public static final int com_facebook_picker_checkbox_stub=0x7f080014;

	public static final int com_facebook_picker_divider=0x7f080018;

	public static final int com_facebook_picker_done_button=0x7f080017;

	public static final int com_facebook_picker_image=0x7f080011;

	public static final int com_facebook_picker_list_section_header=0x7f080015;

	public static final int com_facebook_picker_list_view=0x7f08000c;

	public static final int com_facebook_picker_profile_pic_stub=0x7f080012;

	public static final int com_facebook_picker_row_activity_circle=0x7f08000f;

	public static final int com_facebook_picker_search_text=0x7f08001d;

	public static final int com_facebook_picker_title=0x7f080013;

	public static final int com_facebook_picker_title_bar=0x7f08001a;

	public static final int com_facebook_picker_title_bar_stub=0x7f080019;

	public static final int com_facebook_picker_top_bar=0x7f080016;

	public static final int com_facebook_search_bar_view=0x7f08001c;

	public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f080022;

	public static final int com_facebook_tooltip_bubble_view_text_body=0x7f080021;

	public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f08001f;

	public static final int com_facebook_usersettingsfragment_login_button=0x7f080025;

	public static final int com_facebook_usersettingsfragment_logo_image=0x7f080023;

	public static final int com_facebook_usersettingsfragment_profile_name=0x7f080024;

	public static final int inline=0x7f080007;

	/**
	 * large 0x00, normal 0x01 and small 0x02 are the lowest ids; small is declared after
	 * picker_subtitle.
	 */
	public static final int large=0x7f080000;

	public static final int normal=0x7f080001;

	public static final int picker_subtitle=0x7f08001b;

	public static final int small=0x7f080002;

	public static final int standard=0x7f080005;

	/**
	 * tEmplateView1 at 0x26 and video_player at 0x27 are the two highest ids.
	 */
	public static final int tEmplateView1=0x7f080026;

	public static final int video_player=0x7f080027;
}
