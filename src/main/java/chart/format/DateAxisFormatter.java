/*
 * Turns x values counted in whole days since the epoch into day-of-month axis labels. As a side
 * effect it writes a month-and-year caption into a separate TextView. Each constructor sets only
 * one of the two chart fields, and getFormattedValue checks whichever one is set.
 */
package chart.format;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateAxisFormatter extends ValueFormatter {
    public final TextView dateLabel;
    public LineChart lineChart;
    public BarChart barChart;

    public DateAxisFormatter(BarChart barChart,
                             TextView dateLabel) {
        this.barChart = barChart;
        this.dateLabel = dateLabel;
    }

    public DateAxisFormatter(LineChart lineChart,
                             TextView dateLabel) {
        this.lineChart = lineChart;
        this.dateLabel = dateLabel;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        // Axis labels and entry labels both go through getFormattedValue, so they format the same way.
        return getFormattedValue(value);
    }

    @Override
    public String getBarLabel(BarEntry e) {
        return super.getBarLabel(e);
    }

    @Override
    public String getFormattedValue(float value) {
        // Values left of the lowest visible x get an empty label. The bar chart is checked when it
        // is set; otherwise the line chart is used and must be non-null.
        if (barChart == null) {
            if (value < lineChart.getLowestVisibleX()) {
                return "";
            }
        } else if (value < barChart.getLowestVisibleX()) {
            return "";
        }
        // The caption shows the month of the day 15 days before value, and the last label
        // formatted decides what stays shown. For example, 17182 captions the month of day 17167.
        if (value > 15) {
            Calendar calendar = (Calendar) Calendar.getInstance().clone();
            calendar.setTimeInMillis((long) (value - 15) * 86400000);
            dateLabel.setText(new SimpleDateFormat("MMM, yyyy").format(calendar.getTime()));
        }
        long millis = (long) value;
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        // value is a day count, converted to milliseconds
        calendar.setTimeInMillis(millis * 86400000);
        // Concatenating with an empty string turns the int day into text, such as "1".
        return "" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
