/*
 * Reacts to the new-session event by collecting profile, device and app details for the user
 * currently held by FirebaseAuth and sending them to the backend authorize call. A successful
 * reply goes to SyncResultCallback, which schedules a data sync. The event's own payload is
 * ignored, and every value is read at the moment the change arrives.
 */
package app.auth;

import android.app.Activity;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.config.SettingsRepository;
import app.network.ApiClient;
import app.network.model.UserContract;
import app.ui.base.BaseActivity;

public final class SessionReportObserver implements Observer
{
    public final AuthManager manager;
    public final BaseActivity activity;

    public SessionReportObserver(AuthManager manager, BaseActivity activity)
    {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg)
    {
        AuthManager manager = this.manager;
        Activity activity = this.activity;

        // Synchronize the information about user session
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Nothing is sent when no user is present or when the user is anonymous, so the event is
        // dropped without any report in those cases.
        if (currentUser != null && !currentUser.isAnonymous())
        {
            UserContract user = new UserContract();
            user.id = currentUser.getUid();
            user.device = Build.MODEL;
            user.displayName = currentUser.getDisplayName();
            user.email = currentUser.getEmail();
            user.phoneNumber = currentUser.getPhoneNumber();
            // A user without a photo sends null, and getPhotoUrl() is called a second time only
            // when the first call returned non-null.
            user.profilePicture = currentUser.getPhotoUrl() != null ? currentUser.getPhotoUrl().toString() : null;
            user.premium = common.util.AppUtils.isPremium(activity) ? 1 : 0;
            user.provider = currentUser.getProviderId();
            user.test = 0;
            user.version = common.util.AppUtils.getVersionCode(activity);
            user.packageName = activity.getPackageName();
            user.notificationToken = SettingsRepository.getInstance(activity).dao.getValue("7be4d3c5790b4957babcddf8b45dcee57");

            // Synchronize the information
            ApiClient.getService(activity).authorize(user).enqueue(new SyncResultCallback(manager));
        }
    }
}
