/*
 * Holds int ids for dimensions of the com_facebook_ like, login, picker, profile picture, tooltip
 * and user-settings views. All share the upper bits 0x7f04 and cover entries 0x00 to 0x1c with
 * none missing. Because they are static final constants, their values are copied into calling
 * classes at compile time, so any change here needs those classes rebuilt.
 */
package com.zaldelix.thieves.resources;

public final class Dimens {

	/**
	 * The like box count entries take 0x13 to 0x18 but are declared in name order, not id order.
	 */
	public static final int com_facebook_likeboxcountview_border_radius=0x7f040015;

	public static final int com_facebook_likeboxcountview_border_width=0x7f040016;

	public static final int com_facebook_likeboxcountview_caret_height=0x7f040014;

	public static final int com_facebook_likeboxcountview_caret_width=0x7f040013;

	public static final int com_facebook_likeboxcountview_text_padding=0x7f040018;

	public static final int com_facebook_likeboxcountview_text_size=0x7f040017;

	public static final int com_facebook_likebutton_compound_drawable_padding=0x7f040011;

	public static final int com_facebook_likebutton_padding_bottom=0x7f040010;

	/**
	 * Padding for left, right, top and bottom takes 0x0d to 0x10, in that order.
	 */
	public static final int com_facebook_likebutton_padding_left=0x7f04000d;

	public static final int com_facebook_likebutton_padding_right=0x7f04000e;

	public static final int com_facebook_likebutton_padding_top=0x7f04000f;

	public static final int com_facebook_likebutton_text_size=0x7f040012;

	public static final int com_facebook_likeview_edge_padding=0x7f04000b;

	public static final int com_facebook_likeview_internal_padding=0x7f04000c;

	public static final int com_facebook_likeview_text_size=0x7f04000a;

	public static final int com_facebook_loginview_compound_drawable_padding=0x7f040008;

	public static final int com_facebook_loginview_padding_bottom=0x7f040007;

	public static final int com_facebook_loginview_padding_left=0x7f040004;

	public static final int com_facebook_loginview_padding_right=0x7f040005;

	public static final int com_facebook_loginview_padding_top=0x7f040006;

	public static final int com_facebook_loginview_text_size=0x7f040009;

	public static final int com_facebook_picker_divider_width=0x7f040001;

	public static final int com_facebook_picker_place_image_size=0x7f040000;

	/**
	 * The preset sizes are numbered small 0x19, normal 0x1a and large 0x1b, the reverse of their
	 * declaration order.
	 */
	public static final int com_facebook_profilepictureview_preset_size_large=0x7f04001b;

	public static final int com_facebook_profilepictureview_preset_size_normal=0x7f04001a;

	public static final int com_facebook_profilepictureview_preset_size_small=0x7f040019;

	public static final int com_facebook_tooltip_horizontal_padding=0x7f04001c;

	public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f040003;

	public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f040002;
}
