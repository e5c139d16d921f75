/*
 * Profile setup after sign-in: gender, birth year and height with weight (filled in from what is
 * stored) on three pages, each with its title and description. Next moves on; on the last page it
 * shows the upgrade offer, and when that closes ProfileSetupLoadListener shows a loading message,
 * saves the profile (setup is then complete) and opens the main screen. The screen's title follows
 * the signed-in user's name.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseUser;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lannera.workoutupperbody.R;

import app.auth.AuthManager;
import app.data.prefs.AppPreferences;
import app.notify.UpgradeManager;
import app.ui.base.BaseActivity;
import app.ui.binding.TabPagerBinding2;
import app.ui.listeners.ProfileSetupDataObserver;
import app.ui.listeners.ProfileSetupLoadListener;
import app.ui.listeners.ProfileSetupPageListener;
import app.ui.listeners.ProfileSetupTabConfigurator;

public class ProfileSetupActivity extends BaseActivity implements View.OnClickListener {
    public static int staticFlag = 3;
    public TabPagerBinding2 binding;
    public String[] titles;
    public String[] descriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_profile_setup, null, false);
        binding = new TabPagerBinding2(root, root.findViewById(R.id.btn_next), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.txt_description), root.findViewById(R.id.txt_title), root.findViewById(R.id.view_pager));
        setContentView(root);
        titles = getResources().getStringArray(R.array.profile_setup_titles);
        descriptions = getResources().getStringArray(R.array.profile_setup_descriptions);
        binding.viewPager.setAdapter(new SetupPagerAdapter(this, staticFlag));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, ProfileSetupTabConfigurator.INSTANCE).attach();
        binding.viewPager.registerOnPageChangeCallback(new ProfileSetupPageListener(this));
        binding.btnNext.setOnClickListener(this);
        AuthManager.getInstance().init(this).viewModel.userLiveData.observe(this, new ProfileSetupDataObserver(this));
    }

    @Override
    public void onClick(View view) {
        int page = binding.viewPager.getCurrentItem();
        if (page < staticFlag - 1) {
            binding.viewPager.setCurrentItem(page + 1);
        } else {
            UpgradeManager.getInstance().showUpgradeDialog(this, "profile_completed", new ProfileSetupLoadListener(this));
        }
    }

    public void refreshUser() {
        FirebaseUser user = AuthManager.getInstance().getCurrentUser();
        if (user != null) {
            setTitle(user.getDisplayName());
        }
    }

    public void showLoading(String text) {
        showLoadingDialog();
        ((TextView) loadingDialog.findViewById(R.id.tv_loading)).setText(text);
    }

    public void saveProfile() {
        AppPreferences.getInstance(this).setSetupComplete(true);
    }

    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
