/*
 * The section (plan) detail screen: header, the section's exercises (a tap opens
 * WorkoutDialogFragment to change an exercise's time or reps), the edit button to EditPlanActivity,
 * and Start, which starts RunActivity, or offers the unlock dialog for a locked section. Extras:
 * section_id, and challenge when opened from the 28-day challenge (passed on to the run). As on
 * the training screen, a Cast device coming into reach shows the Cast introduction over the Cast
 * button.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import java.util.ArrayList;

import app.config.SectionMapper;
import app.config.WorkoutSyncRepository;
import app.data.model.SectionUser;
import app.data.model.WorkoutUser;
import app.feedback.dialog.CastSessionHandler;
import app.ui.base.BaseActivity;
import app.ui.binding.SectionDetailBinding;
import app.ui.listeners.SectionDetailDataConsumer;
import app.ui.listeners.SectionDetailEditClickListener;
import app.ui.listeners.SectionDetailIntroRunnable;
import app.ui.listeners.SectionDetailStartClickListener;
import f.h.a.l.ui.WorkoutAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SectionDetailActivity extends BaseActivity implements CastStateListener {
    public static int STATE;
    public SectionDetailBinding binding;
    /**
     * Null until SectionDetailDataConsumer stores the loaded section; Start does nothing before.
     */
    public SectionUser sectionUser;
    public final ArrayList<WorkoutUser> workouts = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    /**
     * The subscription to the exercises of the section as last loaded.
     */
    public Disposable workoutsSubscription;
    /**
     * The Cast button, the anchor of the Cast introduction overlay.
     */
    public MediaRouteButton castTarget;
    public IntroductoryOverlay introOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SectionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        castTarget = binding.castButton;
        adapter = new WorkoutAdapter(getSupportFragmentManager(), workouts);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.btnStart.setOnClickListener(new SectionDetailStartClickListener(this));
        binding.btnEdit.setOnClickListener(new SectionDetailEditClickListener(this));
        // The section row is observed, so an unlock or a saved plan edit shows here at once.
        WorkoutSyncRepository repository = WorkoutSyncRepository.getInstance(this);
        disposables.add(repository.sectionUserDao.observeUserById(getIntent().getStringExtra("section_id"))
                .subscribeOn(Schedulers.io()).flatMap(new SectionMapper(repository))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SectionDetailDataConsumer(this)));
    }

    /**
     * Starts the run with the section and its exercises as shown; the extras this screen got
     * (challenge among them) go along.
     */
    public void startWorkout() {
        Intent intent = new Intent(this, RunActivity.class).putExtras(getIntent());
        intent.putExtra("section", sectionUser);
        intent.putParcelableArrayListExtra("workouts", workouts);
        startActivity(intent);
    }

    /**
     * The section was unlocked and saved: the run starts.
     */
    public void onReady() {
        startWorkout();
    }

    @Override
    public void onCastStateChanged(int newState) {
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            if (introOverlay != null) introOverlay.remove();
            if (castTarget.isShown()) new Handler(Looper.getMainLooper()).post(new SectionDetailIntroRunnable(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastContext castContext = CastSessionHandler.getInstance(this).castContext;
        if (castContext != null) castContext.addCastStateListener(this);
    }

    @Override
    protected void onPause() {
        CastContext castContext = CastSessionHandler.getInstance(this).castContext;
        if (castContext != null) castContext.removeCastStateListener(this);
        super.onPause();
    }
}
