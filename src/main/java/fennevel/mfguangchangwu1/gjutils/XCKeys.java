/*
 * Reads and writes strings in the preferences that XCApplicationController provides.
 */
package fennevel.mfguangchangwu1.gjutils;

import fennevel.mfguangchangwu1.XCApplicationController;

/**
 * String values kept in share.pref, such as cur_search, the source the list screens load from.
 */
public class XCKeys {

    public static void putStrsharevalue(String key, String value) {
        // commit writes synchronously, so the value is on disk when this returns; its boolean
        // result is not read.
        XCApplicationController.getPreferences().edit().putString(key, value).commit();
    }

    /**
     * Returns "" when the key has never been stored.
     */
    public static String getsharevalue(String key) {
        return XCApplicationController.getPreferences().getString(key, "");
    }
}
