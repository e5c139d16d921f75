/*
 * Shares the app from the achievement screen through the Facebook share dialog. Offline users get
 * a short toast. Online users with the Facebook app installed get the automatic dialog with a
 * fixed link, while others get the web dialog with the share_url resource.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.AchievementActivity;

import app.notify2.SharedInstance;
import common.util.AppUtils;

import java.util.Objects;

public final class AchievementShareClickListener implements View.OnClickListener {
    public final AchievementActivity activity;

    public AchievementShareClickListener(AchievementActivity achievementActivity) {
        this.activity = achievementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AchievementActivity achievementActivity = this.activity;
        Objects.requireNonNull(achievementActivity);
        SharedInstance.getInstance();
        // Connectivity is checked first, so no share dialog is built without a network.
        if (AppUtils.isOnline(achievementActivity)) {
            // The package check picks the mode: the installed-app path uses AUTOMATIC, the other
            // path forces WEB.
            if (AppUtils.isAppInstalled(achievementActivity, "com.facebook.katana")) {
                ShareDialog shareDialog = new ShareDialog(achievementActivity);
                ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();
                linkBuilder.setContentUrl(Uri.parse("https://links.example/share"));
                ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
                // The hashtag text joins the share_app_content string, the link and fixed
                // hashtags; the web path's text below omits the link.
                hashtagBuilder.setHashtag(achievementActivity.getString(R.string.share_app_content) + " https://links.example/share\n\n#workoutapp #28daychallenge");
                linkBuilder.setShareHashtag(hashtagBuilder.build());
                ShareLinkContent content = linkBuilder.build();
                // If link content cannot be shown, the click ends silently with no feedback.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                    return;
                }
                return;
            }
            ShareDialog webShareDialog = new ShareDialog(achievementActivity);
            ShareLinkContent.Builder webLinkBuilder = new ShareLinkContent.Builder();
            webLinkBuilder.setContentUrl(Uri.parse(achievementActivity.getString(R.string.share_url)));
            ShareHashtag.Builder webHashtagBuilder = new ShareHashtag.Builder();
            webHashtagBuilder.setHashtag(achievementActivity.getString(R.string.share_app_content) + "\n\n#workoutapp #28daychallenge");
            webLinkBuilder.setShareHashtag(webHashtagBuilder.build());
            ShareLinkContent webContent = webLinkBuilder.build();
            // Same canShow check as above: when it fails, the web path also returns without
            // feedback.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                webShareDialog.show(webContent, ShareDialog.Mode.WEB);
                return;
            }
            return;
        }
        Toast.makeText(achievementActivity, achievementActivity.getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show();
    }
}
