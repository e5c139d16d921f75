/*
 * Rebuilds the profile's weekly challenge badges from an observed day count. It makes one Badge
 * per entry in the challenge_icon array and marks each earned once enough full weeks are done. It
 * then empties the badge container, refills it with views from LevelManager and shows the count
 * with its unit.
 */
package app.ui.fragments;

import android.content.res.TypedArray;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import java.util.ArrayList;
import java.util.Objects;

import app.achievement.badge.Badge;
import app.achievement.badge.LevelManager;

public final class ChallengeListObserver implements Observer {
    public final ProfileFragment2 owner;

    public ChallengeListObserver(ProfileFragment2 profileFragment2) {
        this.owner = profileFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        final ProfileFragment2 profileFragment2 = this.owner;
        Integer num = (Integer) obj;
        Objects.requireNonNull(profileFragment2);
        int index = 0;
        num.toString();
        TypedArray typedArrayObtainTypedArray = LevelManager.getInstance(profileFragment2.getContext()).resources.obtainTypedArray(R.array.challenge_icon);
        ArrayList<Badge> arrayList = new ArrayList<>();
        // Badges number weeks from 1, so index 0 is week 1; an entry that has no resource falls
        // back to ic_challenge_1.
        while (index < typedArrayObtainTypedArray.length()) {
            String strFormat = String.format("Week %s Cup", Integer.valueOf(index + 1));
            int resourceId = typedArrayObtainTypedArray.getResourceId(index, R.drawable.ic_challenge_1);
            // A badge is earned once a full week of days has been completed
            boolean earned = num.intValue() / 7 > index;
            String strFormat2 = String.format("Week %s challenge", Integer.valueOf(index + 1));
            String strFormat3 = String.format("To get this badge, you need week %s of 28 days challenge", Integer.valueOf(index + 1));
            arrayList.add(new Badge(strFormat, 0, resourceId, earned, strFormat2, strFormat3, "https://challenges.example/challenge"));
            index++;
        }
        // The typed array is recycled only after the loop, because each badge keeps just the
        // resource id copied out of it.
        typedArrayObtainTypedArray.recycle();
        // Clearing the container first keeps repeated emissions from stacking duplicate badges.
        profileFragment2.binding.badgeContainer.removeAllViews();
        for (Badge badge : arrayList) {
            profileFragment2.binding.badgeContainer.addView(LevelManager.getInstance(profileFragment2.getContext()).createBadgeView(profileFragment2.requireContext(), badge));
        }
        profileFragment2.binding.multiplierText.setText("x" + num);
        profileFragment2.binding.unitText.setText("day(s)");
    }
}
