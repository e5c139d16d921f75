/*
 * A chart marker view that shows a formatted count followed by a fixed unit on a blue background,
 * and blanks itself when e.getY() is not positive. It is drawn offset so that it sits above and
 * centred on its point.
 */
package chart.format;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.achievement.badge.LevelManager;

import com.lannera.workoutupperbody.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class DetailStepMarkerView extends MarkerView {
    public final TextView tvContent;
    public final Context context;
    public final String unit;

    public DetailStepMarkerView(Context context, String unit) {
        super(context, R.layout.detail_step_view);
        tvContent = findViewById(R.id.tvContent);
        this.context = context;
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // When e.getY() is zero or negative, both the text and the background are cleared, so nothing
        // visible is drawn.
        if (e.getY() <= 0) {
            tvContent.setText("");
            tvContent.setBackground(null);

        } else {
            tvContent.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_blue_detail_step, null));
            // The value is cast to int before LevelManager.formatCount, so 12.9 is formatted from
            // 12.
            tvContent.setText(String.format("%s %s", LevelManager.formatCount((int)e.getY()), unit));
        }
        // The text and background are set first; the base call then receives the same arguments.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset is minus half the width and minus the full height, so a 120 by 60 view gives
        // (-60, -60). The shift halves rounding down, so a 121-wide view also gives -60.
        return new MPPointF(-(getWidth() >> 1), -getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (false) {
            setMeasuredDimension(0, 0);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
