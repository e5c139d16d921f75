/*
 * Display data for one level row, built by LevelManager.createLevel and shown by LevelView.bind.
 */
package app.achievement.badge;

public class Level {
    public int level;
    /**
     * E.g. level 2 has target 100 and nextTarget 300, since xpForLevel gives 50·l·(l+1) with l =
     * level−1.
     */
    public int target;//level's target achieve
    public int nextTarget;//next level's target to achieve
    /**
     * Chooses colour or grayscale, and whether the lock shows, in LevelView.bind.
     */
    public boolean achieved;
    public int icon;
    public String title;
    public String valueLabel;

    public Level(int level, boolean achieved, int icon, String title, String valueLabel, int target, int nextTarget, String toAchieve, String extraDescription, String devicePrefix) {
        this.level = level;
        this.achieved = achieved;
        this.icon = icon;
        this.title = title;
        this.valueLabel = valueLabel;
        this.target = target;
        this.nextTarget = nextTarget;
    }

    @Override
    public String toString() {
        return "Level{" +
                "level=" + level +
                ", target=" + target +
                '}';
    }
}
