/*
 * Reports whether any network is connected, without testing whether a server can be reached.
 */
package fennevel.mfguangchangwu1.gjutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TNetworkUtils {

    /**
     * True when the device has a connected network of any type.
     */
    public static boolean mTisNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network, as in airplane mode, which gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
