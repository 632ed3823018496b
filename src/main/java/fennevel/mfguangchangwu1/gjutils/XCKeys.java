package fennevel.mfguangchangwu1.gjutils;

import fennevel.mfguangchangwu1.XCApplicationController;

/**
 * String values kept in share.pref, such as cur_search, the source the list screens load from.
 */
public class XCKeys {

    public static void puttStrsharevalue(String key, String value) {
        XCApplicationController.geetPreferences().edit().putString(key, value).commit();
    }

    /**
     * Returns "" when the key has never been stored.
     */
    public static String geetsharevalue(String key) {
        return XCApplicationController.geetPreferences().getString(key, "");
    }
}
