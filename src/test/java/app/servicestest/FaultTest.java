/*
 * Error paths the services rest on: a call without a signed-in user carries an empty token, which
 * the server refuses, and RetryInterceptor sends it three more times before giving up (the app
 * goes on, the failure is logged); the text-to-speech error toast, reported on the speech
 * engine's thread, shows on the main thread; the web view keeps web pages and hands other links
 * to the app that opens them.
 */
package app.servicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.feedback.dialog.FeedbackCallback;
import app.feedback.dialog.TtsProgressListener;
import app.network.ApiClient;
import app.network.model.FeedbackRequest;
import app.web.ActivityWebViewClient;
import exampleapp.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FaultTest {
    @Test
    public void aCallWithoutTokenIsRefusedAndRetriedThreeTimes() throws Exception {
        ApiServer server = Support.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            ApiClient.getService(context).sendFeedback(new FeedbackRequest()).enqueue(new FeedbackCallback(null));
            Support.waitFor(25, () -> ShadowLog.getLogsForTag("FirebaseCrashlytics").toString().contains("answered 401"));
            assertEquals(4, server.count("api/feedback"));
            assertTrue(server.feedback.isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSpeechErrorToastShowsOnTheMainThread() throws Exception {
        TtsProgressListener listener = new TtsProgressListener(null, null, RuntimeEnvironment.getApplication());
        Thread engine = new Thread(() -> listener.onError("utterance-7"));
        engine.start();
        engine.join();
        Support.waitFor(5, () -> "utterance-7".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theWebViewKeepsPagesAndOpensOtherLinksOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityWebViewClient client = new ActivityWebViewClient(activity);
        WebView view = new WebView(activity);
        assertFalse(client.shouldOverrideUrlLoading(view, "https://blog.example/post"));
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=app"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=app"), opened.getData());
    }
}
