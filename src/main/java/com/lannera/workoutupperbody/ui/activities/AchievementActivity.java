/*
 * One badge from the profile: its tile (in colour when earned, grey when not), its description,
 * and a button that shares the app on Facebook.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannera.workoutupperbody.R;

import app.achievement.badge.Badge;
import app.achievement.badge.BadgeView;
import app.ui.base.BaseActivity;
import app.ui.listeners.AchievementShareClickListener;

public class AchievementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        Badge badge = (Badge) getIntent().getSerializableExtra("badge");
        ((ViewGroup) findViewById(R.id.layout_badge)).addView(new BadgeView(this, badge));
        ((TextView) findViewById(R.id.txt_description)).setText(badge.description);
        findViewById(R.id.btn_share).setOnClickListener(new AchievementShareClickListener(this));
    }
}
