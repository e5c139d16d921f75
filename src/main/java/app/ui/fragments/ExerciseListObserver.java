/*
 * Rebuilds WorkoutsListFragment's list whenever the observed flag changes. It empties the
 * adapter's items, adds a favorites guide row followed by five workout entries, and then asks the
 * adapter to refresh. Each workout entry pairs a title string with a handler built from the
 * fragment, such as SequenceListA or RepCountListA. Nothing happens until the adapter exists and
 * the fragment is added.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import java.util.ArrayList;
import java.util.List;

import app.data.model.GuideAction;
import app.data.model.IndexedValue;

public final class ExerciseListObserver implements Observer {
    public final WorkoutsListFragment fragment;

    public ExerciseListObserver(WorkoutsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        WorkoutsListFragment fragment = this.fragment;
        Boolean enabled = (Boolean) o;
        if (fragment.adapter != null && fragment.isAdded()) {
            // Clearing first means each change replaces the list instead of appending duplicate
            // rows.
            fragment.adapter.items.clear();
            List<IndexedValue> items = fragment.adapter.items;
            List<IndexedValue> newItems = new ArrayList<>();
            int layoutRes = R.layout.guide_add_favorite_layout;
            // The first argument marks this layout row (2), distinct from the workout rows (0)
            // added below.
            newItems.add(new IndexedValue(2, layoutRes));
            int actionType = 0;
            IndexedValue indexedValue = new IndexedValue(0, new GuideAction(actionType, fragment.getString(R.string.abs_workout), new SequenceListA(fragment)));
            newItems.add(indexedValue);
            IndexedValue indexedValue2 = new IndexedValue(0, new GuideAction(actionType, fragment.getString(R.string.butt_workout), new SequenceListB(fragment)));
            newItems.add(indexedValue2);
            IndexedValue indexedValue3 = new IndexedValue(0, new GuideAction(actionType, fragment.getString(R.string.arm_workout), new SequenceListC(fragment)));
            newItems.add(indexedValue3);
            IndexedValue indexedValue4 = new IndexedValue(0, new GuideAction(actionType, fragment.getString(R.string.thigh_workout), new WeightOptionList(fragment)));
            newItems.add(indexedValue4);
            IndexedValue indexedValue5 = new IndexedValue(0, new GuideAction(actionType, fragment.getString(R.string.hiit_workout), new RepCountListA(fragment)));
            newItems.add(indexedValue5);
            // The new rows are added in one call once the list is built, and reload() then
            // redraws them.
            items.addAll(newItems);
            fragment.adapter.reload();
        }
    }
}
