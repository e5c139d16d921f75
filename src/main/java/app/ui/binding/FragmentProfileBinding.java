/*
 * Holds the views of the profile tab (fragment_profile): the toolbar, the header with avatar, name,
 * VIP badge, reminder icon, height and weight, the level row (icon, name, progress bar and
 * points text), and the four achievement sections, each a badge grid with a count and a unit. The
 * constructor takes the views in the layout's id order; the fields carry the names the profile
 * screen and its observers use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final FlexboxLayout gridApp;
    /** grid_badge: the calorie badges. */
    @NonNull public final FlexboxLayout badgesContainer;
    /** grid_challenge_cup: the weekly challenge cups. */
    @NonNull public final FlexboxLayout badgeContainer;
    @NonNull public final FlexboxLayout gridPersonal;
    /** img_vip_mask */
    @NonNull public final ImageView vipBadge;
    /** iv_achievement */
    @NonNull public final ImageView levelIcon;
    /** layout_profile */
    @NonNull public final LinearLayout profileHeader;
    @NonNull public final ConstraintLayout levelProgressBar;
    /** pb_process */
    @NonNull public final ProgressBar levelProgress;
    /** profile_avatar */
    @NonNull public final CircleImageView avatarImage;
    @NonNull public final AppCompatImageView reminder;
    @NonNull public final Toolbar toolBar;
    /** tv_achieved_cup */
    @NonNull public final TextView multiplierText;
    /** tv_achievement_name */
    @NonNull public final TextView levelName;
    /** tv_badge_achieved */
    @NonNull public final TextView caloriesValue;
    /** tv_badge_unit */
    @NonNull public final TextView caloriesUnit;
    /** tv_challenger_cup_unit */
    @NonNull public final TextView unitText;
    /** tv_height_signed */
    @NonNull public final TextView heightText;
    @NonNull public final TextView tvPersonalAchieved;
    @NonNull public final TextView tvPersonalUnit;
    /** tv_steps_left */
    @NonNull public final TextView levelProgressText;
    @NonNull public final TextView tvTotalApp;
    @NonNull public final TextView tvTotalDistanceUnit;
    /** tv_weight_signed */
    @NonNull public final TextView weightText;
    /** user_name */
    @NonNull public final AppCompatTextView nameText;

    /**
     * divider, ivBorderSigned, the four section layouts, the two unit texts beside height and
     * weight and the steps-left label are accepted but not stored.
     */
    public FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull FlexboxLayout gridApp, @NonNull FlexboxLayout gridBadge,
            @NonNull FlexboxLayout gridChallengeCup, @NonNull FlexboxLayout gridPersonal,
            @NonNull ImageView imgVipMask, @NonNull ImageView ivAchievement,
            @NonNull View ivBorderSigned, @NonNull LinearLayout layoutProfile,
            @NonNull ConstraintLayout levelProgressBar, @NonNull ProgressBar pbProcess,
            @NonNull CircleImageView profileAvatar, @NonNull AppCompatImageView reminder,
            @NonNull RelativeLayout rlBadge, @NonNull RelativeLayout rlChallengeCup,
            @NonNull RelativeLayout rlPersonal, @NonNull RelativeLayout rlTotalDistance,
            @NonNull Toolbar toolBar, @NonNull TextView tvAchievedCup,
            @NonNull TextView tvAchievementName, @NonNull TextView tvBadgeAchieved,
            @NonNull TextView tvBadgeUnit, @NonNull TextView tvChallengerCupUnit,
            @NonNull TextView tvHeightSigned, @NonNull TextView tvHeightUnit,
            @NonNull TextView tvPersonalAchieved, @NonNull TextView tvPersonalUnit,
            @NonNull TextView tvStepsLeft, @NonNull TextView tvTextStepsLeft,
            @NonNull TextView tvTotalApp, @NonNull TextView tvTotalDistanceUnit,
            @NonNull TextView tvWeightSigned, @NonNull TextView tvWeightUnit,
            @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.gridApp = gridApp;
        this.badgesContainer = gridBadge;
        this.badgeContainer = gridChallengeCup;
        this.gridPersonal = gridPersonal;
        this.vipBadge = imgVipMask;
        this.levelIcon = ivAchievement;
        this.profileHeader = layoutProfile;
        this.levelProgressBar = levelProgressBar;
        this.levelProgress = pbProcess;
        this.avatarImage = profileAvatar;
        this.reminder = reminder;
        this.toolBar = toolBar;
        this.multiplierText = tvAchievedCup;
        this.levelName = tvAchievementName;
        this.caloriesValue = tvBadgeAchieved;
        this.caloriesUnit = tvBadgeUnit;
        this.unitText = tvChallengerCupUnit;
        this.heightText = tvHeightSigned;
        this.tvPersonalAchieved = tvPersonalAchieved;
        this.tvPersonalUnit = tvPersonalUnit;
        this.levelProgressText = tvStepsLeft;
        this.tvTotalApp = tvTotalApp;
        this.tvTotalDistanceUnit = tvTotalDistanceUnit;
        this.weightText = tvWeightSigned;
        this.nameText = userName;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
