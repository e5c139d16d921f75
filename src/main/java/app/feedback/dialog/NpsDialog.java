/*
 * Shows the net promoter prompt over an activity and gives each answer its own listener, all of
 * which read the shared activity, message and closeToHome fields. closeToHome controls whether the
 * neutral option is offered, whether exitToHome leaves for the launcher and whether
 * markFeedbackGiven writes anything. onCreate inflates dialog_net_promoter, checks that every
 * expected view exists and wires the buttons; a missing view throws instead of showing a partial
 * dialog.
 */
package app.feedback.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.lannera.workoutupperbody.R;
import com.safedk.android.utils.Logger;

import app.web.ReviewInfoCallback;
import common.util.AppUtils;

import java.util.Objects;

/**
 * Net Promoter Score dialog asking how likely the user is to recommend the app.
 *
 * <ul>
 *   <li>Very likely: starts the in-app review flow</li>
 *   <li>Not likely: opens the written feedback dialog</li>
 *   <li>Neutral: only shown when the dialog closes to the home screen</li>
 * </ul>
 */
public class NpsDialog extends Dialog {
    public final Activity activity;
    /**
     * Used as the description text of the written-review dialog.
     */
    public final String message;
    public final boolean closeToHome;

    public NpsDialog(Activity activity, String message, boolean home) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.closeToHome = home;
    }

    /**
     * Logs a fixed debug line, then starts the intent; a null intent is ignored.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Launches the home screen in a new task, and does nothing unless closeToHome, so answers
     * given elsewhere keep the user in the app.
     */
    public void exitToHome() {
        if (closeToHome) {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(activity, intent);
        }
    }

    /**
     * Stores FEEDBACK_APP in the PROFILE preferences only when closeToHome; apply writes in the
     * background.
     */
    public final void markFeedbackGiven() {
        if (closeToHome) {
            activity.getSharedPreferences("PROFILE", Context.MODE_PRIVATE)
                    .edit().putBoolean("FEEDBACK_APP", true).apply();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Play's review flow is asked for now, so it is ready if the answer is "very likely".
        if (AppUtils.reviewSession == null) AppUtils.reviewSession = ReviewManagerFactory.create(activity);
        AppUtils.reviewSession.requestReviewFlow().addOnCompleteListener(ReviewInfoCallback.INSTANCE);
        // Requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so only the inflated layout's own drawing is visible.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getLayoutInflater().inflate(R.layout.dialog_net_promoter, null, false);
        // Id of the first view found missing, reported when the layout is incomplete
        int missingId = R.id.ivAdsBig;
        // ivAdsBig, native_ad_media_container and nps_msg are only checked for presence; missingId
        // always names the first view not found, so if neutral is absent the exception reports
        // id/neutral.
        if ((ImageView) view.findViewById(R.id.ivAdsBig) != null) {
            missingId = R.id.native_ad_media_container;
            if ((FrameLayout) view.findViewById(R.id.native_ad_media_container) != null) {
                missingId = R.id.neutral;
                TextView neutral = view.findViewById(R.id.neutral);
                if (neutral != null) {
                    missingId = R.id.not_likely;
                    TextView notLikely = view.findViewById(R.id.not_likely);
                    if (notLikely != null) {
                        missingId = R.id.nps_msg;
                        if ((TextView) view.findViewById(R.id.nps_msg) != null) {
                            missingId = R.id.very_likely;
                            TextView veryLikely = view.findViewById(R.id.very_likely);
                            if (veryLikely != null) {
                                setContentView((LinearLayout) view);
                                veryLikely.setOnClickListener(new PositiveRatingListener(this));
                                notLikely.setOnClickListener(new NegativeFeedbackListener(this));
                                // Without closeToHome the neutral option is set to GONE, so it
                                // also takes no space in the layout.
                                if (closeToHome) {
                                    neutral.setOnClickListener(new NeutralClickListener(this));
                                } else {
                                    neutral.setVisibility(View.GONE);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
