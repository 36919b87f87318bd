package com.google.example.games.basegameutils;

public class GameConstants {
	//google game
	
	public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL = "YOUR_LEADERBOARD_ID";
	public static String GOOGLEGAME_ACHIEVEMENT_ID_LEVEL = "YOUR_ACHIEVEMENT_ID";
	
	/**
	 * The ID strings are public and not final, so they can be assigned at runtime before the ads
	 * or games code reads them.
	 */
	public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
	public static String ADMOB_FULL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	
	/**
	 * loading of the click rate
	 */
	public final static String UMEN_KEY_LOADING_SHOW = "_loading_show";
	public final static String UMEN_KEY_LOADING_CLICK = "_loading_click";
	
	/**
	 * The number of first times to open the interface 
	 */
	public final static String UMEN_KEY_FIRST_SHOW = "_first_show";
	public final static String UMEN_KEY_FIRST_CLICK = "_first_click";
	
	/**
	 * Pause the game interface
	 */
	public final static String UMEN_KEY_PAUSE_SHOW = "_pause_show";
	public final static String UMEN_KEY_PAUSE_CLICK = "_pause_click";
	
	/**
	 * Fail to open the interface
	 */
	public static final String UMEN_KEY_FAIL_SHOW = "_fail_show";
	public static final String UMEN_KEY_FAIL_CLICK = "_fail_click";
	
	/**
	 * Exit interface
	 */
	public static final String UMEN_KEY_EXIT_SHOW = "_exit_show";
	public static final String UMEN_KEY_EXIT_CLICK = "_exit_click";
	
	/**
	 * The number of opening icon interface
	 */
	public static final String UMEN_KEY_ICON_SHOW = "_icon_show";
	public static final String UMEN_KEY_ICON_CLICK = "_icon_click";
	
	public static final String UMEN_KEY_BANNER_SHOW = "_banner_show";
	public static final String UMEN_KEY_BANNER_CLICK = "_banner_click";
}
