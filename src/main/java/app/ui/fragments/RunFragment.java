/*
 * Drives one exercise page of a workout run, which has a rest or prepare panel and an exercise
 * panel. The exercise panel shows either a count (timed) or a countdown. onCreate reads the
 * workout, position and section arguments and picks the round duration. onCreateView then binds
 * the views by hand, fills them with updateViews, attaches listeners and subscribes to three view
 * models. runViewModel belongs to this fragment, while activityViewModel and progressViewModel are
 * shared with the host activity. Their selectedIndex decides whether this page may speak, finish
 * or skip. The countdowns follow the lifecycle and stopTimers halts them all together.
 */
package app.ui.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.RunActivity;
import com.google.android.gms.cast.framework.CastButtonFactory;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.feedback.dialog.ErrorReporter;
import app.feedback.dialog.SoundEffectPlayer;
import app.data.model.Section;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.ticker.CountdownTimer;
import app.ticker.Stopwatch;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.binding.RunFragmentBinding;
import app.ui.binding.RunLayoutBinding;
import app.ui.binding.LoadingContentBinding;
import viewmodel.stats.LoadingViewModel;
import app.ui.viewmodel.NavigationViewModel;
import app.ui.viewmodel.ToggleViewModel;
import common.util.AppUtils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RunFragment extends BaseFragment {
    public static final int DEFAULT_STATE;
    public LoadingViewModel runViewModel;
    public NavigationViewModel activityViewModel;
    public app.ui.viewmodel.ToggleViewModel progressViewModel;
    /**
     * None of the three countdowns is assigned in this class, so every use below checks for null
     * first.
     */
    public CountdownTimer mainTimer;
    public CountdownTimer prepareTimer;
    public CountdownTimer restTimer;
    /**
     * Created in onCreate only when timed is true; finishRun and stopTimers touch it only under
     * that same flag.
     */
    public Stopwatch elapsedTimer;
    public WorkoutUser workout;
    /**
     * Shown as the denominator of the progress label, as in "3/10".
     */
    public int totalCount;
    /**
     * Seconds of the rest or prepare phase. updateViews multiplies it by 1000 for the rest
     * progress bar's max, so 30 gives 30000.
     */
    public int roundDuration;
    /**
     * Created in updateViews. onResume calls setRotating only after onCreateView has run, so it
     * exists by then.
     */
    public ObjectAnimator rotationAnimator;
    public RunFragmentBinding binding;
    /**
     * Zero-based index of this page. position + 1 is displayed, and position is compared with
     * selectedIndex to tell whether this page is the current one.
     */
    public int position;
    /**
     * Captured once from infoTimer after its first layout pass.
     */
    public float translationY = 0.0f;
    /**
     * True when workoutIds == 1. It selects the count UI instead of the countdown UI and enables
     * the stopwatch and the calorie calculation.
     */
    public boolean timed = false;
    public boolean autoPlay = true;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Every listener receives this fragment. This needs binding, so it must run after binding is
     * assigned in onCreateView.
     */
    public void bindClickListeners() {
        binding.runLayout.btnPrevRun.setOnClickListener(new ActionClickListener(this));
        binding.restLayout.secondIcon.setOnClickListener(new RefreshClickListener(this));
        binding.runLayout.btnNextRun.setOnClickListener(new ActionClickListener2(this));
        binding.runLayout.btnChecked.setOnClickListener(new OptionClickListener(this));
        binding.restLayout.firstIcon.setOnClickListener(new TargetClickListener(this));
        binding.runLayout.btnVideo.setOnClickListener(new ClearValueClickListener2(this));
        binding.restLayout.contentLayout.setOnClickListener(new ResetClickListener(this));
        binding.runLayout.btnPause.setOnClickListener(new ClearValueClickListener(this));
        binding.runLayout.btnBack.setOnClickListener(new ClearClickListener(this));
        binding.runLayout.btnAudioBackground.setOnClickListener(new AudioToggleListener(this));
        binding.runLayout.btnAudioSettings.setOnClickListener(new ShowDialogClickListener(this));
    }

    /**
     * The observers use the view lifecycle owner, so they end when the view is destroyed and are
     * attached again by the next onCreateView.
     */
    public void observeViewModels() {
        runViewModel.running.observe(getViewLifecycleOwner(), new RestStateObserver(this));
        activityViewModel.selectedIndex.observe(getViewLifecycleOwner(), new SelectedWeekObserver(this));
        progressViewModel.firstFlag.observe(getViewLifecycleOwner(), new BooleanResultObserver(this));
    }

    /**
     * Fills both panels from workout, position, totalCount and timed. It is called once, from
     * onCreateView, after binding exists.
     */
    public void updateViews() {
        // first exercise: no previous button
        if (position == 0) {
            binding.runLayout.btnPrevRun.setVisibility(View.INVISIBLE);
            binding.restLayout.secondIcon.setVisibility(View.INVISIBLE);
            binding.restLayout.detailText.setVisibility(View.GONE);
            binding.restLayout.titleText.setVisibility(View.VISIBLE);
        } else {
            // Later pages show detailText instead of titleText; here the prev buttons keep
            // whatever visibility the layout gives them.
            binding.restLayout.detailText.setVisibility(View.VISIBLE);
            binding.restLayout.titleText.setVisibility(View.GONE);
        }
        // In timed mode the count text, next button and check button are shown, and the pause
        // button and countdown progress are hidden; otherwise the reverse.
        if (timed) {
            binding.runLayout.controlBottom.setVisibility(View.GONE);
            binding.runLayout.txtWorkoutCount.setVisibility(View.VISIBLE);
            binding.runLayout.btnNextRun.setVisibility(View.VISIBLE);
            binding.runLayout.btnPause.setVisibility(View.GONE);
            binding.runLayout.btnChecked.setVisibility(View.VISIBLE);
            binding.runLayout.progressTimerRun.setVisibility(View.INVISIBLE);
        } else {
            binding.runLayout.controlBottom.setVisibility(View.VISIBLE);
            binding.runLayout.txtWorkoutCount.setVisibility(View.INVISIBLE);
            binding.runLayout.btnNextRun.setVisibility(View.GONE);
            binding.runLayout.btnPause.setVisibility(View.VISIBLE);
            binding.runLayout.btnChecked.setVisibility(View.GONE);
            binding.runLayout.progressTimerRun.setVisibility(View.VISIBLE);
        }
        binding.restLayout.progressBar.setMax(roundDuration * 1000);
        binding.runLayout.txtWorkoutName.setText(workout.workout.getLocalizedTitle(getStoredString()));
        String text;
        if (timed) {
            // Example: position 2 of 10 with count 12 gives "3/10 <title> x12".
            text = String.format(Locale.getDefault(), "%d/%d %s x%d", position + 1,
                    totalCount, workout.workout.getLocalizedTitle(getStoredString()), workout.count);
            binding.runLayout.txtWorkoutCount.setText("x" + workout.count);
        } else {
            Locale locale = Locale.getDefault();
            int number = position + 1;
            int total = totalCount;
            String result = workout.workout.getLocalizedTitle(getStoredString());
            int time = workout.time;
            // workout.time is in seconds and is split into minutes and seconds, so 75 becomes
            // "01:15" and the label reads "3/10 <title> 01:15". The run progress bar's max is that
            // same number of seconds.
            text = String.format(locale, "%d/%d %s %s", number, total, result, String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60));
            binding.runLayout.txtTotalTimer.setText("/" + workout.time + "\"");
            binding.runLayout.txtTimerDown.setText(workout.time + "\"");
            binding.runLayout.progressTimerRun.setMax(workout.time);
        }
        binding.restLayout.actionText.setText(text);
        Context context = getContext();
        // One image path feeds two thumbnails. The rest panel's thirdIcon gets a Glide request on
        // the application context with a 120 by 120 override; imgThumbRun goes through
        // AppUtils.loadImage.
        String imagePath = AppUtils.getImagePath(workout.workout.imageUrl);
        AppCompatImageView thumbView = binding.restLayout.thirdIcon;
        RequestBuilder builder = Glide.with(context.getApplicationContext()).asDrawable();
        builder.load(imagePath);
        builder.apply(new RequestOptions().override(120, 120)).into(thumbView);
        AppUtils.loadImage(getContext(), AppUtils.getImagePath(workout.workout.imageUrl), binding.runLayout.imgThumbRun);
        // The listener removes itself on its first call, so translationY is read exactly once,
        // after infoTimer has been laid out.
        binding.runLayout.infoTimer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.runLayout.infoTimer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                translationY = binding.runLayout.infoTimer.getTranslationY();
            }
        });
        // One full turn per second, repeated without end (repeat count -1) at constant speed;
        // setRotating starts or pauses it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.runLayout.btnAudioBackground, "rotation", 0.0f, 360.0f);
        rotationAnimator.setDuration(1000L);
        rotationAnimator.setRepeatCount(-1);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        // Hooks the cast button into the Cast framework's route chooser.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.runLayout.castButton);
    }

    /**
     * Ends this exercise. In timed mode it stores calories for this position in the host
     * RunActivity's workouts, computed as calories × weight × elapsed whole
     * seconds. The host must be a RunActivity for the cast to succeed.
     */
    public final void finishRun() {
        if (timed) {
            float weight = AppPreferences.getInstance(getContext()).getWeight();
            // Integer division by 1000, so an elapsedTime() of 65432 becomes 65.
            int reps = elapsedTimer.elapsedTime() / 1000;
            RunActivity runActivity = (RunActivity) requireActivity();
            int index = position;
            float coeff = workout.workout.calories * weight * reps * 1.0f;
            runActivity.workouts.get(index).calories = coeff;
        }

        SoundEffectPlayer.getInstance(getContext()).play(2);
        // stopTimers rewinds the stopwatch, so the calorie figure above has to be computed before
        // this call.
        stopTimers();
        // Only the selected page resets the shared helper and fires openEvent; a page that
        // finishes while not selected changes neither.
        if (activityViewModel.selectedIndex.getValue().intValue() == position) {
            activityViewModel.helper.reset();
            activityViewModel.openEvent.setValue(null);
        }
    }

    /**
     * Reads the arguments and derives roundDuration before any view exists, so that updateViews
     * can use them. The "data" and "section" parcelables must be present, since both are
     * dereferenced right away.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The run view model is owned by this fragment. The other two come from the activity's
        // provider, so every page in the same activity gets the same instances.
        runViewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        progressViewModel = new ViewModelProvider(requireActivity()).get(ToggleViewModel.class);

        workout = requireArguments().getParcelable("data");
        totalCount = requireArguments().getInt("total");
        position = requireArguments().getInt("pos");
        Section section = requireArguments().getParcelable("section");

        timed = workout.workout.type == 1;
        section.toString();
        // The first page uses the prepare duration from preferences. A later page uses
        // section.restTime when the section has levelForce set, and the rest duration from
        // preferences otherwise.
        if (position == 0) {
            roundDuration = AppPreferences.getInstance(getContext()).getPrepareDuration();
        } else {
            if (section.levelForce) {
                roundDuration = section.restTime;
            } else {
                roundDuration = AppPreferences.getInstance(getContext()).getRestDuration();
            }
        }
        if (timed) {
            elapsedTimer = new Stopwatch(false);
        }
    }

    /**
     * Binds views by hand. Each lookup first records its id, so when findViewById returns null the
     * thrown NullPointerException names the missing resource. run_layout and its twenty-one
     * children are checked first, then take_a_rest_layout and its eleven children. Only when all
     * are found are binding and contentView set. updateViews, bindClickListeners and
     * observeViewModels then run in that order, since each one reads binding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_run, viewGroup, false);
        int missingId = R.id.run_layout;
        View runLayoutView = view.findViewById(R.id.run_layout);
        if (runLayoutView != null) {
            int runMissingId = R.id.btn_audio_background;
            AppCompatImageView audioBackgroundButton = runLayoutView.findViewById(R.id.btn_audio_background);
            if (audioBackgroundButton != null) {
                runMissingId = R.id.btn_audio_settings;
                AppCompatImageView audioSettingsButton = runLayoutView.findViewById(R.id.btn_audio_settings);
                if (audioSettingsButton != null) {
                    runMissingId = R.id.btn_back;
                    AppCompatImageView backButton = runLayoutView.findViewById(R.id.btn_back);
                    if (backButton != null) {
                        runMissingId = R.id.btn_checked;
                        FrameLayout checkedButton = runLayoutView.findViewById(R.id.btn_checked);
                        if (checkedButton != null) {
                            runMissingId = R.id.btn_next_run;
                            AppCompatImageView nextRunButton = runLayoutView.findViewById(R.id.btn_next_run);
                            if (nextRunButton != null) {
                                runMissingId = R.id.btn_pause;
                                AppCompatImageView pauseButton = runLayoutView.findViewById(R.id.btn_pause);
                                if (pauseButton != null) {
                                    runMissingId = R.id.btn_prev_run;
                                    AppCompatImageView prevRunButton = runLayoutView.findViewById(R.id.btn_prev_run);
                                    if (prevRunButton != null) {
                                        runMissingId = R.id.btn_video;
                                        AppCompatImageView videoButton = runLayoutView.findViewById(R.id.btn_video);
                                        if (videoButton != null) {
                                            runMissingId = R.id.cast_button;
                                            MediaRouteButton mediaRouteButton = runLayoutView.findViewById(R.id.cast_button);
                                            if (mediaRouteButton != null) {
                                                runMissingId = R.id.control_bottom;
                                                FrameLayout controlBottom = runLayoutView.findViewById(R.id.control_bottom);
                                                if (controlBottom != null) {
                                                    runMissingId = R.id.control_bottom_count;
                                                    FrameLayout controlBottomCount = runLayoutView.findViewById(R.id.control_bottom_count);
                                                    if (controlBottomCount != null) {
                                                        runMissingId = R.id.img_thumb_run;
                                                        AppCompatImageView thumbRunImage = runLayoutView.findViewById(R.id.img_thumb_run);
                                                        if (thumbRunImage != null) {
                                                            runMissingId = R.id.info_timer;
                                                            LinearLayout infoTimer = runLayoutView.findViewById(R.id.info_timer);
                                                            if (infoTimer != null) {
                                                                runMissingId = R.id.progress_timer_run;
                                                                ProgressBar runProgress = runLayoutView.findViewById(R.id.progress_timer_run);
                                                                if (runProgress != null) {
                                                                    runMissingId = R.id.txt_num_one;
                                                                    AppCompatTextView numOneText = runLayoutView.findViewById(R.id.txt_num_one);
                                                                    if (numOneText != null) {
                                                                        runMissingId = R.id.txt_num_three;
                                                                        AppCompatTextView numThreeText = runLayoutView.findViewById(R.id.txt_num_three);
                                                                        if (numThreeText != null) {
                                                                            runMissingId = R.id.txt_num_two;
                                                                            AppCompatTextView numTwoText = runLayoutView.findViewById(R.id.txt_num_two);
                                                                            if (numTwoText != null) {
                                                                                runMissingId = R.id.txt_timer_down;
                                                                                AppCompatTextView timerDownText = runLayoutView.findViewById(R.id.txt_timer_down);
                                                                                if (timerDownText != null) {
                                                                                    runMissingId = R.id.txt_total_timer;
                                                                                    AppCompatTextView totalTimerText = runLayoutView.findViewById(R.id.txt_total_timer);
                                                                                    if (totalTimerText != null) {
                                                                                        runMissingId = R.id.txt_workout_count;
                                                                                        AppCompatTextView workoutCountText = runLayoutView.findViewById(R.id.txt_workout_count);
                                                                                        if (workoutCountText != null) {
                                                                                            runMissingId = R.id.txt_workout_name;
                                                                                            AppCompatTextView workoutNameText = runLayoutView.findViewById(R.id.txt_workout_name);
                                                                                            if (workoutNameText != null) {
                                                                                                // The run_layout root must be a ConstraintLayout,
                                                                                                // and the fragment root below must be a FrameLayout,
                                                                                                // or these casts fail.
                                                                                                RunLayoutBinding runLayoutBinding = new RunLayoutBinding((ConstraintLayout) runLayoutView,
                                                                                                        audioBackgroundButton,
                                                                                                        audioSettingsButton,
                                                                                                        backButton,
                                                                                                        checkedButton,
                                                                                                        nextRunButton,
                                                                                                        pauseButton,
                                                                                                        prevRunButton,
                                                                                                        videoButton,
                                                                                                        mediaRouteButton,
                                                                                                        controlBottom,
                                                                                                        controlBottomCount,
                                                                                                        thumbRunImage,
                                                                                                        infoTimer,
                                                                                                        runProgress,
                                                                                                        numOneText,
                                                                                                        numThreeText,
                                                                                                        numTwoText,
                                                                                                        timerDownText,
                                                                                                        totalTimerText,
                                                                                                        workoutCountText,
                                                                                                        workoutNameText);
                                                                                                int restLayoutId = R.id.take_a_rest_layout;
                                                                                                View restLayoutView = view.findViewById(R.id.take_a_rest_layout);
                                                                                                if (restLayoutView != null) {
                                                                                                    int restMissingId = R.id.btn_next_take_a_rest;
                                                                                                    AppCompatImageView nextRestButton = restLayoutView.findViewById(R.id.btn_next_take_a_rest);
                                                                                                    if (nextRestButton != null) {
                                                                                                        restMissingId = R.id.btn_prev_take_a_rest;
                                                                                                        AppCompatImageView prevRestButton = restLayoutView.findViewById(R.id.btn_prev_take_a_rest);
                                                                                                        if (prevRestButton != null) {
                                                                                                            restMissingId = R.id.img_thumb_next;
                                                                                                            AppCompatImageView thumbNextImage = restLayoutView.findViewById(R.id.img_thumb_next);
                                                                                                            if (thumbNextImage != null) {
                                                                                                                restMissingId = R.id.layout_progress;
                                                                                                                FrameLayout progressLayout = restLayoutView.findViewById(R.id.layout_progress);
                                                                                                                if (progressLayout != null) {
                                                                                                                    restMissingId = R.id.layout_video;
                                                                                                                    LinearLayout videoLayout = restLayoutView.findViewById(R.id.layout_video);
                                                                                                                    if (videoLayout != null) {
                                                                                                                        restMissingId = R.id.mask;
                                                                                                                        View maskView = restLayoutView.findViewById(R.id.mask);
                                                                                                                        if (maskView != null) {
                                                                                                                            restMissingId = R.id.progress_timer_take_a_rest;
                                                                                                                            ProgressBar restProgress = restLayoutView.findViewById(R.id.progress_timer_take_a_rest);
                                                                                                                            if (restProgress != null) {
                                                                                                                                restMissingId = R.id.txt_ready_to_go;
                                                                                                                                AppCompatTextView readyToGoText = restLayoutView.findViewById(R.id.txt_ready_to_go);
                                                                                                                                if (readyToGoText != null) {
                                                                                                                                    restMissingId = R.id.txt_take_a_rest;
                                                                                                                                    AppCompatTextView takeARestText = restLayoutView.findViewById(R.id.txt_take_a_rest);
                                                                                                                                    if (takeARestText != null) {
                                                                                                                                        restMissingId = R.id.txt_timer_take_a_rest;
                                                                                                                                        AppCompatTextView restTimerText = restLayoutView.findViewById(R.id.txt_timer_take_a_rest);
                                                                                                                                        if (restTimerText != null) {
                                                                                                                                            restMissingId = R.id.txt_title_next_workout;
                                                                                                                                            AppCompatTextView nextWorkoutTitleText = restLayoutView.findViewById(R.id.txt_title_next_workout);
                                                                                                                                            if (nextWorkoutTitleText != null) {
                                                                                                                                                LoadingContentBinding restLayoutBinding = new LoadingContentBinding((ConstraintLayout) restLayoutView, nextRestButton, prevRestButton, thumbNextImage, progressLayout, videoLayout, maskView, restProgress, readyToGoText, takeARestText, restTimerText, nextWorkoutTitleText);
                                                                                                                                                FrameLayout rootLayout = (FrameLayout) view;
                                                                                                                                                this.binding = new RunFragmentBinding(rootLayout, runLayoutBinding, restLayoutBinding);
                                                                                                                                                this.contentView = rootLayout;
                                                                                                                                                updateViews();
                                                                                                                                                bindClickListeners();
                                                                                                                                                observeViewModels();
                                                                                                                                                return this.contentView;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // Reached when a child lookup inside
                                                                                                    // take_a_rest_layout fails; restMissingId holds the
                                                                                                    // id that was tried last.
                                                                                                    throw new NullPointerException(
                                                                                                            "Missing required view with ID: ".concat(restLayoutView.getResources().getResourceName(restMissingId)));
                                                                                                }
                                                                                                throw new NullPointerException(
                                                                                                        "Missing required view with ID: ".concat(view.getResources().getResourceName(restLayoutId)));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a child lookup inside run_layout fails; runMissingId holds the id that
            // was tried last.
            throw new NullPointerException("Missing required view with ID: ".concat(runLayoutView.getResources().getResourceName(runMissingId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    /**
     * Every countdown that is still running is marked finished when the page pauses; one that
     * ended or was stopped (started false) is left alone, so onResume doesn't run it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        CountdownTimer main = mainTimer;
        if (main != null && main.started) {
            mainTimer.markFinished();
        }
        CountdownTimer prepare = prepareTimer;
        if (prepare != null && prepare.started) {
            prepareTimer.markFinished();
        }
        CountdownTimer rest = restTimer;
        if (rest != null && rest.started) {
            restTimer.markFinished();
        }
    }

    /**
     * Matches the audio button's spin to the background music preference. It then resumes every
     * countdown that reports finished, including those marked in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRotating(AppPreferences.getInstance(getContext()).isBackgroundMusicEnabled());
        CountdownTimer main = mainTimer;
        if (main != null && main.isFinished()) {
            mainTimer.resume();
        }
        CountdownTimer prepare = prepareTimer;
        if (prepare != null && prepare.isFinished()) {
            prepareTimer.resume();
        }
        CountdownTimer rest = restTimer;
        if (rest != null && rest.isFinished()) {
            restTimer.resume();
        }
    }

    /**
     * Works like the tail of finishRun, but with no sound or calorie record, and fires closeEvent
     * instead of openEvent.
     */
    public final void skipRun() {
        stopTimers();
        if (activityViewModel.selectedIndex.getValue().intValue() == position) {
            activityViewModel.helper.reset();
            activityViewModel.closeEvent.setValue(null);
        }
    }

    /**
     * Halts all timing for this page. Each countdown that exists is paused. In timed mode the
     * stopwatch is also rewound: startTime and stopTime both become the current instant,
     * pausedTotal becomes 0 and laps are emptied, so the time measured so far is dropped.
     */
    public final void stopTimers() {
        if (timed) {
            elapsedTimer.pause();
            Stopwatch stopwatch = elapsedTimer;
            Objects.requireNonNull(stopwatch);
            // elapsedRealtime counts from boot and is not affected by wall-clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            stopwatch.startTime = elapsedRealtime;
            stopwatch.pausedTotal = 0;
            stopwatch.stopTime = elapsedRealtime;
            stopwatch.laps.clear();
        }
        CountdownTimer prepare = prepareTimer;
        if (prepare != null) {
            prepare.pause();
        }
        CountdownTimer rest = restTimer;
        if (rest != null) {
            rest.pause();
        }
        CountdownTimer main = mainTimer;
        if (main != null) {
            main.pause();
        }
    }

    /**
     * True starts the spin. False pauses it and resets the button to 0 degrees, so it does not
     * stop at an odd angle.
     */
    public final void setRotating(boolean z) {
        if (z) {
            rotationAnimator.start();
        } else {
            rotationAnimator.pause();
            binding.runLayout.btnAudioBackground.setRotation(0.0f);
        }
    }

    @Override
    public void onDestroyView() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDestroyView();
    }



    /**
     * Only the selected page speaks. The first page passes the text to PostStringConsumer through
     * a chain delayed by 1500 ms and observed on the Android main thread; that subscription is
     * added to the host BaseActivity's disposables.
     */
    public final void speak(String str) {
        if (activityViewModel.selectedIndex.getValue().intValue() == this.position) {

            if (position == 0) {
                // delay for first round
                Disposable disposable = Flowable.just(0).delay(1500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new PostStringConsumer(this, str));
                ((BaseActivity) requireActivity()).disposables.add(disposable);
            } else {
                // postValue can be called from any thread; observers of the shared title receive
                // the value on the main thread.
                activityViewModel.title.postValue(str);
            }
        }
    }

    /**
     * Builds the spoken cue from pieces joined by ". ": the start string, then either the
     * completed count (timed) or the seconds plus the seconds string, then the localized title.
     * For an untimed 30 second exercise it reads start text, "30", seconds text, title.
     */
    public final void announceStart() {
        try {
            String countsText;
            if (timed) {
                countsText = workout.getCompletedCount() + ". ";
            } else {
                countsText = workout.time + ". " + getResources().getString(R.string.seconds) + ". ";
            }


            String text = getResources().getString(R.string.start) + ". " + countsText + workout.workout.getLocalizedTitle(getStoredString());

            speak(text);
        } catch (IllegalStateException e2) {
            ErrorReporter.logException(e2);
        }
    }
}
