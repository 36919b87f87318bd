/*
 * Answers locale and store questions from one lazily created instance. The holder class builds it
 * on the first getInstance call, and the constructor records at that moment whether the Play Store
 * package is installed. matchesLocale and isChina compare against the cached upper-case
 * language_country string, and matchesLocale falls back to the country alone.
 */
package ads;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dorvalia.one.BaseApplication;

import java.util.Locale;

public class LocaleChecker {
    static class InstanceHolder {
        private static LocaleChecker instance = new LocaleChecker();
    }

    public static LocaleChecker getInstance() {
        return InstanceHolder.instance;
    }

    private String 	locale = null;

    private boolean playStoreInstalled;

    public LocaleChecker() {
        checkPlayStore();
    }

    private String getLocale() {
        // Cached once as the upper-cased language and country; for example, "en_US" becomes
        // "EN_US", and "zh_CN_#Hans" becomes "ZH_CN".
        if(locale == null)
            locale = ("" + new Locale(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry())).toUpperCase();
        return locale;
    }

    private void checkPlayStore() {
        PackageInfo pi = null;
        try {
            // getPackageInfo throws when the package is absent; the catch leaves pi null, so the
            // flag becomes false.
            pi = BaseApplication.getInstance().getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
        }
        playStoreInstalled = pi != null;
    }

    public boolean isPlayStoreInstalled() {
        return playStoreInstalled;
    }

    /**
     * Example with device locale EN_US: "us,gb" becomes "US,GB", which lacks "EN_US" but contains
     * "US", so the result is true; an empty or null str returns defValue unchanged.
     */
    public boolean matchesLocale(String str, boolean defValue) {
        boolean bMatch = defValue;
        if(!TextUtils.isEmpty(str)) {
            str = str.toUpperCase();
            if(str.contains(getLocale())) {
                bMatch = true;
            }
            else {
                // fall back to the country part after the last '_'
                int pos = getLocale().lastIndexOf('_');
                // With no '_' in the locale, pos is -1 and the whole string is used as the
                // country, so "EN" checks for "EN".
                String country = getLocale().substring(pos + 1);
                if(str.contains(country)) {
                    bMatch = true;
                } else {
                    bMatch = false;
                }
            }
        }
        return bMatch;
    }

    public boolean isChina() {
        // Locale.CHINA prints as "zh_CN", so this is true only for a ZH_CN default locale,
        // whatever the script suffix.
        return getLocale().equalsIgnoreCase((""+Locale.CHINA).toUpperCase());
    }
}
