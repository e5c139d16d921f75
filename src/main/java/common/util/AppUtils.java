/*
 * Static helpers shared across the app. Day keys: every day-key function gives the epoch day,
 * TimeUnit.MILLISECONDS.toDays of the calendar's time, the same number DayHistory.getDayIndex and
 * CalendarDay.getDayIndex compute, so a day's row is found again and its totals add up. Premium:
 * every check reads the one premium_lock setting UpgradeManager writes ("false" only after a
 * purchase), and ads show exactly when the user is not premium. Promotions are kept in the PROFILE
 * preferences UpgradeManager reads. Images are assets: section thumbs under sections/ and workout
 * images under workouts/, each named by the catalogue's file name, loaded with Glide. Also
 * formatting, unit conversion, screen sizes, device facts and the actions that start a reminder,
 * the unlock dialog, sharing, feedback and links.
 */
package common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.config.SettingsRepository;
import app.data.model.DayHistory;
import app.data.prefs.AppPreferences;
import app.feedback.dialog.NpsDialog;
import app.feedback.dialog.UnlockDialog;
import app.ui.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.lannera.workoutupperbody.services.WorkoutReminderWorker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AppUtils {
    /**
     * Set by ReviewInfoCallback once a review flow can be launched; read by PositiveRatingListener.
     */
    public static ReviewInfo reviewInfo;
    public static ReviewManager reviewSession;
    public static final Random random = new Random();

    public static long getEpochDay(Calendar calendar) {
        return TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
    }

    public static long getTodayEpochDay() {
        return getEpochDay(Calendar.getInstance());
    }

    public static long getCurrentDayIndex() {
        return getTodayEpochDay();
    }

    public static long getTodayIndex() {
        return getTodayEpochDay();
    }

    public static long toDayId(Calendar calendar) {
        return getEpochDay(calendar);
    }

    public static long toDayStart(Calendar calendar) {
        return getEpochDay(calendar);
    }

    public static long getDayTimestamp(Calendar calendar) {
        return getEpochDay(calendar);
    }

    public static long toEpochDay(Calendar calendar) {
        return getEpochDay(calendar);
    }

    /**
     * The seven days of the current week, starting on weekStart (a Calendar day constant), each an
     * empty DayHistory keyed by its epoch day.
     */
    public static List<DayHistory> getWeekHistory(int weekStart) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        List<DayHistory> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(new DayHistory(day));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    public static Collection<DayHistory> getWeekDays(int weekStart) {
        return getWeekHistory(weekStart);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static void logMillis(long millis) {
        Log.d("AppUtils", "time: " + millis);
    }

    public static void processTimestamp(long timestamp) {
        Log.d("AppUtils", "timestamp: " + timestamp);
    }

    /**
     * Seconds as minutes and seconds: 95 gives "01:35".
     */
    public static String formatTime(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatSeconds(int seconds) {
        return formatTime(seconds);
    }

    public static String formatDuration(int seconds) {
        return formatTime(seconds);
    }

    public static String formatInt(Integer seconds) {
        return formatTime(seconds);
    }

    public static String formatWeight(float weight) {
        return String.format(Locale.getDefault(), "%.1f", weight);
    }

    /**
     * The whole part and first decimal digit of a value rounded to one decimal, so 69.99 gives 70
     * and 0.
     */
    public static int getWholePart(float value) {
        return Math.round(value * 10) / 10;
    }

    public static int getIntegerPart(float value) {
        return getWholePart(value);
    }

    public static int getFractionPart(float value) {
        return Math.round(value * 10) % 10;
    }

    public static int getDecimalDigit(float value) {
        return getFractionPart(value);
    }

    public static int feetInchesToCm(int feet, int inches) {
        return Math.round((feet * 12 + inches) * 2.54f);
    }

    /**
     * Feet and inches, rounded to the nearest inch: 175 gives {5, 9}.
     */
    public static int[] cmToFeetInches(int cm) {
        int inches = Math.round(cm / 2.54f);
        return new int[]{inches / 12, inches % 12};
    }

    public static float calculateBmi(float heightCm, float weightKg) {
        float heightM = heightCm / 100f;
        return weightKg / (heightM * heightM);
    }

    public static boolean hasWeightTarget(Context context) {
        return AppPreferences.getInstance(context).getWeightTarget() > 0f;
    }

    /**
     * Pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getViewportSize(Context context) {
        return getScreenHeight(context);
    }

    /**
     * Density-independent pixels; convertSize turns it back into pixels.
     */
    public static int getScreenWidth(Context context) {
        return Math.round(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Density-independent pixels to pixels.
     */
    public static int convertSize(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The Activity behind a (possibly wrapped) context, or null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Random getRandom() {
        return random;
    }

    /**
     * Letters and digits, for example "aZ3k9" for 5.
     */
    public static String randomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /**
     * A new reminder id.
     */
    public static int generateId() {
        return random.nextInt(Integer.MAX_VALUE);
    }

    /**
     * True only after a purchase: UpgradeManager.applyUpgrade stores premium_lock "false", and a
     * missing purchase stores "true" (or nothing).
     */
    public static boolean isPremium(Context context) {
        return "false".equals(SettingsRepository.getInstance(context).dao.getValue("premium_lock"));
    }

    /**
     * The flag is not used: the answer is the stored purchase state either way.
     */
    public static boolean isPremium(Context context, boolean flag) {
        return isPremium(context);
    }

    public static boolean hasPremiumAccess(Context context, boolean flag) {
        return isPremium(context);
    }

    public static boolean isPremiumUser(Context context) {
        return isPremium(context);
    }

    public static boolean canShowAds(Context context) {
        return !isPremium(context);
    }

    public static boolean shouldShowAds(Context context) {
        return canShowAds(context);
    }

    public static boolean isAdsEnabled(Context context) {
        return canShowAds(context);
    }

    /**
     * Starts a discount offer on sku that ends millis from now; a reason becomes the offer's
     * title.
     */
    public static void savePromotion(Context context, String sku, long millis, String reason) {
        AppPreferences.getInstance(context).prefs.edit()
                .putString("PROMOTION_PRODUCT", sku)
                .putLong("PROMOTION_EXPIRED", System.currentTimeMillis() + millis)
                .putString("PROMOTION_REASON", reason)
                .apply();
    }

    public static void savePromotionReason(Context context, String reason, long millis) {
        AppPreferences.getInstance(context).prefs.edit()
                .putString("PROMOTION_REASON", reason)
                .putLong("PROMOTION_EXPIRED", System.currentTimeMillis() + millis)
                .apply();
    }

    public static void setPromotionPending(Context context, boolean pending) {
        AppPreferences.getInstance(context).prefs.edit().putBoolean("PROMOTION_PENDING", pending).apply();
    }

    /**
     * Marks the offer pending and due now, so UpgradeManager.maybeShowUpgradeNotice shows it at
     * the next chance rather than 12 hours later, which may be after it ends.
     */
    public static void startPromotion(Context context, String source, long millis) {
        AppPreferences.getInstance(context).prefs.edit()
                .putBoolean("PROMOTION_PENDING", true)
                .putLong("UPGRADE_NEXT", System.currentTimeMillis())
                .apply();
    }

    public static void setPromotionSeen(Context context, boolean seen) {
        AppPreferences.getInstance(context).prefs.edit().putBoolean("PROMOTION_SEEN", seen).apply();
    }

    public static void markReminderShown(Context context, boolean shown) {
        AppPreferences.getInstance(context).prefs.edit().putBoolean("PROMOTION_REMINDER_SHOWN", shown).apply();
    }

    public static String getSectionImagePath(String thumb) {
        return "file:///android_asset/sections/" + thumb;
    }

    public static String toImagePath(String thumb) {
        return getSectionImagePath(thumb);
    }

    public static String getWorkoutImagePath(String image) {
        return "file:///android_asset/workouts/" + image;
    }

    public static String toAssetPath(String image) {
        return getWorkoutImagePath(image);
    }

    public static String resolveImageUrl(String image) {
        return getWorkoutImagePath(image);
    }

    public static String getImagePath(String image) {
        return getWorkoutImagePath(image);
    }

    public static void loadImage(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }

    /**
     * Enqueues WorkoutReminderWorker for reminder id at the calendar's time, tagged "TAG_" + id as
     * Reminder.cancelAlarm expects. A time less than leadSeconds ahead moves to the next day, so
     * a reminder rescheduling itself as it fires runs again tomorrow, not at once.
     */
    public static void scheduleReminder(Context context, int id, Calendar time, int leadSeconds, boolean next) {
        if (time.getTimeInMillis() < System.currentTimeMillis() + leadSeconds * 1000L) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WorkoutReminderWorker.class)
                .setInitialDelay(time.getTimeInMillis() - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .setInputData(new Data.Builder().putInt("id", id).putBoolean("next", next).build())
                .addTag("TAG_" + id)
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

    public static String getReminderContent(Context context) {
        // WorkoutReminderWorker.formatMessage fills this with a quote
        return "{quote}";
    }

    public static void showUnlockDialog(BaseActivity activity, UnlockDialog.UnlockListener listener) {
        UnlockDialog dialog = new UnlockDialog(activity);
        dialog.listener = listener;
        dialog.show();
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the net promoter prompt with question as the text of its written-feedback step.
     */
    public static void sendFeedback(Activity activity, String question) {
        new NpsDialog(activity, question, false).show();
    }

    public static void showDebugOptions(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(activity)
                .setTitle("Debug")
                .setMessage("Device: " + getDeviceId(activity) + "\nVersion: " + getVersionCode(activity) + "\nPremium: " + isPremium(activity))
                .setOnDismissListener(onDismiss)
                .show();
    }

    public static void openUri(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // no app can open the link; ignored
        }
    }
}
