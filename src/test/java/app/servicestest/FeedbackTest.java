/*
 * The feedback prompt as the settings screen opens it (AppUtils.sendFeedback): "not likely" leads
 * to the written review, which reaches the API stand-in server with its rating; "very likely"
 * launches Play's in-app review with the review info asked for when the prompt opened.
 */
package app.servicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.gson.JsonObject;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import common.util.AppUtils;
import exampleapp.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * A new server for every test, started before it and stopped after, so counts and stored
     * feedback don't carry over from one test to the next.
     */
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Support.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWrittenReviewReachesTheServer() throws Exception {
        // Signed in against this server; the feedback body's userId is checked against local-user
        // below.
        MainActivity main = Support.signedInMain(server);
        AppUtils.sendFeedback(main, "What should we do better?");
        // The latest dialog is the prompt, and choosing not likely opens the written-review step
        // as a new dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_likely).performClick();

        Dialog review = ShadowDialog.getLatestDialog();
        // Submitting with empty text only shows the validate_desc toast; had it sent anything, the
        // server's feedback list would not settle at exactly one entry below.
        review.findViewById(R.id.bt_submit).performClick();
        assertEquals(main.getString(R.string.validate_desc), ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_post)).setText("More arm stretches, please");
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(3f);
        review.findViewById(R.id.bt_submit).performClick();

        // Sending is asynchronous, so the test polls until the server holds exactly one feedback
        // body.
        Support.waitFor(10, () -> server.feedback.size() == 1);
        JsonObject sent = server.feedback.get(0);
        assertEquals("More arm stretches, please", sent.get("message").getAsString());
        assertEquals(3f, sent.get("rating").getAsFloat(), 0f);
        assertEquals("local-user", sent.get("userId").getAsString());
        // The thank-you toast is checked only once the body has arrived.
        assertEquals(main.getString(R.string.feedback_thankyou), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void veryLikelyLaunchesTheInAppReview() throws Exception {
        MainActivity main = Support.signedInMain(server);
        List<ReviewInfo> launched = new ArrayList<>();
        // Records each ReviewInfo passed to launchReviewFlow while still running the fake's own
        // flow, so the launch can be counted and compared.
        AppUtils.reviewSession = new FakeReviewManager(main) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return super.launchReviewFlow(activity, info);
            }
        };
        AppUtils.sendFeedback(main, "What should we do better?");
        // The prompt asks for review info when it opens and AppUtils.reviewInfo is set later, so
        // the test waits for it before choosing very likely.
        Support.waitFor(5, () -> AppUtils.reviewInfo != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.very_likely).performClick();

        assertEquals(1, launched.size());
        // assertSame proves the launch used the very object stored when the prompt opened, not a
        // fresh request.
        assertSame(AppUtils.reviewInfo, launched.get(0));
        assertEquals(main.getString(R.string.thank_for_rate), ShadowToast.getTextOfLatestToast());
    }
}
