package ads;

import com.google.example.games.basegameutils.GameConstants;

/**
 * The ad networks' ids. Public and not final, like GameConstants, so they can be assigned at
 * runtime before the ads read them.
 */
public class AdConfig {

    /**
     * Read when a banner is built. AdsTest replaces it before building banners and restores it
     * afterwards.
     */
    public static String admobBannerId = GameConstants.ADMOB_BANNER_ID;
    public static boolean useSmartBanner = false;
    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_ID";

    public static String unityGameId = "YOUR_UNITY_GAME_ID";
    public static String vungleAppId = "YOUR_VUNGLE_APP_ID";

    // the publisher's page on the store, for "more games"
    public static String moreGamesUrl = "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_NAME";
}
