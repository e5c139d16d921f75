/*
 * Redraws the level screen whenever the observed XP value changes. It finds the level for the
 * current XP, shows its icon, the next level's title, the XP left to the next target and the
 * progress within the current level. It then rebuilds the list of levels 1 to 30, each marked by
 * whether the XP has reached its target.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannera.workoutupperbody.ui.activities.LevelActivity;

import app.achievement.badge.Level;
import app.achievement.badge.LevelManager;

import java.util.ArrayList;

public final class LevelProgressObserver implements Observer {
    public final LevelActivity activity;

    public LevelProgressObserver(LevelActivity levelActivity) {
        this.activity = levelActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        float f3;
        LevelActivity levelActivity = this.activity;
        Float f2 = (Float) obj;
        // A null value is treated as 0 XP, so the screen shows the level that levelForXp returns
        // for 0.
        if (f2 == null) {
            f3 = 0.0f;
        } else {
            f3 = f2.floatValue();
        }
        Level levelForXp = LevelManager.getInstance(levelActivity).levelForXp(f3);
        levelActivity.binding.levelIcon.setImageDrawable(levelActivity.getDrawableCompat(levelForXp.icon));
        Level nextLevel = LevelManager.getInstance(levelActivity).createLevel(levelForXp.level + 1);
        nextLevel.achieved = false;
        levelActivity.binding.nextLevelTitle.setText(nextLevel.title);
        StringBuilder s = new StringBuilder("Burn ");
        // The remaining XP is nextTarget minus XP, truncated by longValue. With nextTarget 500 and
        // 320.7 XP, that is 179.3, so formatCount receives 179.
        s.append(LevelManager.formatCount(Float.valueOf(levelForXp.nextTarget - f3).longValue()));
        levelActivity.binding.burnLabel.setText(s.toString());
        // The bar spans only the current level. With target 200, nextTarget 500 and 320.7 XP, max
        // is 300 and progress is 320 - 200 = 120.
        levelActivity.binding.levelProgress.setMax(levelForXp.nextTarget - levelForXp.target);
        levelActivity.binding.levelProgress.setProgress(Float.valueOf(f3).intValue() - levelForXp.target);
        LevelManager levelManager = LevelManager.getInstance(levelActivity);
        Float xp = f3;
        ArrayList<Level> levels = new ArrayList<>();
        // Levels 1 to 30, each achieved once its target is reached
        for (int i = 1; i <= 30; i++) {
            Level level = levelManager.createLevel(i);
            // A level counts as achieved when its target is at most the XP, so a target exactly
            // equal to the XP is achieved.
            level.achieved = level.target <= xp;
            levels.add(level);
        }
        // A new layout manager, animator and adapter are installed on every change rather than
        // updating the existing adapter.
        levelActivity.binding.levelList.setLayoutManager(new LinearLayoutManager(levelActivity));
        levelActivity.binding.levelList.setItemAnimator(new DefaultItemAnimator());
        levelActivity.binding.levelList.setAdapter(new LevelActivity.LevelAdapter(levels));
    }
}
