/*
 * Renders one week of challenge progress on WeekOneFragment from an RxJava emission of
 * ChallengeUser rows. When exactly seven rows arrive, each row goes to its day view, then the
 * first row with state 1 decides how many of the six connector icons (ivD1 to ivD6) turn accent and
 * whether the achievement icon turns yellow. Any other list size resets all seven day views to
 * status 0 with their day numbers and greys every icon. All views are reached through
 * owner.binding, so the fragment's binding must exist whenever accept runs.
 */
package app.ui.fragments;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView2;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView3;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView4;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView5;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView6;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView7;

import app.data.model.ChallengeUser;
import common.helpers.LayoutUtils;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Holds no state besides the fragment it writes to, so one instance can take repeated emissions:
 * every path repaints all six connectors and the achievement icon.
 */
final public class DayStatusConsumer implements Consumer<List<ChallengeUser>> {

    public final WeekOneFragment owner;

    public DayStatusConsumer(final WeekOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(List<ChallengeUser> challengeUsers) {
        final WeekOneFragment owner = this.owner;

        // Rows map onto checkDay1 to checkDay7 purely by list position, so row order decides which
        // view shows which day.
        if (challengeUsers.size() == 7) {
            owner.binding.checkDay1.setData(challengeUsers.get(0));
            owner.binding.checkDay2.setData(challengeUsers.get(1));
            owner.binding.checkDay3.setData(challengeUsers.get(2));

            owner.binding.checkDay4.setData(challengeUsers.get(3));
            owner.binding.checkDay5.setData(challengeUsers.get(4));
            owner.binding.checkDay6.setData(challengeUsers.get(5));
            owner.binding.checkDay7.setData(challengeUsers.get(6));


            // Greyed first so that only the index 7 case below turns it yellow; without this reset
            // a yellow icon from an earlier emission would stay after progress drops.
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivAchivement);

            int length = challengeUsers.size();
            // Stays 0 when no row has state 1 and the last row is not state 2; for states
            // 2,2,2,2,2,2,0 the loop ends with index 0 and every connector greys, the same as when
            // day 1 is the pending one.
            int index = 0;

            // Index of the first pending day; 7 once the last day is done.
            for (int i = 0; i < length; i++)
                if (challengeUsers.get(i).state == 1){
                    // For states 2,2,1,0,0,0,0 the loop stops at i = 2, so case 2 lights ivD1 and
                    // ivD2. The state 2 test on the last row only applies when i reaches 6, so it
                    // yields 7 only if no earlier row had state 1.
                    index = i;
                    break;
                }

                else if ( i == challengeUsers.size()-1 && challengeUsers.get(challengeUsers.size()-1).state == 2)
                    index = 7;

            // Each case lights as many leading connectors as its index (up to six) in colorAccent
            // and greys the rest;
            // every case writes all six, so colours from an earlier emission never survive.
            switch (index) {

                case 0:
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD6);
                    break;

                case 1:
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD6);
                    break;

                case 2:
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD6);
                    break;

                case 3:
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD6);
                    break;

                case 4:
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD6);
                    break;

                case 5:
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD6);
                    break;

                // Day 7 is the pending one: every connector lights, the achievement icon stays grey.
                case 6:
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD6);
                    break;

                // All seven rows passed without a state 1 and the last is state 2: every connector
                // lights and the achievement icon switches from the grey set above to yellow.
                case 7:
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD1);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD2);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD3);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD4);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD5);
                    LayoutUtils.applyColor(owner, R.color.colorAccent, owner.binding.ivD6);
                    LayoutUtils.applyColor(owner, R.color.yellow, owner.binding.ivAchivement);
                    break;
            }

        }

        else {
            // Reached for any other size, including an empty list: instead of setData, each view
            // gets status 0 and its own day number, and refresh is called only after both fields
            // are set.
            CheckDayView checkDay1 = owner.binding.checkDay1;
            checkDay1.status = 0;
            checkDay1.day = 1;
            checkDay1.refresh();
            CheckDayView2 checkDay2 = owner.binding.checkDay2;
            checkDay2.status = 0;
            checkDay2.day = 2;
            checkDay2.refresh();
            CheckDayView3 checkDay3 = owner.binding.checkDay3;
            checkDay3.status = 0;
            checkDay3.day = 3;
            checkDay3.refresh();

            CheckDayView4 checkDay4 = owner.binding.checkDay4;
            checkDay4.status = 0;
            checkDay4.day = 4;
            checkDay4.refresh();
            CheckDayView5 checkDay5 = owner.binding.checkDay5;
            checkDay5.status = 0;
            checkDay5.day = 5;
            checkDay5.refresh();
            CheckDayView6 checkDay6 = owner.binding.checkDay6;
            checkDay6.status = 0;
            checkDay6.day = 6;
            checkDay6.refresh();
            CheckDayView7 checkDay7 = owner.binding.checkDay7;
            checkDay7.status = 0;
            checkDay7.day = 7;
            checkDay7.refresh();

            // Greys all six connectors and the achievement icon, giving the zero-progress state
            // whatever an earlier seven-row emission had lit.
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD1);
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD2);
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD3);
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD4);
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD5);
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivD6);
            LayoutUtils.applyColor(owner, R.color.text_gray_light, owner.binding.ivAchivement);
        }

    }
}
