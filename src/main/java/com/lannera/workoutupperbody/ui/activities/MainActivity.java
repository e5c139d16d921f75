/*
 * The main screen: four pages (training, workouts, profile, report) in a ViewPager2 under a bottom
 * navigation bar, and a drawer whose header shows the user, the sign-in state and the level. It
 * fills the activity-scoped SetupViewModel that the pages read: the challenge day total, the total
 * calories as progress, the workout count, the total time in seconds and the premium state, and
 * the stored weight, height and unit again whenever it comes back to the front.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.services.ChallengeService;

import app.auth.AuthManager;
import app.config.HistoryRepository;
import app.config.ProgressRepository;
import app.config.SettingsRepository;
import app.data.prefs.AppPreferences;
import app.promo.dialog.BannerDialog;
import app.ui.base.BaseActivity;
import app.ui.binding.MainNavigationBinding;
import app.ui.fragments.ProfileFragment2;
import app.ui.fragments.ReportFragment;
import app.ui.fragments.SettingsFragment;
import app.ui.fragments.TrainingFragment;
import app.ui.fragments.WorkoutsFragment;
import app.ui.listeners.MainActivityChangeObserver;
import app.ui.listeners.MainActivityCountConsumer;
import app.ui.listeners.MainActivityFloatObserver;
import app.ui.listeners.MainActivityGoalObserver;
import app.ui.listeners.MainActivityNavListener;
import app.ui.listeners.MainActivityRankObserver;
import app.ui.listeners.MainActivitySelectedIndexConsumer;
import app.ui.listeners.MainActivityUserObserver;
import app.ui.listeners.MainPageChangeCallback;
import app.ui.listeners.MainProgressObserver;
import app.ui.viewmodel.SetupViewModel;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public SetupViewModel viewModel;
    public MainNavigationBinding binding;
    /**
     * Switched on and off by MainSettingObserver; no stored setting feeds that observer, so this
     * stays unset.
     */
    public View mainController;

    /**
     * Page 0 is training, 1 workouts, 2 profile and 3 report, the order of the bottom tabs.
     */
    public static class MainPagerAdapter extends FragmentStateAdapter {

        public MainPagerAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 1:
                    return new WorkoutsFragment();
                case 2:
                    return new ProfileFragment2();
                case 3:
                    return new ReportFragment();
                default:
                    return new TrainingFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(SetupViewModel.class);
        // init registers the sign-in launcher, which must happen before the activity is started.
        AuthManager.getInstance().init(this);
        AuthManager.getInstance().viewModel.userLiveData.observe(this, new MainActivityUserObserver(this));
        binding.viewPager.setAdapter(new MainPagerAdapter(this));
        // Every page stays created, so the report page's day history also reaches the weekly
        // summary on the training page.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.registerOnPageChangeCallback(new MainPageChangeCallback(this));
        binding.bottomNavigation.setOnItemSelectedListener(new MainActivityNavListener(this));
        HistoryRepository.getInstance(this).observeHistory().observe(this, new MainActivityGoalObserver(this));
        LiveData<Float> xp = ProgressRepository.getInstance(this).observeProgress();
        xp.observe(this, new MainActivityFloatObserver(this));
        xp.observe(this, new MainProgressObserver(this));
        viewModel.total.observe(this, new MainActivityRankObserver(this));
        disposables.add(ProgressRepository.getInstance(this).dao.countHistory().subscribeOn(Schedulers.io()).subscribe(new MainActivityCountConsumer(this)));
        disposables.add(ProgressRepository.getInstance(this).dao.getTotalTime().subscribeOn(Schedulers.io()).subscribe(new MainActivitySelectedIndexConsumer(this)));
        // Premium is the stored purchase state that AppUtils.isPremium reads: premium_lock "false".
        SettingsRepository.getInstance(this).dao.observeHasValue("premium_lock", "false").observe(this, new MainActivityChangeObserver(this));
        showBanner(getIntent());
        // The drawer holds the settings under its header; the challenge progress notification runs beside.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.drawer_settings, new SettingsFragment()).commit();
        ChallengeService.launch(this);
    }

    /**
     * Back from another screen (the profile screen among them): the pages show the stored body
     * values.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        AppPreferences prefs = AppPreferences.getInstance(this);
        viewModel.threshold.setValue(prefs.getWeight());
        viewModel.ratio.setValue(prefs.getHeight());
        viewModel.offset.setValue(prefs.getUnit());
    }

    /**
     * A running main screen is reused (singleTop), so a notification's intent arrives here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showBanner(intent);
    }

    /**
     * The notification of a "full" push opens this screen with show_banner; its banner shows.
     */
    public void showBanner(Intent intent) {
        if (intent.getBooleanExtra("show_banner", false)) BannerDialog.show(this);
    }

    /**
     * The drawer's avatar: signs a guest in, and a signed-in user out.
     */
    @Override
    public void onClick(View view) {
        AuthManager authManager = AuthManager.getInstance();
        if (authManager.getCurrentUser() == null || authManager.getCurrentUser().isAnonymous()) {
            authManager.launchSignIn();
        } else {
            authManager.signOut2();
        }
    }

    @Override
    public void setPagerItem(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    public void setTopBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }
}
