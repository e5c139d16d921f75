/*
 * The 28-day challenge: which weeks are reached and the days done in each, the days left and the
 * progress, the start button (today's section, or restarting a finished challenge) and the days
 * of all four weeks.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.lannera.workoutupperbody.R;

import app.config.HistoryRepository;
import app.ui.base.BaseActivity;
import app.ui.binding.ChallengeBinding;
import app.ui.fragments.WeekOneFragment;
import app.ui.listeners.ChallengeClickListener;
import app.ui.listeners.ChallengeProgressObserver;

public class ChallengeActivity extends BaseActivity {
    public int currentDay;
    public ChallengeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChallengeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HistoryRepository.getInstance(this).observeHistory().observe(this, new ChallengeProgressObserver(this));
        binding.startButton.setOnClickListener(new ChallengeClickListener(this));
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int week = 1; week <= 4; week++) transaction.add(R.id.layout_weeks, WeekOneFragment.newInstance(week));
            transaction.commit();
        }
    }

    public void setActive(View line, boolean active) {
        line.setBackgroundColor(ContextCompat.getColor(this, active ? R.color.colorAccent : R.color.text_gray_light));
    }
}
