/*
 * One day badge of a challenge week: a circle with the day number. status follows the
 * ChallengeUser state: 2 is a done day (filled accent circle, white number), 1 the day to do next
 * (accent ring and number), 0 a day still ahead (light grey ring, grey number). setData takes both
 * values from a row; callers that set status and day themselves call refresh afterwards.
 * CheckDayView2 to CheckDayView7 are the same badge for days two to seven.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lannera.workoutupperbody.R;

import app.data.model.ChallengeUser;

public class CheckDayView extends AppCompatTextView {
    public int status;
    public int day;

    public CheckDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        refresh();
    }

    public void setData(ChallengeUser user) {
        status = user.state;
        day = user.challenge.day;
        refresh();
    }

    public void refresh() {
        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        int grey = ContextCompat.getColor(getContext(), R.color.text_gray_light);
        int ring = Math.round(2 * getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        if (status == 2) {
            circle.setColor(accent);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (status == 1) {
            circle.setStroke(ring, accent);
            setTextColor(accent);
        } else {
            circle.setStroke(ring, grey);
            setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        }
        setBackground(circle);
        setText(String.valueOf(day));
    }
}
