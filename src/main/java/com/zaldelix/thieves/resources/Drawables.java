/*
 * Holds int ids for drawables: a banner, the app icons, and the com_facebook_ button, picker,
 * profile, tooltip and background images. Its 51 constants fill entries 0x00 to 0x32 of the 0x7f02
 * range with none missing or repeated. They are declared in name order, so numeric order breaks
 * only where picker_default_separator_color sits. As static final constants they are inlined into
 * callers at compile time.
 */
package com.zaldelix.thieves.resources;

public final class Drawables {

	/**
	 * banner takes entry 0x00, ahead of every com_facebook_ entry.
	 */
	public static final int banner=0x7f020000;

	/**
	 * The blue button states take 0x01 to 0x04 and the grey states take 0x08 to 0x0a, with the
	 * check states at 0x05 to 0x07 between them.
	 */
	public static final int com_facebook_button_blue=0x7f020001;

	public static final int com_facebook_button_blue_focused=0x7f020002;

	public static final int com_facebook_button_blue_normal=0x7f020003;

	public static final int com_facebook_button_blue_pressed=0x7f020004;

	public static final int com_facebook_button_check=0x7f020005;

	public static final int com_facebook_button_check_off=0x7f020006;

	public static final int com_facebook_button_check_on=0x7f020007;

	public static final int com_facebook_button_grey_focused=0x7f020008;

	public static final int com_facebook_button_grey_normal=0x7f020009;

	public static final int com_facebook_button_grey_pressed=0x7f02000a;

	public static final int com_facebook_button_like=0x7f02000b;

	public static final int com_facebook_button_like_background=0x7f02000c;

	public static final int com_facebook_button_like_background_selected=0x7f02000d;

	public static final int com_facebook_button_like_icon=0x7f02000e;

	public static final int com_facebook_button_like_icon_selected=0x7f02000f;

	public static final int com_facebook_button_like_pressed=0x7f020010;

	public static final int com_facebook_button_like_selected=0x7f020011;

	public static final int com_facebook_close=0x7f020012;

	public static final int com_facebook_inverse_icon=0x7f020013;

	public static final int com_facebook_list_divider=0x7f020014;

	public static final int com_facebook_list_section_header_background=0x7f020015;

	public static final int com_facebook_loginbutton_silver=0x7f020016;

	public static final int com_facebook_logo=0x7f020017;

	/**
	 * Declared here in name order but numbered 0x32, the highest drawable id, one past icon_notif.
	 */
	public static final int com_facebook_picker_default_separator_color=0x7f020032;

	public static final int com_facebook_picker_item_background=0x7f020018;

	public static final int com_facebook_picker_list_focused=0x7f020019;

	public static final int com_facebook_picker_list_longpressed=0x7f02001a;

	public static final int com_facebook_picker_list_pressed=0x7f02001b;

	public static final int com_facebook_picker_list_selector=0x7f02001c;

	public static final int com_facebook_picker_list_selector_background_transition=0x7f02001d;

	public static final int com_facebook_picker_list_selector_disabled=0x7f02001e;

	public static final int com_facebook_picker_magnifier=0x7f02001f;

	public static final int com_facebook_picker_top_button=0x7f020020;

	public static final int com_facebook_place_default_icon=0x7f020021;

	public static final int com_facebook_profile_default_icon=0x7f020022;

	public static final int com_facebook_profile_picture_blank_portrait=0x7f020023;

	public static final int com_facebook_profile_picture_blank_square=0x7f020024;

	/**
	 * The black tooltip pieces take 0x25 to 0x28 and the blue set takes 0x29 to 0x2c, each in
	 * background, bottom nub, top nub, xout order.
	 */
	public static final int com_facebook_tooltip_black_background=0x7f020025;

	public static final int com_facebook_tooltip_black_bottomnub=0x7f020026;

	public static final int com_facebook_tooltip_black_topnub=0x7f020027;

	public static final int com_facebook_tooltip_black_xout=0x7f020028;

	public static final int com_facebook_tooltip_blue_background=0x7f020029;

	public static final int com_facebook_tooltip_blue_bottomnub=0x7f02002a;

	public static final int com_facebook_tooltip_blue_topnub=0x7f02002b;

	public static final int com_facebook_tooltip_blue_xout=0x7f02002c;

	public static final int com_facebook_top_background=0x7f02002d;

	public static final int com_facebook_top_button=0x7f02002e;

	public static final int com_facebook_usersettingsfragment_background_gradient=0x7f02002f;

	/**
	 * icon and icon_notif take 0x30 and 0x31.
	 */
	public static final int icon=0x7f020030;

	public static final int icon_notif=0x7f020031;
}
