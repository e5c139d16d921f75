/*
 * Holds the BarChart and one text view of a panel whose outer LinearLayout is what getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

/** Panel with bar chart */
public final class BarChartPanelBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final BarChart chart;
    @NonNull public final AppCompatTextView textView5;

    /**
     * innerLayout, label and title are passed in but not kept. textView5 is the only text view
     * stored, so the others must be found through root.
     */
    public BarChartPanelBinding(@NonNull LinearLayout root, @NonNull LinearLayout innerLayout,
                                @NonNull BarChart chart, @NonNull AppCompatTextView label,
                                @NonNull AppCompatTextView textView5,
                                @NonNull AppCompatTextView title) {
        this.root = root; this.chart = chart;
        this.textView5 = textView5;
    }

    @NonNull @Override public View getRoot() { return root; }
}
