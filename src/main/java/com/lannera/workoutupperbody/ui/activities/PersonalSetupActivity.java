/*
 * First-start questionnaire, also opened from the upgrade card and the profile tab: eight pages
 * in a ViewPager2, moved on by the Next button (the tabs only show the progress). On the last page
 * the button offers the upgrade plans to unpaid users; when that offer closes, or at once
 * for paid users, onBackPressed leaves. Leaving from the last page on the first start marks setup
 * complete and opens the main screen; opened from the main screen, it just returns there.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.binding.TabPagerBinding;
import app.ui.listeners.PersonalSetupPageListener;
import app.ui.listeners.PersonalSetupRunnable;
import app.ui.listeners.TabConfigStrategy;
import common.util.AppUtils;

public class PersonalSetupActivity extends BaseActivity implements View.OnClickListener {
    public static int tabCount = 8;
    public TabPagerBinding binding;
    public String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_personal_setup, null, false);
        binding = new TabPagerBinding(root, root.findViewById(R.id.btn_next), root.findViewById(R.id.content),
                root.findViewById(R.id.tab_layout), root.findViewById(R.id.title), root.findViewById(R.id.view_pager));
        setContentView(root);
        titles = getResources().getStringArray(R.array.personal_setup_titles);
        binding.viewPager.setAdapter(new SetupPagerAdapter(this, tabCount));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy.instance).attach();
        binding.viewPager.registerOnPageChangeCallback(new PersonalSetupPageListener(this));
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int page = binding.viewPager.getCurrentItem();
        if (page < tabCount - 1) {
            binding.viewPager.setCurrentItem(page + 1);
        } else if (AppUtils.isPremium(this)) {
            onBackPressed();
        } else {
            new PersonalSetupRunnable(this).run();
        }
    }

    @Override
    public void onBackPressed() {
        AppPreferences prefs = AppPreferences.getInstance(this);
        if (binding.viewPager.getCurrentItem() == tabCount - 1 && !prefs.isSetupComplete()) {
            prefs.setSetupComplete(true);
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
