/*
 * A chart marker view that shows a formatted count followed by a fixed unit on a blue background,
 * and blanks itself when e.a() is not positive. It is drawn offset so that it sits above and
 * centred on its point.
 */
package chart.format;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.achievement.badge.LevelManager;

import com.lannera.workoutupperbody.R;

import f.j.a.a.d.h_2;
import f.j.a.a.e.j_2;

public class DetailStepMarkerView extends h_2 {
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
    public void a(j_2 e, f.j.a.a.g.c_2 highlight) {
        // When e.a() is zero or negative, both the text and the background are cleared, so nothing
        // visible is drawn.
        if (e.a() <= 0) {
            tvContent.setText("");
            tvContent.setBackground(null);

        } else {
            tvContent.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_blue_detail_step, null));
            // The value is cast to int before LevelManager.formatCount, so 12.9 is formatted from
            // 12.
            tvContent.setText(String.format("%s %s", LevelManager.formatCount((int)e.a()), unit));
        }
        // The text and background are set first; the base call then receives the same arguments.
        super.a(e, highlight);
    }

    @Override
    public f.j.a.a.m.c_2 getOffset() {
        // The offset is minus half the width and minus the full height, so a 120 by 60 view gives
        // (-60, -60). The shift halves rounding down, so a 121-wide view also gives -60.
        return new f.j.a.a.m.c_2(-(getWidth() >> 1), -getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (false) {
            setMeasuredDimension(0, 0);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
