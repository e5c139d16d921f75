/*
 * A string list that starts filled with "1", "2" and "3", in that order.
 */
package app.ui.fragments;

import java.util.ArrayList;

public class SequenceListA extends ArrayList<String> {
    public SequenceListA(WorkoutsListFragment fragment) {
        add("1");
        add("2");
        add("3");
    }
}
