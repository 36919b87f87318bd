package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (Admob): a banner size in dp, -1 width for the full
 * width and -2 height for a height that follows the screen.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
