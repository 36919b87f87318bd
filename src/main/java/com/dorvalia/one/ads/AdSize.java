package com.dorvalia.one.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 
 * This class saves some status of the app: information about the screen.
 * It holds the screen density, the appropriate banner size, whether the
 * device is a tablet, whether the screen is a small 240x320 one and whether
 * the current orientation is landscape.
 * 
 */
public class AdSize {

	public enum AdBannerSize {
		ADSIZE_UNIT_320,
		ADSIZE_UNIT_468,
		ADSIZE_UNIT_728

	};

	public static float getDensity() {
		return density;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static AdBannerSize getBannerSize() {
		return bannerSize;
	}

	/**
	 * All screen values stay at zero, and the banner at 320, until init runs.
	 */
	private static float density = 0.0f;
	private static AdBannerSize bannerSize = AdBannerSize.ADSIZE_UNIT_320;
	public static boolean isTablet = false;
	private static boolean isSmallScreen = false;
	private static boolean isLandscape = false;

	private static int screenWidth = 0;
	private static int screenHeight = 0;

	private static void setDensity(float density) {
		AdSize.density = density;
	}

	/*
	 * user must call this function first to get status of the screen.
	 */
	public static void init(Activity act) {
		DisplayMetrics displayMetrics = act.getResources().getDisplayMetrics();
		setDensity(act.getResources().getDisplayMetrics().density);
		AdSize.screenWidth = displayMetrics.widthPixels;
		AdSize.screenHeight = displayMetrics.heightPixels;
  
		// Screen width is converted to density-independent pixels to pick the banner. For example,
		// 1080 px at density 3.0 gives 360, which selects the 320 unit.
		int actualWidth = (int) (AdSize.screenWidth / density);
		if (actualWidth >= 320 && actualWidth < 468) {
			setBannerSize(AdSize.AdBannerSize.ADSIZE_UNIT_320);
		} else if (actualWidth >= 468 && actualWidth < 728) {
			setBannerSize(AdSize.AdBannerSize.ADSIZE_UNIT_468);
		} else if (actualWidth >= 728) {
			setBannerSize(AdSize.AdBannerSize.ADSIZE_UNIT_728);
		} else {
			// Widths under 320 dp still get the 320 unit, so bannerSize always holds a value.
			setBannerSize(AdSize.AdBannerSize.ADSIZE_UNIT_320);
		}
		// The 240x320 check is made in both orientations. Nothing in init sets the flag back to
		// false.
		if (AdSize.screenWidth == 240 && AdSize.screenHeight == 320) {
			AdSize.isSmallScreen = true;
		}
		if (AdSize.screenHeight == 240 && AdSize.screenWidth == 320) {
			AdSize.isSmallScreen = true;
		}
		if (AdSize.screenWidth > AdSize.screenHeight) {
			AdSize.isLandscape = true;
		} else {
			AdSize.isLandscape = false;
		}

		DisplayMetrics dm = new DisplayMetrics();
		/** 屏幕参数 **/
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The pixel diagonal divided by density*160 gives inches. For example, 1200x1920 at
		// density 2.0 gives about 2264 / 320, roughly 7.07, which counts as a tablet.
		double x = Math.sqrt(Math.pow(dm.widthPixels, 2)
				+ Math.pow(dm.heightPixels, 2));

		// diagonal in inches larger than 7 counts as a tablet
		isTablet = x / (dm.density * 160) > 7;
	}

	private static void setBannerSize(AdBannerSize size) {
		bannerSize = size;
	}

	public static boolean isTablet() {
		return isTablet;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static boolean isLandscape() {
		return isLandscape;
	}

}
