/*
 * Row of step indicators in a RecyclerView laid out by a FlexboxLayoutManager. setup(count)
 * creates the IndicatorAdapter and must come before setCurrentPosition, which writes the adapter's
 * progress field and redraws.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.feedback.dialog.ErrorReporter;
import f.h.a.l.ui.IndicatorAdapter;

import java.util.Objects;

public class StepProgressBarView extends FrameLayout {

    public RecyclerView recyclerView;
    public IndicatorAdapter adapter;

    public StepProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.step_progress_run, this);

        recyclerView = findViewById(R.id.recycler_view);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(com.google.android.flexbox.FlexWrap.NOWRAP);
        recyclerView.setLayoutManager(manager);
    }

    public void setCurrentPosition(int position) {
        // Throws if setup has not been called yet.
        Objects.requireNonNull(adapter);
        ErrorReporter.logEvent("Position: " + position);
        adapter.progress = position;

        // Every item is rebound, since only the shared progress field changed and no item range is
        // reported.
        adapter.notifyDataSetChanged();
    }

    public void setup(int count) {
        // Each call replaces the adapter, discarding any progress set before.
        adapter = new IndicatorAdapter(count);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }
}
