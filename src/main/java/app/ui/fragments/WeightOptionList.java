/*
 * Fixed list of the three strings 8, 9 and 10, in that order.
 */
package app.ui.fragments;

import java.util.ArrayList;

public class WeightOptionList extends ArrayList<String> {

    public WeightOptionList(WorkoutsListFragment fragment) {
        add("8");
        add("9");
        add("10");
    }
}
