/*
 * One titled group of the workouts list: a title above a horizontal row of section cards
 * (SectionAdapter). GroupAdapter sets the title and feeds the sections through setSections; a card
 * tap opens the section from this view's context. viewModel is the activity's shared
 * SetupViewModel.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import app.data.model.SectionUser;
import app.ui.base.BaseActivity;
import app.ui.viewmodel.SetupViewModel;
import common.util.AppUtils;
import f.h.a.l.ui.SectionAdapter;
import listener.ChangeMarker;

import java.util.List;

/**
 * Builds both children in code, the title first and then the card row, with no layout file
 * inflated. It hands itself to SectionAdapter as the ChangeMarker, and SectionDiffCallback decides
 * how the cards change between lists.
 */
public class GroupSections extends LinearLayout implements ChangeMarker {
    public final TextView titleView;
    public final RecyclerView list;
    public final SectionAdapter adapter;
    public final SetupViewModel viewModel;

    public GroupSections(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The context must lead to a BaseActivity; a view inflated under any other host fails at
        // this cast.
        BaseActivity activity = (BaseActivity) AppUtils.getActivity(context);
        // Scoped to the activity, so every group on the screen gets the same instance.
        viewModel = new ViewModelProvider(activity).get(SetupViewModel.class);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_start);
        // The vertical padding is half the side padding: with padding_start at 16 px, the title
        // gets 8 px above and below.
        titleView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(titleView);

        list = new RecyclerView(context);
        // With reverseLayout false, cards run left to right in list order.
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new SectionAdapter(new SectionDiffCallback(), this, activity);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSections(List<SectionUser> sections) {
        // Each call replaces the cards with the given list, which the adapter compares with the
        // previous one through SectionDiffCallback.
        adapter.submitList(sections);
    }
}
