/*
 * Switches the profile header between VIP and regular looks: shows or hides the VIP badge and
 * picks the matching background drawable.
 */
package app.ui.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import java.util.Objects;

public final class VipBadgeObserver implements Observer {
    public final ProfileFragment2 fragment;

    public VipBadgeObserver(ProfileFragment2 profileFragment2) {
        this.fragment = profileFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment2 fragment = this.fragment;
        Boolean isVip = (Boolean) obj;
        Objects.requireNonNull(fragment);
        if (isVip) {
            fragment.binding.vipBadge.setVisibility(View.VISIBLE);
            fragment.binding.profileHeader.setBackground(fragment.getDrawable(R.drawable.bg_profile_vip));
        } else {
            // GONE, so the badge also gives up its space in the layout, unlike INVISIBLE.
            fragment.binding.vipBadge.setVisibility(View.GONE);
            fragment.binding.profileHeader.setBackground(fragment.getDrawable(R.drawable.bg_profile));
        }
    }
}
