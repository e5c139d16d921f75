/*
 * Bundles an Intent with a locale tag, a label and a path list, and turns tag strings into Locale
 * objects.
 */
package app.data.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleIntent {
    public Intent intent;
    public String tag;
    public String label;
    public ArrayList<String> paths;

    /**
     * Keeps the first three characters of the part before the first hyphen and the first two of
     * the next part, so "eng-USA" becomes Locale("eng", "US"). Any exception in the split or
     * substring steps, including one from a null tag, returns Locale.getDefault().
     */
    public static Locale parseLocale(String tag) {
        try {
            String[] regions = tag.split("-");
            StringBuilder data = new StringBuilder();
            data.append(regions[0].substring(0, 3));
            if (regions.length > 1) {
                data.append("_").append(regions[1].substring(0, 2));
            }
            regions = data.toString()
                    .split("_");
            if (regions.length > 1) {
                return new Locale(regions[0], regions[1]);
            } else {
                return new Locale(regions[0]);
            }
        } catch (Exception ex) {
            return Locale.getDefault();
        }
    }
}
