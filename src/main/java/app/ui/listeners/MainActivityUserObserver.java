/*
 * Keeps the main activity's navigation header in step with the observed Firebase user. A null or
 * anonymous user gets a placeholder avatar chosen by the stored gender, the anonymous name and a
 * sign-in label. A real user gets their photo, display name and a logout label. In both cases the
 * avatar is then wired to the activity's own click handling.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.google.firebase.auth.FirebaseUser;

import app.data.prefs.AppPreferences;

import java.util.Objects;

public final class MainActivityUserObserver implements Observer  {

    private final MainActivity activity;

    public MainActivityUserObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        FirebaseUser firebaseUser = (FirebaseUser) obj;
        Objects.requireNonNull(activity);
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            AppPreferences appPrefs = AppPreferences.getInstance(activity);
            // Gender 0 selects the female picture, and every other stored value selects the male
            // one.
            if (appPrefs.getGender() == 0) {
                Glide.with(activity).load(R.drawable.female_selected).into(activity.binding.navHeader.avatar);
            } else {
                Glide.with(activity).load(R.drawable.male_selected).into(activity.binding.navHeader.avatar);
            }
            activity.binding.navHeader.nameText.setText(activity.getString(R.string.anonymous));
            activity.binding.navHeader.signInText.setText(R.string.sign_in);
        } else {
            Glide.with(activity).load(firebaseUser.getPhotoUrl()).into(activity.binding.navHeader.avatar);
            activity.binding.navHeader.nameText.setText(firebaseUser.getDisplayName());
            activity.binding.navHeader.signInText.setText(R.string.logout);
        }
        // The listener is set on every change, so the avatar stays clickable whatever state the
        // header ends up in.
        activity.binding.navHeader.avatar.setOnClickListener(activity);
    }
}
