/*
 * Plain serializable holder of one badge's display data, read by BadgeView: noOfTimes drives the
 * counter overlay and achieved chooses full colour or grayscale.
 */
package app.achievement.badge;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class Badge implements Serializable {
    public String name;
    public String category;
    public int noOfTimes;
    @DrawableRes
    public int icon;
    public String description;
    public String subtitle;
    public boolean achieved;
    /**
     * Leaves every field at its default: null strings, zero count, not achieved.
     */
    public Badge(){

    }
    public Badge(String name, int noOfTimes, int icon, boolean achieved, String description, String subtitle, String category) {
        this.name = name;
        this.noOfTimes = noOfTimes;
        this.icon = icon;
        this.achieved = achieved;
        this.description = description;
        this.subtitle = subtitle;
        this.category = category;
    }

    @Override
    public String toString() {
        // Leaves out description, subtitle and category.
        return "Badge{" +
                "name='" + name + '\'' +
                ", noOfTimes=" + noOfTimes +
                ", icon=" + icon +
                ", isAchieved=" + achieved +
                '}';
    }
}
