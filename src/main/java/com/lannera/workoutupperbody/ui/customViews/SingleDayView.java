/*
 * Displays one day of a history strip: bindDay writes the weekday and day of month from a
 * DayHistory and swaps the number for a marker image on days with calories. The constructor only
 * inflates, so nothing is shown until bindDay runs.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannera.workoutupperbody.R;

import app.data.model.DayHistory;
import app.data.prefs.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public class SingleDayView extends FrameLayout {


    public SingleDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.single_day_layout, this);

    }

    public void bindDay(Context context, DayHistory model) {
        TextView dayName = findViewById(R.id.day_name);
        Objects.requireNonNull(model);
        // The weekday uses the app's language preference as its locale, while the day number below
        // uses the default locale.
        dayName.setText(new SimpleDateFormat("EEE", new Locale(AppPreferences.getInstance(context).getLanguage())).format(model.date));
        TextView date = findViewById(R.id.current_date);
        String formattedDate = new SimpleDateFormat("dd").format(model.date);
        date.setText(formattedDate);

        // Any positive calories count marks the day done; 0 or a negative value keeps the number
        // visible.
        boolean done = model.calories > 0;
        if (done) {
            findViewById(R.id.current_date).setVisibility(View.GONE);
            findViewById(R.id.date_image).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.current_date).setVisibility(View.VISIBLE);
            findViewById(R.id.date_image).setVisibility(View.GONE);
        }
    }

}
