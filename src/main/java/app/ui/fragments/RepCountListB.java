/*
 * A fixed list of the numeric strings 11, 12 and 15, filled in that order when constructed.
 */
package app.ui.fragments;

import java.util.ArrayList;

public class RepCountListB extends ArrayList<String> {
    // Constructor
    public RepCountListB(CompactWorkoutsListFragment compactWorkoutsListFragment) {
        super();
        add("11");
        add("12");
        add("15");
    }
}
