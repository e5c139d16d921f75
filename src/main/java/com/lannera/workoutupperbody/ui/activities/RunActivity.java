/*
 * The workout player: one RunFragment page per exercise in a ViewPager2. The pages fire their
 * events on the activity-scoped NavigationViewModel (next, previous, quit, pause, video, spoken
 * text), the sound dialog writes music on/off and the three volumes into the ToggleViewModel, and
 * this screen answers them. It binds MediaPlayerService for the background music, starts the
 * coach voice, times the session, and at the end saves it and opens the result. Extras: section
 * (SectionUser with its Section), workouts (its exercises, in order), challenge (optional).
 */
package com.lannera.workoutupperbody.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.services.MediaPlayerService;

import java.util.ArrayList;

import app.ads.AdManager;
import app.analytics.AnalyticsTracker;
import app.data.model.SectionUser;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.feedback.dialog.TextToSpeechManager;
import app.ticker.Stopwatch;
import app.ui.base.BaseActivity;
import app.ui.listeners.ProgressValueObserver;
import app.ui.listeners.RunActivityDialogObserver;
import app.ui.listeners.RunActivityFinishObserver;
import app.ui.listeners.RunActivityMusicObserver;
import app.ui.listeners.RunActivityPreviousObserver;
import app.ui.listeners.RunActivityProgressObserver;
import app.ui.listeners.RunActivitySpeechObserver;
import app.ui.listeners.RunEventObserver;
import app.ui.listeners.RunIntegerObserver;
import app.ui.listeners.RunPageListener;
import app.ui.listeners.RunStateObserver;
import app.ui.listeners.RunVideoObserver;
import app.ui.listeners.WorkoutSaveConsumer;
import app.ui.viewmodel.NavigationViewModel;
import app.ui.viewmodel.ToggleViewModel;
import app.workout.WorkoutPlayer;
import f.h.a.l.ui.SectionPagerAdapter;

public class RunActivity extends BaseActivity implements ServiceConnection {
    public static int staticFlag;
    public NavigationViewModel viewModel;
    public ToggleViewModel toggleViewModel;
    public ViewPager2 pager;
    public SectionUser sectionUser;
    /**
     * The exercises, one page each; a finished timed page stores its calories in its entry.
     */
    public ArrayList<WorkoutUser> workouts;
    /**
     * Null until the service is connected.
     */
    public MediaPlayerService mediaPlayerService;
    public WorkoutPlayer workoutPlayer;
    /**
     * The session clock: runs from the start, stands still while paused, stops at the end.
     */
    public final Stopwatch stopwatch = new Stopwatch(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sectionUser = getIntent().getParcelableExtra("section");
        workouts = getIntent().getParcelableArrayListExtra("workouts");
        // Opened from the music notification with no run behind it: nothing to play.
        if (sectionUser == null || workouts == null || workouts.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_run);
        viewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        toggleViewModel = new ViewModelProvider(this).get(ToggleViewModel.class);
        workoutPlayer = new WorkoutPlayer(this);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new SectionPagerAdapter(this, sectionUser.section, workouts));
        pager.registerOnPageChangeCallback(new RunPageListener(this));
        viewModel.openEvent.observe(this, new RunActivityFinishObserver(this));
        viewModel.closeEvent.observe(this, new RunActivityPreviousObserver(this));
        viewModel.title.observe(this, new RunActivitySpeechObserver(this));
        viewModel.clearEvent.observe(this, new RunActivityDialogObserver(this));
        viewModel.selectedDate.observe(this, workoutPlayer);
        viewModel.selectedItem.observe(this, new RunVideoObserver(this));
        viewModel.finishEvent.observe(this, new RunStateObserver(this));
        viewModel.resetEvent.observe(this, RunEventObserver.INSTANCE);
        toggleViewModel.firstFlag.observe(this, new RunActivityMusicObserver(this));
        toggleViewModel.secondValue.observe(this, new RunActivityProgressObserver(this));
        toggleViewModel.thirdValue.observe(this, new RunIntegerObserver(this));
        toggleViewModel.fourthValue.observe(this, ProgressValueObserver.INSTANCE);
        TextToSpeechManager.getInstance().reinitialize(this, false, null);
        TextToSpeechManager.getInstance().setVolume(AppPreferences.getInstance(this).prefs.getInt("coach_volume", 80));
        AdManager.getInstance(this).loadInterstitial(this);
        bindService(new Intent(this, MediaPlayerService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mediaPlayerService = ((MediaPlayerService.LocalBinder) service).getService();
        // The saved music setting starts the music, and spins the music button of the page.
        toggleViewModel.firstFlag.setValue(AppPreferences.getInstance(this).isBackgroundMusicEnabled());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mediaPlayerService = null;
    }

    @Override
    public void onBackPressed() {
        // Leaving part-way asks first, as the page's back button does.
        viewModel.clearEvent.setValue(null);
    }

    /**
     * Saves the session (the exercises up to the current one) and, with showResult, opens the
     * result; a challenge run passes its challenge day along.
     */
    public void finishWorkout(boolean isChallenge, boolean showResult) {
        stopwatch.pause();
        new WorkoutSaveConsumer(this, showResult, isChallenge).accept(workouts);
    }

    /**
     * Ends the run without a result: back to the section.
     */
    public void finishRun() {
        finish();
    }

    /**
     * Runs or halts the player; halting (when the run is quit) stops the page's timers and the
     * session clock, so nothing more is counted or spoken. Full-body sections run the same way.
     */
    public void updateControls(boolean fullBody, boolean running) {
        workoutPlayer.setPaused(!running);
    }

    public String getLanguage() {
        return AppPreferences.getInstance(this).getLanguage();
    }

    public AnalyticsTracker analytics() {
        return AnalyticsTracker.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        // pager is set only when the run was set up and the service bound.
        if (pager != null) {
            unbindService(this);
        }
        super.onDestroy();
    }
}
