/*
 * Holds direct references to the views of a vertical layout built around a line chart, an action
 * button and several text views, so callers can fill the chart and its labels without repeated
 * lookups. The constructor only stores what it is given, and getRoot hands back the outer
 * LinearLayout for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

/** Chart + text stack */
public final class ChartLayoutBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton button;
    @NonNull public final LineChart chart;
    @NonNull public final AppCompatTextView value;
    @NonNull public final AppCompatTextView label;
    @NonNull public final AppCompatTextView unit;
    @NonNull public final AppCompatTextView note;
    @NonNull public final AppCompatTextView subtitle;
    @NonNull public final AppCompatTextView title;

    /**
     * innerLayout is accepted but not kept in any field, so if it must change, reach it through
     * root's view hierarchy.
     */
    public ChartLayoutBinding(@NonNull LinearLayout root, @NonNull AppCompatButton button,
                              @NonNull LinearLayout innerLayout, @NonNull AppCompatTextView value,
                              @NonNull AppCompatTextView label, @NonNull LineChart chart,
                              @NonNull AppCompatTextView unit, @NonNull AppCompatTextView note,
                              @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.root = root; this.button = button;
        this.value = value; this.label = label; this.chart = chart; this.unit = unit; this.note = note;
        this.subtitle = subtitle; this.title = title;
    }

    @NonNull @Override public View getRoot() { return root; }
}
