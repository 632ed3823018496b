package fennevel.mfguangchangwu1.gjutils;

/**
 * The fields of the backend's config page that the splash keeps, each under its own key in
 * share.pref.
 */
public class TKeys {

    public static void Tputcsjorgdtstatus(String value) {
        XCKeys.puttStrsharevalue("csjorgdtstatus", value);
    }

    public static void Tputthreestatus(String value) {
        XCKeys.puttStrsharevalue("threestatus", value);
    }

    public static void Tputfirststatus(String value) {
        XCKeys.puttStrsharevalue("firststatus", value);
    }

    public static void Tputeighturl(String value) {
        XCKeys.puttStrsharevalue("eighturl", value);
    }

    public static void Tputniceurl(String value) {
        XCKeys.puttStrsharevalue("niceurl", value);
    }

    public static void Tputtenurl(String value) {
        XCKeys.puttStrsharevalue("tenurl", value);
    }
}
