/*
 * Holds int ids for strings: the app name and id values, plus com_facebook_ login, like, picker,
 * error and user-settings text. Its 33 constants fill entries 0x00 to 0x20 of the 0x7f06 range
 * with none missing or repeated. They are declared in name order, so the numbers jump about, and
 * being compile-time constants they are inlined into callers.
 */
package com.zaldelix.thieves.resources;

public final class Strings {

	/**
	 * The app entries sit at the top of the range: app_name is 0x1d, app_name_china 0x1e, app_id
	 * 0x1f, and id_facebook, declared last, is 0x20.
	 */
	public static final int app_id=0x7f06001f;

	public static final int app_name=0x7f06001d;

	public static final int app_name_china=0x7f06001e;

	public static final int com_facebook_choose_friends=0x7f060011;

	public static final int com_facebook_dialogloginactivity_ok_button=0x7f060000;

	public static final int com_facebook_image_download_unknown_error=0x7f06001c;

	public static final int com_facebook_internet_permission_error_message=0x7f060015;

	public static final int com_facebook_internet_permission_error_title=0x7f060014;

	/**
	 * not_liked at 0x01 is numbered before liked at 0x02, though it is declared after it.
	 */
	public static final int com_facebook_like_button_liked=0x7f060002;

	public static final int com_facebook_like_button_not_liked=0x7f060001;

	public static final int com_facebook_loading=0x7f060013;

	public static final int com_facebook_loginview_cancel_action=0x7f060008;

	public static final int com_facebook_loginview_log_in_button=0x7f060004;

	public static final int com_facebook_loginview_log_out_action=0x7f060007;

	public static final int com_facebook_loginview_log_out_button=0x7f060003;

	public static final int com_facebook_loginview_logged_in_as=0x7f060005;

	public static final int com_facebook_loginview_logged_in_using_facebook=0x7f060006;

	public static final int com_facebook_logo_content_description=0x7f060009;

	public static final int com_facebook_nearby=0x7f060012;

	public static final int com_facebook_picker_done_button_text=0x7f060010;

	public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f06000e;

	public static final int com_facebook_placepicker_subtitle_format=0x7f06000d;

	public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f06000f;

	/**
	 * The request error texts run from 0x16 to 0x1a in the order web_login, relogin,
	 * password_changed, reconnect, permissions.
	 */
	public static final int com_facebook_requesterror_password_changed=0x7f060018;

	public static final int com_facebook_requesterror_permissions=0x7f06001a;

	public static final int com_facebook_requesterror_reconnect=0x7f060019;

	public static final int com_facebook_requesterror_relogin=0x7f060017;

	public static final int com_facebook_requesterror_web_login=0x7f060016;

	public static final int com_facebook_tooltip_default=0x7f06001b;

	public static final int com_facebook_usersettingsfragment_log_in_button=0x7f06000a;

	public static final int com_facebook_usersettingsfragment_logged_in=0x7f06000b;

	public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f06000c;

	public static final int id_facebook=0x7f060020;
}
