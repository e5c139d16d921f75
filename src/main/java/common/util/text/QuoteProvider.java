/*
 * Picks one of the motivational quotes at random for the reminder text's {quote} placeholder.
 */
package common.util.text;

import android.content.Context;

import com.lannera.workoutupperbody.R;

import common.util.AppUtils;

public class QuoteProvider {
    public static String getQuote(Context context) {
        String[] quotes = context.getResources().getStringArray(R.array.quotes);
        return quotes[AppUtils.getRandom().nextInt(quotes.length)];
    }
}
