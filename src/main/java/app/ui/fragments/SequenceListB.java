/*
 * A string list that starts filled with "4", "5" and "6", in that order.
 */
package app.ui.fragments;

import java.util.ArrayList;

public class SequenceListB extends ArrayList<String> {
    public SequenceListB(WorkoutsListFragment fragment) {
        add("4");
        add("5");
        add("6");
    }
}
