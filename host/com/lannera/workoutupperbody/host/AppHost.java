/*
 * The host that starts the app as a device would: Robolectric runs the launcher activity (from the
 * manifest), follows the activities it opens, prints the texts of each screen it reaches and saves a
 * screenshot of each. Taps and typing are given on the command line:
 *   -Dapp.taps="btn_next,Continue,type:edt_input=72,back,wait:3"
 * Each step is a view id name or a visible text to tap, "type:<id>=<text>" to type, "back" to press
 * back, "start" to open the app again from its launcher (data kept), "wait:<seconds>" to let time
 * pass. Each run starts as a new user. Screens are written to -Dapp.shots (default target/screens).
 * The app's API stand-in (stubs/exampleapp/server) runs on a free port unless -Dapi.base.url is given.
 * Run it with: mvn -q test-compile exec:java (see README).
 */
package com.lannera.workoutupperbody.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Integer, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private int shot, startId;

    public static void main(String[] args) throws Exception {
        if (System.getProperty("api.base.url") == null) {
            System.setProperty("api.base.url", exampleapp.server.ApiServer.start(0).url());
        }
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        bindServices();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        settle(0);
        String taps = System.getProperty("app.taps", "");
        for (String step : taps.isEmpty() ? new String[0] : taps.split(",")) {
            Activity activity = current();
            System.out.println("\n>>> " + step);
            long wait = 0;
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.equals("start")) {
                start(launcher);
            } else if (step.startsWith("wait:")) {
                wait = Long.parseLong(step.substring(5)) * 1000;
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((EditText) find(root(activity), kv[0], true)).setText(kv[1]);
            } else {
                View view = find(root(activity), step, false);
                if (view == null) throw new IllegalStateException("nothing to tap: " + step);
                view.performClick();
            }
            if (!settle(wait)) show();
        }
    }

    /** As a device would: services the manifest declares answer bindService with their binder. */
    private void bindServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES).services) {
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

    /** Services started meanwhile (startService, startForegroundService) run their start command. */
    private void runStartedServices() throws Exception {
        for (Intent intent; (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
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
        stack.add(Robolectric.buildActivity(type, intent).setup());
        show();
    }

    /**
     * Lets time pass as on a device (the main looper's clock moves with the wall clock, so delayed
     * posts and background work that posts back both run) and follows the activities started or
     * finished meanwhile. Returns whether the screen changed (each new one is shown).
     */
    private boolean settle(long millis) throws Exception {
        for (boolean changed = false; ; changed = true, millis = 0) {
            for (long end = System.currentTimeMillis() + Math.max(millis, 1500); System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            runStartedServices();
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            Intent next = Shadows.shadowOf(top.get()).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(top.get()).getNextStartedActivityForResult();
            if (next != null && next.getComponent() != null) {
                top.pause();
                requests.put(stack.size(), forResult);
                start(next);
                if (top.get().isFinishing()) {
                    top.stop().destroy();
                    stack.remove(top);
                } else {
                    top.stop();
                }
            } else if (top.get().isFinishing() && stack.size() > 1) {
                top.pause().stop().destroy();
                stack.remove(top);
                ShadowActivity.IntentForResult request = requests.remove(stack.size());
                if (request != null && request.requestCode >= 0) {
                    Shadows.shadowOf(stack.get(stack.size() - 1).get()).receiveResult(request.intent,
                            Shadows.shadowOf(top.get()).getResultCode(), Shadows.shadowOf(top.get()).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().resume();
                show();
            } else {
                return changed;
            }
        }
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private void show() {
        Activity activity = current();
        View root = root(activity);
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(root);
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
        System.out.println("(screenshot " + file + ")");
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? idName(view) : "";
            System.out.println("  " + ((TextView) view).getText() + (id.isEmpty() ? "" : "  [" + id + "]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    /** The window on top: a showing dialog of the activity, else the activity's own. */
    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        if (dialog != null && dialog.isShowing() && owner == activity) return dialog.getWindow().getDecorView();
        return activity.getWindow().getDecorView();
    }

    private View find(View view, String key, boolean byIdOnly) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() > 0 && key.equals(idName(view))) return view;
        if (!byIdOnly && view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, byIdOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
