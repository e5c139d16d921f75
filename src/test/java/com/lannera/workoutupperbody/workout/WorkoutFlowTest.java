/*
 * The workout flow as a user goes through it: a section's detail (edit an exercise, the lock),
 * the plan editor and the replace screen, the run with its pages, pause, quit dialog, sound dialog
 * and video button, and the result. The catalogue gets into the user database through the app's
 * own seeding (the splash screen).
 */
package com.lannera.workoutupperbody.workout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;
import com.lannera.workoutupperbody.services.MediaPlayerService;
import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;
import com.lannera.workoutupperbody.ui.activities.ReplaceActivity;
import com.lannera.workoutupperbody.ui.activities.ResultActivity;
import com.lannera.workoutupperbody.ui.activities.RunActivity;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;
import com.lannera.workoutupperbody.ui.activities.VideoWorkoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.achievement.badge.LevelManager;
import app.ads.AdManager;
import app.config.DailyStatsRepository;
import app.config.ExerciseRepository;
import app.config.ProgressRepository;
import app.config.SettingsRepository;
import app.config.WorkoutRepository;
import app.config.WorkoutSyncRepository;
import app.data.model.DayHistory;
import app.data.model.Reminder;
import app.data.model.SectionHistory;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.feedback.dialog.BackgroundMusicPlayer;
import app.feedback.dialog.SoundEffectPlayer;
import app.feedback.dialog.TextToSpeechManager;
import app.feedback.dialog.UnlockDialog;
import app.notify.UpgradeManager;
import app.ui.dialog.QuitDialog;
import app.ui.dialog.ReplaceWorkoutDialog;
import app.ui.dialog.SoundDialogFragment;
import app.ui.dialog.WorkoutDialogFragment;
import app.ui.fragments.RunFragment;
import app.ui.touch.ItemTouchListener;
import common.util.AppUtils;

/**
 * Each test drives real activities through Robolectric by clicking their views and reading their
 * bindings and public fields, then checks what lands in the Room tables; the helpers below are
 * static so WorkoutRulesTest can reuse them.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutFlowTest {

    /**
     * Runs before every test so each one starts from the seeded state that seed builds, with no
     * singleton or table left over from the test before.
     */
    @Before
    public void freshApp() throws Exception {
        seed();
    }

    /**
     * A fresh app (singletons outlive a test in Robolectric's sandbox) whose splash has copied
     * the catalogue into the user database; the music service answers binds, the coach speaks
     * English, music streams can't be reached and the bundled track can.
     */
    static void seed() throws Exception {
        // Each listed class must have a public static field named instance; setting it to null
        // makes the next getInstance build a new object on this test's application. A class
        // without such a field makes getField throw NoSuchFieldException, which fails the setup.
        for (Class<?> type : new Class<?>[]{AppDatabase.class, AppDatabaseConst.class, WorkoutRepository.class,
                WorkoutSyncRepository.class, ProgressRepository.class, DailyStatsRepository.class, SettingsRepository.class,
                ExerciseRepository.class, AppPreferences.class, AdManager.class, UpgradeManager.class, LevelManager.class, SoundEffectPlayer.class,
                BackgroundMusicPlayer.class, TextToSpeechManager.class}) {
            type.getField("instance").set(null, null);
        }
        // WorkManager.getInstance throws IllegalStateException while nothing has initialized it,
        // so it is initialized here with a default Configuration only in that case; initializing
        // twice would throw.
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStartedByTheHost) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // Marks English as available on the shadow TextToSpeech, so language checks against
        // Locale.ENGLISH find it supported.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // Data sources whose string starts with "http" get no media info, so the shadow player
        // cannot load them; any other source, such as a bundled resource, is given a 60000 ms
        // duration and a 0 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.toString().startsWith("http") ? null : new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The service is created once and its binder registered for its component, so every
        // bindService call to MediaPlayerService in this test connects to this instance.
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaPlayerService.class), service.onBind(null));
        // Setting up the splash runs its seeding; the wait then polls until section user "18" can
        // be read back, and until the splash finishes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> WorkoutSyncRepository.getInstance(RuntimeEnvironment.getApplication()).sectionUserDao.getUserById("18") != null);
        waitFor(splash::isFinishing);
        // Started intents are recorded for the whole application, so the splash's own start intent
        // is cleared here; otherwise a later getNextStartedActivity could return it instead of the
        // one the test expects.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Steps of 16 ms, about one display frame, for waits that do not give their own step.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 16);
    }

    /**
     * Lets the main looper's clock run in steps (up to 1000) until done; Rx and Room work on their
     * own threads gets a moment of real time between steps.
     */
    static void waitFor(BooleanSupplier done, long stepMillis) throws InterruptedException {
        // At most 1000 steps: with 16 ms steps that is 16 s of looper time and about 5 s of real
        // sleep; with 200 ms steps, 200 s of looper time. The final assertTrue turns a condition
        // still false after the last step into a failed test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(stepMillis);
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due in that
     * span, such as posted ticks and delayed callbacks.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The countdown shows seconds followed by a double-quote mark, so 27" parses to 27; any other
     * text makes parseInt throw NumberFormatException.
     */
    static int seconds(RunFragment page) {
        return Integer.parseInt(page.binding.runLayout.txtTimerDown.getText().toString().replace("\"", ""));
    }

    /**
     * Asserts the intent names the expected activity class before building it; setup takes the
     * activity through create, start, resume and becoming visible. A null intent fails here with a
     * NullPointerException.
     */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Scrolling alone binds nothing until layout runs, so the wait lets the looper lay out the
     * list until a holder exists for the position.
     */
    static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null while the row is not bound, so wait conditions can poll it without throwing.
     */
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Polls the activity's fragment manager until a fragment of the type is attached, then returns
     * the first one found.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Opens a section as its card on the main screen does.
     */
    static SectionDetailActivity openSection(String id) throws InterruptedException {
        // The section id travels as the "section_id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionDetailActivity.class).putExtra("section_id", id);
        SectionDetailActivity detail = open(intent, SectionDetailActivity.class);
        // The section's exercises load asynchronously; returning before the list is non-empty
        // would leave the callers' row positions empty.
        waitFor(() -> detail.workouts.size() > 0);
        return detail;
    }

    /**
     * Clicks Start, takes the started intent and builds the run screen from it.
     */
    static RunActivity start(SectionDetailActivity detail) {
        detail.binding.btnStart.performClick();
        RunActivity run = open(shadowOf(detail).getNextStartedActivity(), RunActivity.class);
        // Calls the init listener captured by the shadow with SUCCESS, as a started speech engine
        // would.
        shadowOf(TextToSpeechManager.getInstance().tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return run;
    }

    /**
     * Run pages are found by the tag "f" plus their position, the tag ViewPager2's
     * FragmentStateAdapter gives a page whose item id is its position.
     */
    static RunFragment page(RunActivity run, int page) throws InterruptedException {
        waitFor(() -> run.getSupportFragmentManager().findFragmentByTag("f" + page) != null);
        return (RunFragment) run.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /**
     * Opens the plan editor as the section's edit button does, once its rows are loaded.
     */
    static EditPlanActivity editPlan(SectionDetailActivity detail, int rows) throws InterruptedException {
        // Waits until the editor has loaded exactly rows exercises, so callers know its list
        // matches the section.
        detail.binding.btnEdit.performClick();
        EditPlanActivity plan = open(shadowOf(detail).getNextStartedActivity(), EditPlanActivity.class);
        waitFor(() -> plan.workoutUsers.size() == rows);
        return plan;
    }

    /**
     * Replaces the plan's exercise at position with the candidate (of choices) on the replace
     * screen, as its change button does, and hands the result back to the plan; returns it.
     */
    static WorkoutUser replace(EditPlanActivity plan, int position, int choices, int candidate) throws InterruptedException {
        // The change button of the row starts the replace screen for a result with request code
        // 123.
        row(plan.findViewById(R.id.list), position).findViewById(R.id.btn_change).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(123, forResult.requestCode);
        ReplaceActivity replace = open(forResult.intent, ReplaceActivity.class);
        // Waits until all choices candidates have loaded, so candidate is a valid position.
        waitFor(() -> replace.workouts.size() == choices);
        row(replace.findViewById(R.id.list), candidate).performClick();
        ReplaceWorkoutDialog pick = shown(replace, ReplaceWorkoutDialog.class);
        // The dialog's workout is read before saving, since the screen finishes on save.
        WorkoutUser chosen = pick.workout;
        pick.binding.btnSave.performClick();
        waitFor(replace::isFinishing);
        // Builds of separate activities are not linked, so the replace screen's result code and
        // intent are handed to the plan by hand, as the system would deliver them.
        shadowOf(plan).receiveResult(forResult.intent, shadowOf(replace).getResultCode(), shadowOf(replace).getResultIntent());
        return chosen;
    }

    /**
     * Section 11 runs through edit, replace and a whole run; the numbers asserted at the end rest
     * on the edit made at the start.
     */
    @Test
    public void sectionIsEditedReplacedAndRun() throws Exception {
        SectionDetailActivity detail = openSection("11");
        assertEquals("MORNING WARM-UP", detail.binding.title.getText().toString());
        assertEquals(detail.getString(R.string.btn_start), detail.binding.btnStart.getText().toString());
        // The counted exercise (the fifth, 15 reps) is set to 17.
        row(detail.binding.list, 4).performClick();
        WorkoutDialogFragment edit = shown(detail, WorkoutDialogFragment.class);
        edit.binding.btnIncrease.performClick();
        edit.binding.btnIncrease.performClick();
        edit.binding.btnSave.performClick();
        // The row shows its count with an x before it; two increases from 15 give x17.
        waitFor(() -> "x17".equals(text(detail.binding.list, 4, R.id.txt_count)));

        // The second exercise is replaced by another of the section.
        EditPlanActivity plan = editPlan(detail, 6);
        WorkoutUser chosen = replace(plan, 1, 5, 0);
        plan.findViewById(R.id.btn_save).performClick();
        waitFor(plan::isFinishing);
        // After the plan is saved, the detail reloads: the second row must now be the chosen
        // exercise while the fifth keeps the 17 set before.
        waitFor(() -> detail.workouts.get(1).workoutUserId.equals(chosen.workoutUserId));
        assertEquals(17, detail.workouts.get(4).count);

        // Every page: the rest is skipped with its next button; an exercise against the clock is
        // paused (its countdown holds), resumed and runs out; one counted in reps (RunFragment's
        // "timed") ends with next.
        RunActivity run = start(detail);
        // Music plays from the bundled track, the one source the media info provider lets the
        // shadow player load.
        waitFor(() -> BackgroundMusicPlayer.getInstance(run).mediaPlayer != null && BackgroundMusicPlayer.getInstance(run).mediaPlayer.isPlaying());
        // The loop visits all six pages of section 11 in order.
        for (int i = 0; i < 6; i++) {
            RunFragment page = page(run, i);
            waitFor(() -> page.binding.restLayout.container.getVisibility() == View.VISIBLE);
            page.binding.restLayout.firstIcon.performClick();
            if (page.timed) {
                waitFor(() -> page.binding.runLayout.container.getVisibility() == View.VISIBLE);
                page.binding.runLayout.btnNextRun.performClick();
            } else {
                waitFor(() -> page.mainTimer != null && page.mainTimer.started);
                // Three seconds of running before the pause make sure the countdown has moved, so
                // a held value is a real hold and not the starting value.
                idle(3000);
                page.binding.runLayout.btnPause.performClick();
                String held = page.binding.runLayout.txtTimerDown.getText().toString();
                idle(5000);
                assertEquals(held, page.binding.runLayout.txtTimerDown.getText().toString());
                page.binding.runLayout.btnPause.performClick();
                idle(2000);
                assertNotEquals(held, page.binding.runLayout.txtTimerDown.getText().toString());
                // Paused and let go at once, it ticks as it goes on and then once a second, not
                // twice.
                page.binding.runLayout.btnPause.performClick();
                page.binding.runLayout.btnPause.performClick();
                int from = seconds(page);
                idle(3000);
                // Over 3000 ms the count drops by 4: one tick as the countdown goes on, then one
                // each second, so 20 would read 16. A second tick at the resume would make it 5.
                assertEquals(4, from - seconds(page));
            }
            int next = i + 1;
            // Steps of 200 ms let the rest and the countdown of the next page run on; after the
            // sixth page the run screen finishes instead of moving on.
            waitFor(() -> next == 6 ? run.isFinishing() : run.viewModel.selectedIndex.getValue() == next, 200);
        }
        // Music stops once the run has ended.
        assertFalse(BackgroundMusicPlayer.getInstance(run).mediaPlayer.isPlaying());
        ShadowTextToSpeech coach = shadowOf(TextToSpeechManager.getInstance().tts);
        // The coach announces the first exercise with the ready phrase and its title, and speaks
        // the count 3.
        assertTrue(coach.getSpokenTextList().contains(run.getString(R.string.ready_to_to_start_with) + " " + detail.workouts.get(0).workout.title));
        assertTrue(coach.getSpokenTextList().contains("3"));

        // 70 kg; seconds (or reps) times calories per kg and second (or rep), counted twice.
        float calories = 2 * 70 * (0.0015f * 30 + 0.0015f * 30 + 0.0025f * 30 + 0.0006f * 30 + 0.003f * 17 + 0.0005f * 20);
        ResultActivity result = open(shadowOf(run).getNextStartedActivity(), ResultActivity.class);
        assertEquals(String.format("%.0f kcal", calories), result.binding.txtCalories.getText().toString());
        ProgressRepository progress = ProgressRepository.getInstance(result);
        // History is saved asynchronously, so the test waits for exactly one session before
        // reading it.
        waitFor(() -> progress.dao.getHistoryFrom(0).size() == 1);
        SectionHistory session = progress.dao.getHistoryFrom(0).get(0);
        assertEquals(calories, session.calories, 0.01f);
        assertEquals("11", session.sectionId);
        // The day's totals are stored under the start of the current day.
        DayHistory today = DailyStatsRepository.getInstance(result).dao.findById(AppUtils.toDayStart(Calendar.getInstance()));
        assertEquals(calories, today.calories, 0.01f);
        assertEquals(6, today.exercises);
    }

    /**
     * Previous goes back one exercise and stays there; a page that comes back to the front (from
     * the exercise's video) goes on with its countdown where it stood.
     */
    @Test
    public void previousStaysAndCountdownGoesOn() throws Exception {
        SectionDetailActivity detail = openSection("1");
        detail.binding.btnStart.performClick();
        // A controller is kept, not just the activity, so the test can pause, stop, restart and
        // resume the screen later.
        ActivityController<RunActivity> screen = Robolectric.buildActivity(RunActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        RunActivity run = screen.get();
        RunFragment first = page(run, 0);
        waitFor(() -> first.binding.restLayout.container.getVisibility() == View.VISIBLE);
        first.binding.restLayout.firstIcon.performClick();
        waitFor(() -> run.viewModel.selectedIndex.getValue() == 1, 200);
        RunFragment second = page(run, 1);
        waitFor(() -> second.binding.restLayout.container.getVisibility() == View.VISIBLE);
        // The second page's secondIcon takes the run back to the first page, and three seconds
        // later the selection must still be 0.
        second.binding.restLayout.secondIcon.performClick();
        idle(3000);
        assertEquals(0, (int) run.viewModel.selectedIndex.getValue());

        // Waits until the first page's timer has run for more than 5 seconds, so the value held
        // during the stop is clearly below the start.
        waitFor(() -> first.mainTimer != null && first.mainTimer.started && first.mainTimer.elapsedMillis > 5000, 200);
        first.binding.runLayout.btnVideo.performClick();
        // Pausing and stopping the screen stands in for leaving it for the video screen; the
        // countdown is read while the screen is stopped.
        screen.pause().stop();
        int held = Integer.parseInt(first.binding.runLayout.txtTimerDown.getText().toString().replace("\"", ""));
        screen.restart().resume();
        idle(2000);
        int now = Integer.parseInt(first.binding.runLayout.txtTimerDown.getText().toString().replace("\"", ""));
        // Two seconds after restart and resume, the countdown must have gone on from the held
        // value, and the run must still be on the first page.
        assertTrue(now < held);
        assertEquals(0, (int) run.viewModel.selectedIndex.getValue());
    }

    /**
     * A replacement saved at once stands in the plan as saved, and stays there when the exercises
     * change again later: no list for the plan as it was comes in after it.
     */
    @Test
    public void savedReplacementStaysOnTheSection() throws Exception {
        SectionDetailActivity detail = openSection("1");
        EditPlanActivity plan = editPlan(detail, 9);
        // Section 1 has 9 exercises; its first is offered 5 candidates and the fourth is taken.
        WorkoutUser chosen = replace(plan, 0, 5, 3);
        List<String> firsts = new ArrayList<>();
        // Records the first row's id every time the detail's adapter reports a full change, so any
        // stale list arriving after the save shows up in firsts.
        detail.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                firsts.add(detail.workouts.get(0).workoutUserId);
            }
        });
        plan.findViewById(R.id.btn_save).performClick();
        waitFor(plan::isFinishing);
        waitFor(() -> firsts.contains(chosen.workoutUserId));
        // Updating the second row straight through the DAO makes the section's exercises change
        // again without any screen.
        WorkoutRepository.getInstance(detail).workoutUserDao.update(detail.workouts.get(1)).blockingAwait();
        // Looper time, then real time for Room and Rx work on their own threads, then looper time
        // again, so an update from that change has both been produced and delivered before the
        // check.
        idle(1000);
        Thread.sleep(500);
        idle(1000);
        assertEquals(chosen.workoutUserId, firsts.get(firsts.size() - 1));
        // From the first list that carried the chosen exercise on, every recorded list must have
        // kept it first.
        assertTrue(firsts.subList(firsts.indexOf(chosen.workoutUserId), firsts.size()).stream().allMatch(chosen.workoutUserId::equals));
    }

    @Test
    public void lockedSectionOffersUnlock() throws Exception {
        // Section 3 counts as locked: its start button reads unlock, a click shows the unlock
        // dialog and starts no activity.
        SectionDetailActivity detail = openSection("3");
        assertEquals(detail.getString(R.string.unlock), detail.binding.btnStart.getText().toString());
        detail.binding.btnStart.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockDialog);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void planIsReorderedTrimmedAndSaved() throws Exception {
        // Section 12 has 6 exercises; their ids are taken before the editor changes its list.
        SectionDetailActivity detail = openSection("12");
        EditPlanActivity plan = editPlan(detail, 6);
        String first = plan.workoutUsers.get(0).workoutUserId;
        String second = plan.workoutUsers.get(1).workoutUserId;
        String last = plan.workoutUsers.get(5).workoutUserId;
        // What the list's ItemTouchHelper reports for a drag and a swipe.
        ((ItemTouchListener) plan.adapter).onItemMoved(0, 1);
        ((ItemTouchListener) plan.adapter).onItemDismissed(5);
        // After moving row 0 to position 1 and removing row 5, saving leaves five rows with the
        // first two swapped and the last gone.
        plan.findViewById(R.id.btn_save).performClick();
        waitFor(plan::isFinishing);
        waitFor(() -> detail.workouts.size() == 5);
        assertEquals(second, detail.workouts.get(0).workoutUserId);
        assertEquals(first, detail.workouts.get(1).workoutUserId);
        assertTrue(detail.workouts.stream().noneMatch(w -> w.workoutUserId.equals(last)));
    }

    @Test
    public void quittingAsksFirst() throws Exception {
        // The back button on a page and the system back both ask through the quit dialog.
        RunActivity run = start(openSection("12"));
        RunFragment page = page(run, 0);
        waitFor(() -> page.binding.restLayout.container.getVisibility() == View.VISIBLE);
        page.binding.runLayout.btnBack.performClick();
        QuitDialog ask = shown(run, QuitDialog.class);
        // Continue closes the dialog and leaves the run going.
        ask.rootView.findViewById(R.id.btn_continue).performClick();
        idle(100);
        assertFalse(run.isFinishing());
        run.onBackPressed();
        shown(run, QuitDialog.class).binding.btnQuit.performClick();
        waitFor(run::isFinishing);
        // Quitting finishes the run without a result screen and without saving any history.
        assertNull(shadowOf(run).getNextStartedActivity());
        assertTrue(ProgressRepository.getInstance(run).dao.getHistoryFrom(0).isEmpty());
    }

    @Test
    public void comeBackLaterLeavesAReminder() throws Exception {
        RunActivity run = start(openSection("12"));
        page(run, 0).binding.runLayout.btnBack.performClick();
        // The expected reminder time, now plus 30 minutes, is taken before the come back later
        // button is clicked.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 30);
        shown(run, QuitDialog.class).binding.btnComeBack.performClick();
        waitFor(run::isFinishing);
        // Reads the reminders once, as first emitted by the query, and looks for one at that hour
        // and minute.
        List<Reminder> reminders = ExerciseRepository.getInstance(run).dao.observeDisplayed().blockingFirst();
        assertTrue(reminders.stream().anyMatch(r -> r.hours == later.get(Calendar.HOUR_OF_DAY) && r.minutes == later.get(Calendar.MINUTE)));
    }

    @Test
    public void soundDialogTurnsMusicOff() throws Exception {
        RunActivity run = start(openSection("12"));
        waitFor(() -> BackgroundMusicPlayer.getInstance(run).mediaPlayer != null && BackgroundMusicPlayer.getInstance(run).mediaPlayer.isPlaying());
        RunFragment page = page(run, 0);
        page.binding.runLayout.btnAudioSettings.performClick();
        // The sound dialog opens as the page's only child fragment.
        waitFor(() -> page.getChildFragmentManager().getFragments().size() == 1);
        SoundDialogFragment sound = (SoundDialogFragment) page.getChildFragmentManager().getFragments().get(0);
        // The music toggle both stops the player and stores music as turned off in the
        // preferences.
        sound.binding.imgMusic.performClick();
        waitFor(() -> !BackgroundMusicPlayer.getInstance(run).mediaPlayer.isPlaying());
        assertFalse(AppPreferences.getInstance(run).isBackgroundMusicEnabled());
        // A call that rings and ends leaves the music that was turned off, off.
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE}) {
            // Sends the phone state broadcast first as ringing, then as idle, a looper slice after
            // each.
            run.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, state));
            idle(100);
        }
        idle(1000);
        // After the call ends, the player must still be off, since music was turned off before the
        // call.
        assertFalse(BackgroundMusicPlayer.getInstance(run).mediaPlayer.isPlaying());
    }

    @Test
    public void videoButtonShowsTheExercise() throws Exception {
        RunActivity run = start(openSection("12"));
        page(run, 0).binding.runLayout.btnVideo.performClick();
        VideoWorkoutActivity video = open(shadowOf(run).getNextStartedActivity(), VideoWorkoutActivity.class);
        // The video screen shows the title of the run's first exercise.
        assertEquals(run.workouts.get(0).workout.title, ((TextView) video.findViewById(R.id.txt_title)).getText().toString());
        // Toggling turns the video off; fullscreen hides the description; back finishes the
        // screen.
        video.findViewById(R.id.btn_toggle).performClick();
        assertFalse(video.showVideo);
        video.findViewById(R.id.btn_fullscreen).performClick();
        assertEquals(View.GONE, video.findViewById(R.id.txt_description).getVisibility());
        video.findViewById(R.id.btn_back).performClick();
        assertTrue(video.isFinishing());
    }

    /**
     * Saves one session with total calories for section 12 at the current time, then opens the
     * result screen with the given extras; total is the saved session's calories, the number the
     * score works from.
     */
    static ResultActivity result(float total, Intent extras) {
        SectionHistory session = new SectionHistory();
        session.id = 1;
        session.calendar = Calendar.getInstance();
        session.calories = total;
        session.sectionId = "12";
        ProgressRepository.getInstance(RuntimeEnvironment.getApplication()).dao.insertHistory(session).blockingAwait();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtras(extras);
        return open(intent, ResultActivity.class);
    }

    @Test
    public void resultCountsTheSessionUp() throws Exception {
        // The timer extra is in seconds: 754 is 12 minutes and 34 seconds, shown as 12:34.
        ResultActivity result = result(80, new Intent().putExtra("completed", true).putExtra("exercises", 6)
                .putExtra("calories", 30f).putExtra("timer", 754));
        assertEquals("6 exercises", result.binding.txtExercises.getText().toString());
        assertEquals("30 kcal", result.binding.txtCalories.getText().toString());
        assertEquals("12:34", result.binding.txtTime.getText().toString());
        // The score counts up from the total before the session to the total; level 1 runs to 100.
        waitFor(() -> result.binding.scoreText.getText().toString().equals("80"), 200);
        // The progress bar stands at the total, 80 of the 100 that level 1 runs to.
        assertEquals(80, result.binding.scoreProgress.getProgress());
        assertEquals("/100", result.binding.levelTarget.getText().toString());
        result.binding.btnDone.performClick();
        // Done starts the main screen and finishes the result.
        assertTrue(shadowOf(result).getNextStartedActivity().getComponent().getClassName().endsWith(".MainActivity"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void pastSessionShowsItsNumbers() throws Exception {
        // As the history list opens it: the session is already in the total.
        ResultActivity result = result(80, new Intent().putExtra("completed", false).putExtra("exercises", 6)
                .putExtra("calories", 30f).putExtra("timer", 600));
        idle(3000);
        assertEquals("30 kcal", result.binding.txtCalories.getText().toString());
        assertEquals("80", result.binding.scoreText.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
