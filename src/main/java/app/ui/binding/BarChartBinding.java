/*
 * Keeps a BarChart and one text view from a LinearLayout, and leaves chart data and styling to the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

/** BarChart with label */
public final class BarChartBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final BarChart chart;
    @NonNull public final AppCompatTextView label2;

    /**
     * innerLayout, label and textView5 are accepted but not stored, so of the three text views
     * only label2 is kept.
     */
    public BarChartBinding(@NonNull LinearLayout root, @NonNull BarChart chart,
                           @NonNull LinearLayout innerLayout, @NonNull AppCompatTextView label,
                           @NonNull AppCompatTextView label2, @NonNull AppCompatTextView textView5) {
        this.root = root; this.chart = chart; this.label2 = label2;
    }

    @NonNull @Override public View getRoot() { return root; }
}
