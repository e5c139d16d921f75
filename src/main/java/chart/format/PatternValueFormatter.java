/*
 * Formats chart values with a DecimalFormat built from the stored pattern, which defaults to
 * "#.0".
 */
package chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class PatternValueFormatter extends ValueFormatter {
    public final String pattern;

    public PatternValueFormatter() {
        this.pattern = "#.0";
    }

    public PatternValueFormatter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String getFormattedValue(float value) {
        // A new DecimalFormat is built on every call. With "#.0", 0.5 gives ".5" and 3.46 gives
        // "3.5".
        return new DecimalFormat(pattern).format(value);
    }
}
