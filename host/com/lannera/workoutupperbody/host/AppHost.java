/*
 * The host that starts the app as a device would: Robolectric runs the launcher activity (from the
 * manifest), follows the activities it opens, prints the texts of the screen each step ends on and
 * saves a screenshot of it. Taps and typing are given on the command line:
 *   -Dapp.taps="btn_next,Continue,type:edt_input=72,back,wait:3"
 * Each step is a view id name, a visible text or a content description to tap (a row of a list or a
 * dialog's list is chosen; one off screen in a list, scroll view or pager is scrolled into view
 * first), "type:<id>=<value>" to type (or set a NumberPicker, RatingBar or SeekBar as a touch does),
 * "back" to press back (a dialog closes first), "start" to open the app again from its launcher
 * (data kept), "wait:<seconds>" to let exactly that time pass on the app's clock,
 * "push:<key>=<value>;..." to deliver a message to the app's messaging service, and
 * "notification:<text>" to tap a posted notification (or one of its actions) by its text.
 * "<key>#<n>" names the n-th view that key matches, in screen order; "\," in a step is a comma.
 * The host also plays the device's part where Robolectric has none: a speech engine (each phrase
 * spoken is printed), media for the media player (each sound started is printed), the notification
 * shade and toasts (each one shown is printed), and the log (the app's own tags are printed); the
 * API stand-in prints each call it answers. Each run starts as a new user. Screens are written to
 * -Dapp.shots (default target/screens). The app's API stand-in (stubs/exampleapp/server) runs on a
 * free port unless -Dapi.base.url is given.
 * Run it with: mvn -q test-compile exec:java (see README).
 */
package com.lannera.workoutupperbody.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {AppHost.ReadyTextToSpeech.class, AppHost.PrintedToast.class,
        AppHost.PlayingMediaPlayer.class, AppHost.PlayingSoundPool.class})
public class AppHost {
    /** The tags the app's code and its stand-ins log under (AppUtils, analytics, crash reports, SafeDK). */
    public static final List<String> TAGS = Arrays.asList("AppUtils", "FirebaseAnalytics", "FirebaseCrashlytics", "SafeDK");
    /** The length of each source the app plays: the host fetches no stream, and every source is a track this long. */
    public static final int TRACK_MILLIS = 3 * 60 * 1000;
    /** The time each source takes to prepare, as loading does on a device. */
    public static final int PREPARE_MILLIS = 200;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Integer, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Set<String> ownServices = new HashSet<>();
    private final Set<Notification> posted = new HashSet<>();
    private int shot, startId;

    public static void main(String[] args) throws Exception {
        if (System.getProperty("api.base.url") == null) {
            exampleapp.server.ApiServer api = exampleapp.server.ApiServer.start(0);
            api.log = System.out;
            System.setProperty("api.base.url", api.url());
        }
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = new AppLog();
        installSpeechEngine();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, PREPARE_MILLIS));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        grantPermissions();
        bindServices();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        settle(0);
        show();
        String taps = System.getProperty("app.taps", "");
        for (String written : taps.isEmpty() ? new String[0] : taps.split("(?<!\\\\),")) {
            String step = written.replace("\\,", ",");
            Activity activity = current();
            System.out.println("\n>>> " + step);
            long wait = 0;
            if (step.equals("back")) {
                back(activity);
            } else if (step.equals("start")) {
                start(launcher);
            } else if (step.startsWith("wait:")) {
                wait = Long.parseLong(step.substring(5)) * 1000;
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                type(target(activity, kv[0], true), kv[1]);
            } else if (step.startsWith("push:")) {
                push(step.substring(5));
            } else if (step.startsWith("notification:")) {
                tapNotification(step.substring(13));
            } else {
                tap(target(activity, step, false));
            }
            settle(wait);
            show();
        }
    }

    /**
     * As a device does at install: the permissions the manifest asks for are granted (the app asks
     * for none at run time).
     */
    private void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** As a device would: services the manifest declares answer bindService with their binder. */
    private void bindServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES).services) {
            ownServices.add(info.name);
            Intent intent = new Intent().setClassName(app, info.name);
            ServiceController<? extends Service> service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create();
            IBinder binder = service.get().onBind(intent);
            if (binder == null) {
                service.destroy();
            } else {
                Shadows.shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
                services.put(info.name, service);
            }
        }
    }

    /**
     * Services of the app started meanwhile (startService, startForegroundService) run their start
     * command. An intent that names none of them (the Facebook SDK's bound service, which
     * Robolectric lists as started) is left alone.
     */
    private void runStartedServices() throws Exception {
        for (Intent intent; (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (!ownServices.contains(name)) continue;
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++startId);
        }
    }

    private void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("--> " + type.getSimpleName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Lets time pass: exactly millis on the app's clock (the main looper's), in steps of 50 ms that
     * never run ahead of the wall clock, so that background work posts back in time whatever the
     * machine's load. A step other than a wait (millis 0) takes 1.5 s, and 1.5 s more after each
     * change of screen. The activities, services and notifications are followed all along.
     */
    private void settle(long millis) throws Exception {
        boolean exact = millis > 0;
        long start = System.currentTimeMillis();
        for (long passed = 0, end = exact ? millis : 1500; ; passed += 50) {
            if (follow() && !exact) end = passed + 1500;
            if (passed >= end) return;
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(Math.max(1, start + passed + 50 - System.currentTimeMillis()));
        }
    }

    /**
     * Follows what the app did meanwhile: its services started, notifications posted, activities
     * started or finished (and intents for other apps). Returns whether anything was started or
     * finished.
     */
    private boolean follow() throws Exception {
        for (boolean changed = false; ; changed = true) {
            runStartedServices();
            printNotifications();
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            Intent next = Shadows.shadowOf(top.get()).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(top.get()).getNextStartedActivityForResult();
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(top.get().getPackageName()))) {
                answer(top.get(), next, forResult);
            } else if (next != null && !deliver(top, next)) {
                top.pause();
                requests.put(stack.size(), forResult);
                start(next);
                if (top.get().isFinishing()) {
                    top.stop().destroy();
                    stack.remove(top);
                } else {
                    top.stop();
                }
            } else if (next == null && top.get().isFinishing() && stack.size() > 1) {
                top.pause().stop().destroy();
                stack.remove(top);
                ShadowActivity.IntentForResult request = requests.remove(stack.size());
                if (request != null && request.requestCode >= 0) {
                    Shadows.shadowOf(stack.get(stack.size() - 1).get()).receiveResult(request.intent,
                            Shadows.shadowOf(top.get()).getResultCode(), Shadows.shadowOf(top.get()).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().resume();
            } else if (next == null) {
                return changed;
            }
        }
    }

    /**
     * As the system does for a singleTop activity (by the manifest or the intent's flag) that is on
     * top, or in the stack under FLAG_ACTIVITY_CLEAR_TOP: the ones above it close and it takes the
     * intent (onNewIntent). Returns false when a new activity is to start instead.
     */
    private boolean deliver(ActivityController<? extends Activity> top, Intent intent) throws Exception {
        int at = stack.size() - 1;
        while (at >= 0 && !stack.get(at).get().getClass().getName().equals(intent.getComponent().getClassName())) at--;
        ActivityInfo info = top.get().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (at < 0 || !singleTop || (at < stack.size() - 1 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0)) return false;
        System.out.println("--> " + stack.get(at).get().getClass().getSimpleName() + " (new intent)");
        while (stack.size() > at + 1) {
            ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
            requests.remove(stack.size());
            if (above == top) above.pause().stop();
            above.destroy();
        }
        ActivityController<? extends Activity> target = stack.get(at);
        if (target == top) {
            target.pause().newIntent(intent).resume();
        } else {
            target.newIntent(intent).restart().resume();
        }
        return true;
    }

    /**
     * An intent for another app: the speech engine's voice check is answered as an engine does
     * (English voices of the US and the UK); any other is printed, as nothing here opens it.
     */
    private static void answer(Activity activity, Intent intent, ShadowActivity.IntentForResult request) {
        if (TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(intent.getAction())) {
            Shadows.shadowOf(activity).receiveResult(request.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent()
                    .putStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES, new ArrayList<>(Arrays.asList("eng-USA", "eng-GBR"))));
        } else {
            System.out.println("(opens outside the app: " + intent.toUri(0) + ")");
        }
    }

    /**
     * The device's speech engine, which Robolectric lacks: one engine app answers the voice check
     * (see answer), and its TextToSpeech (ReadyTextToSpeech) has English voices of the US and UK.
     */
    private static void installSpeechEngine() {
        ComponentName engine = new ComponentName("host.speech", "host.speech.CheckVoiceData");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Shadows.shadowOf(pm).addActivityIfNotPresent(engine).nonLocalizedLabel = "Host speech engine";
        Shadows.shadowOf(pm).addIntentFilterForActivity(engine, new IntentFilter(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA));
        for (Locale locale : new Locale[] {Locale.US, Locale.UK}) {
            ShadowTextToSpeech.addLanguageAvailability(locale);
            ShadowTextToSpeech.addVoice(new Voice(locale.toLanguageTag() + "-host", locale, Voice.QUALITY_NORMAL,
                    Voice.LATENCY_NORMAL, false, Collections.emptySet()));
        }
    }

    /**
     * Delivers a message as the messaging service does: the app's service that takes
     * MESSAGING_EVENT is started with the message's keys and values as extras.
     */
    private static void push(String message) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (String pair : message.split(";")) {
            String[] kv = pair.split("=", 2);
            intent.putExtra(kv[0], kv[1]);
        }
        FirebaseMessaging.deliver(RuntimeEnvironment.getApplication(), intent.putExtra("from", "host"));
    }

    /** Prints each notification the app posts, as the shade shows it: title, text and actions (or its own view's texts). */
    private void printNotifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            if (!posted.add(notification)) continue;
            CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            StringBuilder line = new StringBuilder("(notification)").append(title != null ? " " + title : "").append(text != null ? ": " + text : "");
            for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                line.append(" [").append(action.title).append("]");
            }
            System.out.println(line);
            if (notification.contentView != null) print(notification.contentView.apply(RuntimeEnvironment.getApplication(), null));
        }
    }

    /**
     * A tap on a posted notification by its title or text (its intent is sent, and it is cleared if
     * it auto-cancels), or on one of its actions by its label.
     */
    private static void tapNotification(String text) throws PendingIntent.CanceledException {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification notification = shown.getNotification();
            for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                if (text.contentEquals(action.title)) {
                    action.actionIntent.send();
                    return;
                }
            }
            if (notification.contentIntent != null && (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT))))) {
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
                notification.contentIntent.send();
                return;
            }
        }
        throw new IllegalStateException("no notification shows: " + text);
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Draws the screen on top (which also runs the scrolls that drawing drives, such as a drawer's), then prints it. */
    private void show() {
        Activity activity = current();
        View root = root(activity);
        File dir = new File(System.getProperty("app.shots", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("=== " + activity.getClass().getSimpleName() + (dialog(activity) != null ? " (dialog)" : "")
                + (activity.isFinishing() ? " (finished)" : ""));
        print(root);
        System.out.println("(screenshot " + file + ")");
    }

    /**
     * Prints the texts (a picker's under the picker's id), the values of bars, the content
     * descriptions of icons and the ids of other buttons.
     */
    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        View named = view.getParent() instanceof NumberPicker ? (View) view.getParent() : view;
        String id = idName(named);
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof RatingBar ? "rating " + ((RatingBar) view).getRating()
                : view instanceof AbsSeekBar ? ((AbsSeekBar) view).getProgress() + "/" + ((AbsSeekBar) view).getMax()
                : view.getContentDescription() != null ? "<" + view.getContentDescription() + ">"
                : view.isClickable() && !id.isEmpty() && !(view instanceof ViewGroup) ? "(button)" : "";
        if (!text.isEmpty()) System.out.println("  " + text + (id.isEmpty() ? "" : "  [" + id + "]"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    /** The dialog of the activity that shows on top, if any. */
    private static Dialog dialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return dialog != null && dialog.isShowing() && owner == activity ? dialog : null;
    }

    /** The window on top: a showing dialog of the activity, else the activity's own. */
    private static View root(Activity activity) {
        Dialog dialog = dialog(activity);
        return (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /** The back key, pressed and released, to the window on top: a dialog closes first. */
    private static void back(Activity activity) {
        Window.Callback window = dialog(activity) != null ? dialog(activity) : activity;
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The view a step names by id (or also by text or content description), as a user finds it:
     * the topmost one on screen, else the first one laid out off screen, else one that swiping
     * through the lists lays out; one off screen is scrolled into view first. "key#n" names the
     * n-th match in screen order (those on screen first, from the top), such as a row of a list.
     */
    private View target(Activity activity, String key, boolean byIdOnly) {
        View root = root(activity);
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(key);
        int n = numbered.matches() ? Integer.parseInt(numbered.group(2)) : 0;
        if (n > 0) key = numbered.group(1);
        List<View> found = new ArrayList<>();
        find(root, key, byIdOnly, found);
        if (n > 0) {
            found.sort(Comparator.comparing((View v) -> !v.getGlobalVisibleRect(new Rect())).thenComparingInt(v -> onScreen(v)[1])
                    .thenComparingInt(v -> onScreen(v)[0]));
            if (n > found.size()) throw new IllegalStateException(found.size() + " views match, none is #" + n + ": " + key);
            if (!found.get(n - 1).getGlobalVisibleRect(new Rect())) reveal(found.get(n - 1));
            return found.get(n - 1);
        }
        for (int i = found.size() - 1; i >= 0; i--) {
            if (found.get(i).getGlobalVisibleRect(new Rect())) return found.get(i);
        }
        View view = found.isEmpty() ? swipe(root, key, byIdOnly) : found.get(0);
        if (view == null) throw new IllegalStateException("nothing to tap: " + key);
        reveal(view);
        return view;
    }

    private static int[] onScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    private void find(View view, String key, boolean byIdOnly, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (key.equals(idName(view)) || !byIdOnly && (view instanceof TextView && key.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && key.contentEquals(view.getContentDescription()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), key, byIdOnly, found);
        }
    }

    /**
     * Swipes through the lists under view (nested ones first) and turns the pages of its pagers,
     * as one looking for key would, until a view that matches is laid out.
     */
    private View swipe(View view, String key, boolean byIdOnly) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = swipe(group.getChildAt(i), key, byIdOnly);
            if (found != null) return found;
        }
        List<View> found = new ArrayList<>();
        if (view instanceof ViewPager2 && ((ViewPager2) view).isUserInputEnabled()) {
            ViewPager2 pager = (ViewPager2) view;
            int shown = pager.getCurrentItem();
            for (int page = 0; found.isEmpty() && pager.getAdapter() != null && page < pager.getAdapter().getItemCount(); page++) {
                pager.setCurrentItem(page, false);
                layout(view.getRootView());
                find(pager, key, byIdOnly, found);
            }
            if (found.isEmpty()) pager.setCurrentItem(shown, false);
        } else if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)) {
            RecyclerView list = (RecyclerView) view;
            while (found.isEmpty() && (list.canScrollHorizontally(1) || list.canScrollVertically(1))) {
                list.scrollBy(list.canScrollHorizontally(1) ? list.getWidth() / 2 : 0, list.canScrollVertically(1) ? list.getHeight() / 2 : 0);
                find(list, key, byIdOnly, found);
                for (int i = 0; found.isEmpty() && i < list.getChildCount(); i++) {
                    View nested = swipe(list.getChildAt(i), key, byIdOnly);
                    if (nested != null) found.add(nested);
                }
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** Scrolls a view laid out off screen into view: its pagers turn to its page, the lists and scroll views around it scroll. */
    private static void reveal(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof RecyclerView && child.getParent().getParent() instanceof ViewPager2) {
                ((ViewPager2) child.getParent().getParent()).setCurrentItem(((RecyclerView) child.getParent()).getChildAdapterPosition(child), false);
            }
        }
        layout(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layout(view.getRootView());
    }

    /** Lays the window out at once, as its next frame would. */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /**
     * A touch on the view: the first clickable view from it up takes the click, unless it is a row
     * of a list (such as a dialog's language, voice or engine list), which the list chooses.
     */
    private static void tap(View view) {
        for (View v = view; ; v = (View) v.getParent()) {
            if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable() || !(v.getParent() instanceof View)) {
                v.performClick();
                return;
            }
        }
    }

    /**
     * Types the text into a field, or sets a NumberPicker (by value or displayed text), RatingBar
     * or SeekBar to it the way a touch does: scroll or tracking starts, the value changes from the
     * user, tracking stops, so that the listeners run.
     */
    private static void type(View view, String text) {
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            List<String> shown = picker.getDisplayedValues() == null ? Collections.emptyList() : Arrays.asList(picker.getDisplayedValues());
            int value = shown.contains(text) ? picker.getMinValue() + shown.indexOf(text) : Integer.parseInt(text);
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "onScrollStateChange",
                    ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL));
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                    ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "onScrollStateChange",
                    ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE));
        } else if (view instanceof AbsSeekBar) {
            AbsSeekBar bar = (AbsSeekBar) view;
            float value = Float.parseFloat(text);
            int progress = Math.round(bar instanceof RatingBar ? value * bar.getMax() / ((RatingBar) bar).getNumStars() : value);
            ReflectionHelpers.callInstanceMethod(AbsSeekBar.class, bar, "onStartTrackingTouch");
            ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal", ClassParameter.from(int.class, progress),
                    ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
            ReflectionHelpers.callInstanceMethod(AbsSeekBar.class, bar, "onStopTrackingTouch");
        } else {
            ((EditText) view).setText(text);
        }
    }

    /** The id's resource name; generated ids (View.generateViewId) have none. */
    private static String idName(View view) {
        if (view.getId() <= 0 || (view.getId() >>> 24) == 0) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The device's speech engine for the app's TextToSpeech: ready once bound (onInit SUCCESS, on
     * the main thread), and each phrase spoken is printed.
     */
    @Implements(TextToSpeech.class)
    public static class ReadyTextToSpeech extends ShadowTextToSpeech {
        @Override
        @Implementation
        protected int initTts() {
            new Handler(Looper.getMainLooper()).post(() -> getOnInitListener().onInit(TextToSpeech.SUCCESS));
            return TextToSpeech.SUCCESS;
        }

        @Override
        @Implementation
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            System.out.println("(speaks) " + text);
            return super.speak(text, queueMode, params, utteranceId);
        }
    }

    /** The device's toasts: each one the app shows is printed. */
    @Implements(Toast.class)
    public static class PrintedToast extends ShadowToast {
        @Override
        @Implementation
        protected void show() {
            super.show();
            System.out.println("(toast) " + getTextOfLatestToast());
        }
    }

    /**
     * The device's media player, which Robolectric's lacks media for: every source has media (see
     * TRACK_MILLIS), so the player prepares, plays and completes; a call in a state that a device
     * refuses reports an error to the app as a device does (see run); each sound started is printed.
     */
    @Implements(MediaPlayer.class)
    public static class PlayingMediaPlayer extends ShadowMediaPlayer {
        @Override
        @Implementation
        protected void start() {
            boolean started = getState() == State.STARTED;
            super.start();
            if (!started && getState() == State.STARTED) {
                System.out.println("(plays) " + ReflectionHelpers.getField(getDataSource(), "dataSource"));
            }
        }
    }

    /** The device's sound pool: each clip played is printed by its resource name. */
    @Implements(SoundPool.class)
    public static class PlayingSoundPool extends ShadowSoundPool {
        @Override
        @Implementation
        protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
            SparseIntArray resources = ReflectionHelpers.getField(this, "idToRes");
            System.out.println("(plays) " + RuntimeEnvironment.getApplication().getResources().getResourceName(resources.get(soundID)));
            return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
        }
    }

    /**
     * Robolectric's log stream: the lines of the app's own tags go to stdout, each with the first
     * lines of its stack trace if it has one.
     */
    public static class AppLog extends PrintStream {
        public boolean shown;
        public int lines;

        public AppLog() {
            super(System.out, true);
        }

        @Override
        public void println(String line) {
            int slash = line.indexOf('/');
            shown = slash >= 0 && line.indexOf(':', slash) > 0 && TAGS.contains(line.substring(slash + 1, line.indexOf(':', slash)));
            lines = 0;
            super.println(line);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            if (!shown || lines > 8) return;
            super.write(buf, off, len);
            for (int i = off; i < off + len; i++) if (buf[i] == '\n') lines++;
        }
    }
}
