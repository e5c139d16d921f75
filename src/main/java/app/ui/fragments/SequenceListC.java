/*
 * A string list that starts with the single entry "7".
 */
package app.ui.fragments;

import java.util.ArrayList;

public class SequenceListC extends ArrayList<String> {
    public SequenceListC(WorkoutsListFragment fragment) {
        add("7");
    }
}
