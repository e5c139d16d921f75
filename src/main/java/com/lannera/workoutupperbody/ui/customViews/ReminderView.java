/*
 * Clickable reminder card that opens ReminderActivity and shows reminder state. The constructor
 * builds two chains from the ExerciseRepository: one starting at the reminder DAO count that ends
 * in a SwitchCheckedConsumer holding the enable switch, and one from observeReminders that ends in a
 * ReminderTimesConsumer holding this view. Both returned handles are added to disposables, on
 * which onDetachedFromWindow calls dispose.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ReminderActivity;
import com.safedk.android.utils.Logger;

import app.config.ExerciseRepository;
import app.config.PositiveCountMapper;
import app.ui.bindings.ReminderTimesConsumer;
import app.ui.bindings.SwitchCheckedConsumer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class ReminderView extends FrameLayout implements View.OnClickListener {

    public CompositeDisposable disposables = new CompositeDisposable();

    public ReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.reminder_layout, this);
        setOnClickListener(this);

        SwitchCompat enableSwitch = findViewById(R.id.sw_enable);
        // Fails at once if the layout lacks sw_enable, before the switch is handed to the
        // consumer.
        Objects.requireNonNull(enableSwitch);
        Disposable switchDisposable = ExerciseRepository.getInstance(getContext()).dao.count()
                .subscribeOn(Schedulers.io())
                .flatMap(PositiveCountMapper.instance, false, Flowable.bufferSize(), Flowable.bufferSize())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchCheckedConsumer(enableSwitch));
        disposables.add(switchDisposable);

        Disposable remindersDisposable =
                ExerciseRepository.getInstance(getContext())
                        .observeReminders()
                        .subscribe(new ReminderTimesConsumer(this));

        disposables.add(remindersDisposable);
    }

    // Logs the call before starting the activity; a null intent is ignored
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A new Intent is built per click, so it is never null and the guard in
        // startActivityWithLog never skips it.
        startActivityWithLog(getContext(), new Intent(getContext(), ReminderActivity.class));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after super, handing both handles stored in the constructor to dispose whenever the
        // view is detached.
        disposables.dispose();
    }
}
