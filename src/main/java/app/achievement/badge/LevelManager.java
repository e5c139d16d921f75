/*
 * Turns a calorie total into a numbered level and builds badge views through one shared instance
 * created on first use. xpForLevel gives the calorie target of a level, 50·l·(l+1) with l =
 * level−1, and levelForXp inverts that formula so a burned total maps back to the highest level
 * whose target it reaches. createLevel pairs that target with the level's icon and title from
 * resources, and formatCount shortens the target for display. A listener stored on the instance is
 * attached to every BadgeView created after it is set.
 */
package app.achievement.badge;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.lannera.workoutupperbody.R;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class LevelManager {
    public static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    public static final Float xpMultiplier = 2f;
    /**
     * Created on the first getInstance call; later calls return it and ignore their context.
     */
    public static LevelManager instance = null;
    public OnBadgeClickListener clickListener;
    public final Context appContext;
    public final Resources resources;

    static {
        suffixes.put((long) 1e3, "k");
        suffixes.put((long) 1e6, "M");
        suffixes.put((long) 1e9, "G");
        suffixes.put((long) 1e12, "T");
        suffixes.put((long) 1e15, "P");
        suffixes.put((long) 1e18, "E");
    }

    public LevelManager(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to an
        // Activity.
        appContext = context.getApplicationContext();
        resources = context.getApplicationContext().getResources();
    }

    public static LevelManager getInstance(Context context) {
        if (instance == null) {
            instance = new LevelManager(context);
        }
        return instance;
    }

    public BadgeView createBadgeView(Context context, Badge badge) {
        BadgeView view = new BadgeView(context, badge);
        if (clickListener != null)
            view.setBadgeClickListener(clickListener);
        return view;
    }

    public Level levelForXp(float burned) {
        // Exact inverse of xpForLevel: for burned = 50·l·(l+1) the root is 50l+25, so v = l. E.g.
        // 100 gives (75−25)/50 = 1, level 2; 99 gives about 0.99, level 1; 0 gives level 1.
        Double v = (Math.sqrt(burned / xpMultiplier * 100f + 625f) + -25) / 50;
        Level level = createLevel(v.intValue() + 1);
        level.achieved = true;
        return level;
    }

    public Level createLevel(int level) {
        TypedArray levelIcons = resources.obtainTypedArray(R.array.level_icon_active);
        int icon = levelIcons.getResourceId(level - 1, R.drawable.ic_level_30);
        String title = resources.getString(R.string.level_title, level);
        int target = xpForLevel(level);
        int nextTarget = xpForLevel(level + 1);
        String valueLabel = "Start";
        if (target > 0)
            valueLabel = formatCount(target);
        String toAchieve = resources.getString(R.string.calories);
        Level newLevel = new Level(level, true, icon, title, valueLabel, target, nextTarget, toAchieve, "To achieve this title, you need to burn", "calories");
        levelIcons.recycle();
        return newLevel;
    }

    public static Integer xpForLevel(Integer level) {
        int l = level - 1;
        return Math.round(xpMultiplier * (l * ((l + 1) * 25)));
    }

    public static String formatCount(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // E.g. 1234 takes the 1000 entry, is divided by 100 to give 12 and prints as 1.2k; digits
        // past the first decimal are dropped, not rounded.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        long truncated = value / (divideBy / 10); //the number part of the output times 10
        return (truncated / 10d) + suffix;
    }

    public interface OnBadgeClickListener {
    }
}
