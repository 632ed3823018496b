/*
 * Each setter writes one config field through XCKeys under a fixed key. Readers get it back with
 * XCKeys.getsharevalue and the same key string, so a key renamed here must be renamed there too.
 */
package fennevel.mfguangchangwu1.gjutils;

/**
 * The fields of the backend's config page that the splash keeps, each under its own key in
 * share.pref.
 */
public class TKeys {

    public static void Tputcsjorgdtstatus(String value) {
        XCKeys.putStrsharevalue("csjorgdtstatus", value);
    }

    public static void Tputthreestatus(String value) {
        XCKeys.putStrsharevalue("threestatus", value);
    }

    public static void Tputfirststatus(String value) {
        XCKeys.putStrsharevalue("firststatus", value);
    }

    public static void Tputeighturl(String value) {
        XCKeys.putStrsharevalue("eighturl", value);
    }

    public static void Tputniceurl(String value) {
        XCKeys.putStrsharevalue("niceurl", value);
    }

    public static void Tputtenurl(String value) {
        XCKeys.putStrsharevalue("tenurl", value);
    }
}
