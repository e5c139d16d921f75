/*
 * Rebuilds the personal-achievement badges whenever the items list changes. It counts entries with
 * a positive weight, reads the current weight, target weight and target type from AppPreferences,
 * and turns them into a target badge and a weigh-count badge. Both badges are rendered into the
 * fragment's gridPersonal, replacing earlier tiles, and the count is shown as xN times. It writes
 * straight into ProfileFragment2.binding, so it must only be attached after that binding exists.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import app.achievement.badge.Badge;
import app.achievement.badge.LevelManager;
import app.data.model.DayHistory;
import app.data.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class WeightBadgeObserver implements Observer {
    public final ProfileFragment2 fragment;

    public WeightBadgeObserver(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment2 profileFragment = this.fragment;
        // The emitted value is taken as a List of DayHistory; a null emission would throw
        // NullPointerException in the loop below.
        List<DayHistory> it = (List) obj;


        int totalWeigh = 0;

        // Only entries with a weight above zero count as weigh-ins; for example, five days with
        // weights 70, 0, 69.5, 0 and 69 give totalWeigh 3.
        for (DayHistory items : it) {
            if (items.weight > 0.0F) {
                totalWeigh += 1;
            }
        }

        float weight = AppPreferences.getInstance(profileFragment.getContext()).getWeight();
        float target = AppPreferences.getInstance(profileFragment.getContext()).getTargetWeight();
        // A missing weight_target_type reads as 0, which means no target direction has been set.
        int weight_type = AppPreferences.getInstance(profileFragment.getContext()).preferences.getInt("weight_target_type", 0);

        profileFragment.statsViewModel.getProgress();

        LevelManager.getInstance(profileFragment.getContext());
        List<Badge> badges = new ArrayList<>();

        String alreadyTextTarget = "";
        String notAlreadyTextTarget = "";

        String targetFormat = "";
        String urlTargetWeight = "https://badges.example/target_weight_achivement";
        float deltaWeight = 0;

        // A positive type means gaining, so weight 60 and target 65 give deltaWeight 5 and the
        // status asks the user to gain 5 kg; zero or a negative type uses the loss direction, so
        // weight 70 and target 65 also give 5.
        if (weight_type > 0) {
            deltaWeight = target - weight;
            targetFormat = "Gain weight to %.0f kg";
            alreadyTextTarget = "Congratulations! You have reached your desired weight.";
            notAlreadyTextTarget = "gain";
        } else {
            deltaWeight = weight - target;
            targetFormat = "Loss weight to %.0f kg";
            alreadyTextTarget = "Congratulations! You have reached your desired weight.";
            notAlreadyTextTarget = "loss";
        }

        // Without a target type the target badge is shown as not achieved
        boolean checkAchieved = weight_type != 0 && (weight_type > 0 ? weight >= target : weight <= target);

        String statusText = null;

        if (checkAchieved) {
            statusText = alreadyTextTarget;
        } else {
            // %.0f rounds the remaining difference to whole kilograms, so 4.6 is shown as 5.
            statusText = String.format("To get this badge, you must setup personal target and %s %.0f kg", notAlreadyTextTarget, deltaWeight);
        }

        Badge targetBadge = new Badge(String.format(targetFormat, target), 0, R.drawable.ic_target_achieve, checkAchieved,
                String.format("Your weight %.0f kg", weight), statusText, urlTargetWeight);
        badges.add(targetBadge);

        // Fifteen weigh-ins earn the second badge; with totalWeigh 12 it stays unachieved and its
        // subtitle reads Weighed 12 times.
        int timeWeigh = 15;

        Badge badge3 = new Badge(String.format("Weigh %s times.", timeWeigh), 0, R.drawable.ic_weight_tracker, totalWeigh >= timeWeigh ? true : false,
                String.format("Weighed %s times", totalWeigh), String.format("To get this badge, you need to weigh %s times in 90 days.", timeWeigh), "https://badges.example/update_weight");

        badges.add(badge3);


        // Clearing before adding keeps each emission from appending another pair of tiles.
        profileFragment.binding.gridPersonal.removeAllViews();
        for (Badge b : badges) {
            profileFragment.binding.gridPersonal.addView(LevelManager.getInstance(profileFragment.getContext()).createBadgeView(profileFragment.requireContext(), b));
        }

        profileFragment.binding.tvPersonalAchieved.setText(String.format("x%d", totalWeigh));
        profileFragment.binding.tvPersonalUnit.setText("times");
    }
}
