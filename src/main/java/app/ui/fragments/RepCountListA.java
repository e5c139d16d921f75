/*
 * A fixed list of the numeric strings 13, 14, 16 and 18, filled in that order when constructed.
 */
package app.ui.fragments;

import java.util.ArrayList;

public class RepCountListA extends ArrayList<String> {
    // Constructor
    public RepCountListA(WorkoutsListFragment workoutsListFragment) {
        super();
        add("13");
        add("14");
        add("16");
        add("18");
    }
}
