/*
 * Downloads a page in full with HttpURLConnection, decodes it as UTF-8 whatever charset the server
 * declares, and returns one regex capture from the text.
 */
package fennevel.mfguangchangwu1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DDMethod {

    /**
     * Fetches the page and returns the first group of the regex's first match, or null when the
     * page holds no match. Network failures and error replies throw.
     */
    public static String mhtgetBlogNetDate(String url, String regex) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each single read may wait up to 10 seconds, so one call can block well
        // beyond that in total; it has to run off the main thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The regex must hold at least one capturing group, since group(1) is read on a match;
            // the pattern is compiled anew on every call.
            Matcher matcher = Pattern.compile(regex).matcher(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return matcher.find() ? matcher.group(1) : null;
        } finally {
            connection.disconnect();
        }
    }
}
