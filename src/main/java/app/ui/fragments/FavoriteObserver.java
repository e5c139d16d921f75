/*
 * Rebuilds the workouts list adapter on each change with a fixed pair of entries: a guide layout
 * item of type 2 and a type 0 GuideAction labelled with the routine string.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import app.data.model.GuideAction;
import app.data.model.IndexedValue;

import java.util.ArrayList;

public final class FavoriteObserver implements Observer<Boolean> {
    public final CompactWorkoutsListFragment fragment;

    public FavoriteObserver(final CompactWorkoutsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean isOn) {
        // Skipped until the adapter exists and while the fragment is detached, since getString
        // needs an attached fragment and refresh needs the adapter.
        if (fragment.adapter != null && fragment.isAdded()) {
            fragment.adapter.items.clear();
            fragment.adapter.items.addAll(new ArrayList<IndexedValue>() {{
                add(new IndexedValue(2, R.layout.guide_add_favorite_layout));
                add(new IndexedValue(0,
                        new GuideAction(0, fragment.getString(R.string.routine), new RepCountListB(fragment))));
            }});
            fragment.adapter.reload();
        }
    }
}
