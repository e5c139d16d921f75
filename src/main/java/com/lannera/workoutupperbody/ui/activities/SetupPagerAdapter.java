/*
 * Pages of the setup screens, in order: gender, birth year, height and weight, suggested target
 * weight, weekly goal, then one page per questionnaire (the last one takes several answers).
 * ProfileSetupActivity shows the first three, with height and weight filled in from what is
 * stored; PersonalSetupActivity shows all eight.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lannera.workoutupperbody.R;

import java.util.ArrayList;

import app.ui.fragments.BirthYearFragment;
import app.ui.fragments.ChoiceFragment;
import app.ui.fragments.GenderFragment;
import app.ui.fragments.GoalFragment;
import app.ui.fragments.ProfileFragment;
import app.ui.fragments.WeightTargetFragment;

public class SetupPagerAdapter extends FragmentStateAdapter {
    public static final int[] CHOICES = {R.array.choice_goal, R.array.choice_level, R.array.choice_areas};
    public final FragmentActivity activity;
    public final int count;

    public SetupPagerAdapter(FragmentActivity activity, int count) {
        super(activity);
        this.activity = activity;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new GenderFragment();
            case 1: return new BirthYearFragment();
            case 2:
                ProfileFragment profile = new ProfileFragment();
                Bundle args = new Bundle();
                args.putBoolean("fill_arg", count == 3);
                profile.setArguments(args);
                return profile;
            case 3: return new WeightTargetFragment();
            case 4: return new GoalFragment();
            default:
                ArrayList<ChoiceFragment.ChoiceItem> items = new ArrayList<>();
                for (String choice : activity.getResources().getStringArray(CHOICES[position - 5])) {
                    items.add(new ChoiceFragment.ChoiceItem(choice));
                }
                return ChoiceFragment.newInstance(items, position == count - 1);
        }
    }
}
