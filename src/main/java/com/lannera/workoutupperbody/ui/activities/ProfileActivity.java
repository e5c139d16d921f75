/*
 * The user's profile: unit buttons for height and weight (one unit system, so each height button
 * also checks its weight button), the birthday, height and weight for the BMI, and the target
 * weight. A row tap opens its dialog; each dialog's result redraws the values in the chosen unit.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.lannera.workoutupperbody.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.binding.ProfileBinding;
import app.ui.listeners.ProfileCheckListener;
import app.ui.listeners.ProfileCheckListener2;
import app.ui.listeners.ProfileDialogClickListener;
import app.ui.listeners.ProfileDialogListener;
import app.ui.listeners.ProfileOptionToggleListener;
import app.ui.listeners.ProfileOptionsClickListener;
import app.ui.listeners.ProfileWorkoutToggleListener;
import common.util.AppUtils;

/**
 * One handler serves all three dialog results registered below.
 */
public class ProfileActivity extends BaseActivity implements FragmentResultListener {
    public ProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The first fill runs before the check listeners are attached, so checking the stored
        // unit's buttons here does not fire them.
        updateWeightViews();
        binding.heightCmButton.setOnCheckedChangeListener(new ProfileCheckListener(this));
        binding.heightFtButton.setOnCheckedChangeListener(new ProfileOptionToggleListener(this));
        binding.weightMetricButton.setOnCheckedChangeListener(new ProfileCheckListener2(this));
        binding.weightImperialButton.setOnCheckedChangeListener(new ProfileWorkoutToggleListener(this));
        binding.rowBirthday.setOnClickListener(new ProfileDialogClickListener(this));
        binding.rowBmi.setOnClickListener(new ProfileDialogListener(this));
        binding.rowWeight.setOnClickListener(new ProfileOptionsClickListener(this));
        // With this activity as lifecycle owner, a result is delivered only while the screen is at
        // least started.
        getSupportFragmentManager().setFragmentResultListener("birthday_result", this, this);
        getSupportFragmentManager().setFragmentResultListener("bmi_result", this, this);
        getSupportFragmentManager().setFragmentResultListener("weight_result", this, this);
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // Neither the key nor the bundle is read; every value is redrawn from AppPreferences.
        // Calling setChecked on a button that is already checked fires no listener.
        updateWeightViews();
    }

    /**
     * Checks the buttons of the stored unit and shows the stored values in it.
     */
    public void updateWeightViews() {
        AppPreferences prefs = AppPreferences.getInstance(this);
        // Unit 0 means centimetres and kilograms; any other value selects feet and pounds.
        int unit = prefs.getUnitType();
        (unit == 0 ? binding.heightCmButton : binding.heightFtButton).setChecked(true);
        (unit == 0 ? binding.weightMetricButton : binding.weightImperialButton).setChecked(true);
        // The birthday is stored as whole days since the epoch, for example 10957 days gives
        // 946,684,800,000 ms, the first of January 2000 at midnight UTC, then formatted in the
        // default locale.
        binding.txtBirthday.setText(DateFormat.getDateInstance().format(new Date(TimeUnit.DAYS.toMillis(prefs.getBirthday()))));
        // Height is rounded to whole centimetres before either display, for example 175.6 becomes
        // 176.
        int cm = Math.round(prefs.getHeight());
        int[] feetInches = AppUtils.cmToFeetInches(cm);
        // The imperial text is feet, an apostrophe and inches with no inch mark, such as 5'9.
        binding.txtHeight.setText(unit == 0 ? cm + " " + getString(R.string.height_unit_cm) : feetInches[0] + "'" + feetInches[1]);
        // Weights are stored in kilograms; 2.20462 turns them into pounds, so 70 kg becomes about
        // 154.32 before formatWeight, and the target uses the same factor.
        float factor = unit == 0 ? 1f : 2.20462f;
        String weightUnit = getString(unit == 0 ? R.string.weight_unit_kg : R.string.weight_unit_lbs);
        binding.txtWeight.setText(AppUtils.formatWeight(prefs.getWeight() * factor) + " " + weightUnit);
        binding.txtWeightTarget.setText(AppUtils.formatWeight(prefs.getWeightTarget() * factor) + " " + weightUnit);
    }
}
