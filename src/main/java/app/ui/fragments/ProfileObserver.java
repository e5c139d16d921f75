/*
 * Updates the avatar and name on ProfileFragment2 each time the observed FirebaseUser changes.
 * With no user, or when the user is anonymous, it shows a placeholder picked by the stored
 * gender and the anonymous string. Otherwise it loads the user's photo URL through Glide into the
 * same avatar view and shows the display name.
 */
package app.ui.fragments;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lannera.workoutupperbody.R;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

import app.data.prefs.AppPreferences;

public final class ProfileObserver implements Observer {
    public final ProfileFragment2 fragment;

    public ProfileObserver(ProfileFragment2 profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object firebaseUser) {
        ProfileFragment2 profileFragment = this.fragment;
        FirebaseUser profile = (FirebaseUser) firebaseUser;
        Objects.requireNonNull(profileFragment);
        if (profile == null || profile.isAnonymous()) {
            // Gender 0 selects the female placeholder; any other stored value selects the male
            // one.
            if (AppPreferences.getInstance(profileFragment.getContext()).getGender() == 0) {
                Glide.with(profileFragment).load(R.drawable.female_selected).into(profileFragment.binding.avatarImage);
            } else {
                Glide.with(profileFragment).load(R.drawable.male_selected).into(profileFragment.binding.avatarImage);
            }
            profileFragment.binding.nameText.setText(R.string.anonymous);
            return;
        }
        RequestManager glideRequestManager = Glide.with(profileFragment);
        Uri photoUrl = profile.getPhotoUrl();
        RequestBuilder builder = glideRequestManager.asDrawable();
        builder.load(photoUrl);
        builder.into(profileFragment.binding.avatarImage);
        profileFragment.binding.nameText.setText(profile.getDisplayName());
    }
}
