/*
 * Holds four style ids, entries 0x00 to 0x03; AppTheme is declared first but has the highest.
 */
package com.zaldelix.thieves.resources;

public final class Styles {

	public static final int AppTheme=0x7f070003;

	public static final int com_facebook_loginview_default_style=0x7f070000;

	public static final int com_facebook_loginview_silver_style=0x7f070001;

	public static final int tooltip_bubble_text=0x7f070002;
}
