/*
 * The launcher screen. On the first start (no section copies in the user database yet) it copies
 * the workout catalogue into the user database and adds the default reminders (PersistAction and
 * the chain in app.converter.section, which ends in setLoading); on later starts the data is ready
 * at once. Meanwhile the remote settings are fetched, and SplashRemoteConfigListener loads the
 * discount plan's image into this activity (a Glide target; the load only fills Glide's cache for
 * the upgrade dialog) and starts the ad SDK. When the data is ready, SplashStartRunnable opens
 * personal setup or the main screen.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.data.room.AppDatabase;

import app.converter.section.PersistAction;
import app.converter.section.LogErrorConsumer;
import app.ui.base.BaseActivity;
import app.ui.listeners.SplashRemoteConfigListener;
import app.ui.listeners.SplashStartRunnable;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import listener.ChangeListener;

public class SplashActivity extends BaseActivity implements ChangeListener, Target<Drawable> {
    /**
     * The promo image request Glide keeps on this target.
     */
    public Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new SplashRemoteConfigListener(this));
        // Seeding makes new copies with new ids on every run, so it runs only into an empty user
        // database.
        if (AppDatabase.getInstance(this).getSectionUserDao().countUsers() == 0) {
            disposables.add(Completable.fromAction(new PersistAction(this, this)).subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, LogErrorConsumer.INSTANCE));
        } else {
            setLoading(true);
        }
    }

    /**
     * Called when the data is ready (true) or its preparation failed (false, already reported);
     * either way the start goes on.
     */
    public void setLoading(boolean ready) {
        new Handler(Looper.getMainLooper()).post(new SplashStartRunnable(this));
    }

    public void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void openPersonalSetup() {
        startActivity(new Intent(this, PersonalSetupActivity.class));
        finish();
    }

    // Glide's Target: the activity's onStart/onStop/onDestroy double as the target's lifecycle
    // callbacks, so they are public here.
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * The image is loaded at its own size; without this answer the request never starts.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
