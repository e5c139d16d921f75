/*
 * Push messages delivered through the Messaging stand-in as the platform delivers them (the
 * service started with a MESSAGING_EVENT intent whose extras are the message): a notification
 * message and a data message of each type the registry knows reach their action.
 */
package app.servicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.services.DataMessagingService;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.config.SettingsRepository;

/**
 * Each test begins from Support.reset, which clears the app's static singletons and starts
 * WorkManager again, so no state from an earlier test reaches this one. Posted notifications are
 * read back by id through the NotificationManager shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Both fields are set again in setUp before every test, and deliver and tapped read them.
     */
    Context context;
    NotificationManager notifications;

    @Before
    public void setUp() {
        // Runs first so that singletons such as SettingsRepository are rebuilt against this test's
        // application.
        Support.reset();
        context = RuntimeEnvironment.getApplication();
        // The shadow of this manager is where each posted notification is looked up by its id.
        notifications = context.getSystemService(NotificationManager.class);
    }

    /** Delivers a message and waits until the service has handled it and stopped. */
    void deliver(String... keysAndValues) throws InterruptedException {
        Bundle message = new Bundle();
        // Arguments come in key, value pairs, so deliver("type", "full", "id", "b7") stores
        // type=full and id=b7; an odd count makes keysAndValues[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) message.putString(keysAndValues[i], keysAndValues[i + 1]);
        // The sender key is written after the pairs, so it replaces any pair whose key is "from".
        message.putString("from", "stand-in");
        // The message bundle becomes the extras of a MESSAGING_EVENT intent, and startCommand(0,
        // 1) hands that intent to the service as a platform start would.
        DataMessagingService service = Robolectric.buildService(DataMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message)).create().startCommand(0, 1).get();
        // Handling may finish off the main thread, so the looper is pumped until the service has
        // called stopSelf; after 10 seconds waitFor fails the test.
        Support.waitFor(10, () -> shadowOf(service).isStoppedBySelf());
    }

    /** The intent that tapping the notification with this id starts, after it was cleared. */
    Intent tapped(int id) {
        // If nothing was posted under the id, this gives null and the next line throws
        // NullPointerException.
        Notification notification = shadowOf(notifications).getNotification(id);
        // Reads the intent the PendingIntent was built with, without sending it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // Clearing everything lets the next delivery be found under the same id, and it lets the
        // final null check see only what later messages posted.
        notifications.cancelAll();
        return intent;
    }

    @Test
    public void eachKindOfMessageReachesItsAction() throws Exception {
        // The gcm.notification keys make this a notification message, posted as 1987. The
        // action_primary pair adds its one action, and a tap opens the url extra.
        deliver("gcm.notification.title", "Hi", "gcm.notification.body", "New plans", "url", "app://plans",
                "action_primary_label", "Open", "action_primary_url", "app://open");
        assertEquals(1, shadowOf(notifications).getNotification(1987).actions.length);
        assertEquals("app://plans", tapped(1987).getDataString());

        // A full data message stores its url under msg_url and posts 1639, whose tap opens
        // MainActivity with show_banner set and banner_id b7.
        deliver("type", "full", "title", "Sale", "content", "Half price", "id", "b7", "url", "https://shop.example/b7");
        assertEquals("https://shop.example/b7", SettingsRepository.getInstance(context).dao.getValue("msg_url"));
        Intent banner = tapped(1639);
        assertEquals(MainActivity.class.getName(), banner.getComponent().getClassName());
        assertTrue(banner.getBooleanExtra("show_banner", false));
        assertEquals("b7", banner.getStringExtra("banner_id"));

        // A promotion writes the product and the title, as the reason, into the PROFILE
        // preferences; for this message the product read back is basic.
        deliver("type", "promotion", "title", "48 hours off", "day", "2");
        assertEquals("basic", context.getSharedPreferences("PROFILE", 0).getString("PROMOTION_PRODUCT", null));
        assertEquals("48 hours off", context.getSharedPreferences("PROFILE", 0).getString("PROMOTION_REASON", null));
        assertEquals(MainActivity.class.getName(), tapped(1639).getComponent().getClassName());

        // The {packageName} placeholder is replaced with the app's own package before the tap
        // intent is built.
        deliver("type", "market", "title", "Rate us", "url", "market://details?id={packageName}");
        assertEquals("market://details?id=" + context.getPackageName(), tapped(1639).getDataString());

        deliver("type", "outbound", "title", "Blog", "url", "https://blog.example/");
        assertEquals("com.android.chrome", tapped(1639).getPackage());

        // The {locale} placeholder is filled in, and only the prefix is checked because the filled
        // value depends on the locale of the run.
        deliver("type", "inbound", "title", "Plans", "url", "app://plans/{locale}");
        Intent inbound = tapped(1639);
        assertEquals(MainActivity.class.getName(), inbound.getComponent().getClassName());
        assertTrue(inbound.getDataString().startsWith("app://plans/"));

        // A tracking message only logs an analytics event: the space in Promo Open becomes an
        // underscore, a value that is not a number still logs purchase with null parameters, and a
        // valid value logs its currency.
        deliver("type", "tracking", "event", "Promo Open");
        deliver("type", "tracking", "event", "purchase", "value", "not a number", "currency", "USD");
        deliver("type", "tracking", "event", "purchase", "value", "4.99", "currency", "EUR");
        // The log entries are joined into one string so that each contains check can find its
        // line, and the string is printed if a check fails.
        String analytics = ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
        assertTrue(analytics, analytics.contains("logEvent Promo_Open null"));
        assertTrue(analytics, analytics.contains("logEvent purchase null"));
        assertTrue(analytics, analytics.contains("currency=EUR"));

        // The last tapped call cleared all notifications, so the null check below covers the three
        // tracking messages as well as these two.
        deliver("type", "default", "title", "Nothing");
        deliver("type", "unknown", "title", "Nothing");
        assertNull(shadowOf(notifications).getNotification(1639));
    }

    @Test
    public void theBannerOfAFullMessageShowsOnTheMainScreenAndOpensItsLink() throws Exception {
        // The banner extra names an image in the app's assets, and the url is what the banner
        // opens later.
        deliver("type", "full", "title", "Sale", "id", "b8", "banner", "file:///android_asset/sections/section_1.png",
                "url", "https://shop.example/b8");
        // The tapped intent carries show_banner and banner_id b8, which make the main screen show
        // the banner dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped(1639)).setup().get();
        // The dialog appears only after the screen loads, so the looper is pumped until a dialog
        // exists and is showing.
        Support.waitFor(10, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog banner = ShadowDialog.getLatestDialog();
        // One click on the image both dismisses the dialog and starts a VIEW intent for the
        // message url.
        banner.findViewById(R.id.banner_image).performClick();
        assertFalse(banner.isShowing());
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example/b8", link.getDataString());
    }
}
