/*
 * Supplies one RunFragment per WorkoutUser to a ViewPager2, passing each page its data, the
 * shared section, the page count and its own position as fragment arguments. FragmentStateAdapter
 * calls createFragment only when a page needs a new fragment, so these values are fixed when the
 * fragment is created.
 */
package f.h.a.l.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.data.model.Section;
import app.data.model.WorkoutUser;
import app.ui.fragments.RunFragment;

import java.util.ArrayList;

public class SectionPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<WorkoutUser> items;
    public final Section section;

    public SectionPagerAdapter(@NonNull FragmentActivity fragmentActivity, Section section, ArrayList<WorkoutUser> items) {
        super(fragmentActivity);
        this.items = items;
        this.section = section;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    @NonNull
    public Fragment createFragment(int position) {
        Section section = this.section;
        RunFragment progressFragment = new RunFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", this.items.get(position));
        bundle.putParcelable("section", section);
        // total is the item count at creation, for example 4 for four users; pos is zero-based, so
        // the last of those pages gets 3.
        bundle.putInt("total", getItemCount());
        bundle.putInt("pos", position);
        progressFragment.setArguments(bundle);
        return progressFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
