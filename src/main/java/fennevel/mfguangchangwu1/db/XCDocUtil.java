/*
 * Reads category names from a bundled text file, trimming each line and dropping blank ones.
 */
package fennevel.mfguangchangwu1.db;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the dance categories shipped with the app in assets/fenlei.txt, one name a line.
 */
public class XCDocUtil {
    private Context context;

    public XCDocUtil(Context context) {
        this.context = context;
    }

    /**
     * At most 16 names, since VideoConstant.orancolor colours each by its position.
     */
    public List<String> getguangchangwubendidata() {
        List<String> list = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("fenlei.txt"), StandardCharsets.UTF_8))) {
            String line;
            // Blank lines are dropped and do not count toward the limit: a file of 20 lines with 2
            // blank gives its first 16 names.
            while ((line = reader.readLine()) != null && list.size() < 16) {
                if (!line.trim().isEmpty()) {
                    list.add(line.trim());
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; the names read so far, possibly none,
            // are returned.
            e.printStackTrace();
        }
        return list;
    }
}
