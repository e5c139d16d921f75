/*
 * Renders a mixed RecyclerView list in which each IndexedValue's index picks the row kind and its
 * value carries the content: a GuideAction for a section list, a Fragment for fragment and ad
 * rows, or a View or layout id for custom rows. Fragment rows are not attached immediately.
 * Instead, onBindViewHolder adds replace calls to a shared FragmentTransaction and commits it
 * at the end of that bind, so reload must run before binding starts. Section rows subscribe
 * to workout data and keep each subscription in disposables.
 */
package f.h.a.l.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.customViews.GroupSections;

import app.data.model.GuideAction;
import app.data.model.IndexedValue;
import app.config.SectionBatchMapper;
import app.config.SectionOrderMapper;
import app.config.WorkoutSyncRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentManager fragmentManager;
    /**
     * Every bind of a section row adds its subscription handle here through add.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Rows in display order; index is the view type (0, 1, 2 or 4) and value is the payload, cast
     * according to that type in onBindViewHolder.
     */
    public final ArrayList<IndexedValue> items = new ArrayList<>();
    /**
     * Null until reload runs; binding a fragment row or an ad row before that throws
     * NullPointerException.
     */
    public FragmentTransaction transaction;

    public class SectionHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final GroupSections sections;
        public Disposable disposable;

        public SectionHolder(View view) {
            super(view);
            // The context is kept so that binding can look up the WorkoutSyncRepository singleton.
            this.context = view.getContext();
            this.sections = view.findViewById(R.id.group_section);
        }
    }

    /**
     * The root view is the container; onCreateViewHolder gives it a generated id, so each fragment
     * row has a distinct target for replace.
     */
    public static class FragmentHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;

        public FragmentHolder(@NonNull View view) {
            super(view);
            this.container = (FrameLayout) view;
        }
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public CustomViewHolder(@NonNull View view) {
            super(view);
            this.container = (LinearLayout) view;
        }
    }

    public static class AdsHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;

        public AdsHolder(@NonNull View view) {
            super(view);
            this.container = (FrameLayout) view;
        }
    }

    public GroupAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // Opens a new fragment transaction that is committed by the bind that adds to it
    public void reload() {
        // notifyDataSetChanged comes after the new transaction, so every rebind that follows adds
        // its replace calls to this transaction.
        this.transaction = this.fragmentManager.beginTransaction();
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The index doubles as the view type, so onCreateViewHolder receives the same 0, 1, 2 or
        // 4.
        return this.items.get(position).index;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        IndexedValue indexedValue = this.items.get(position);
        Objects.requireNonNull(indexedValue);
        int viewType = indexedValue.index;
        // 0: section list, 1: fragment, 2: custom view or layout, 4: ad fragment
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType == 4) {
                        // Ad rows are handled like fragment rows: whatever fragment sits in this
                        // holder's container is replaced, and nothing is shown until the commit.
                        Fragment adFragment = (Fragment) indexedValue.value;
                        int adContainerId = ((AdsHolder) viewHolder).container.getId();
                        if (adFragment.isAdded() && adFragment.getId() != adContainerId) {
                            this.fragmentManager.beginTransaction().remove(adFragment).commitNowAllowingStateLoss();
                        }
                        this.transaction.replace(adContainerId, adFragment, null);
                    }
                } else {
                    CustomViewHolder customViewHolder = (CustomViewHolder) viewHolder;
                    Object obj = indexedValue.value;
                    Objects.requireNonNull(customViewHolder);
                    // A View payload is added as it is; any other payload must be an Integer
                    // layout id, which is inflated against the row without attaching so that
                    // addView does the attaching.
                    View view = obj instanceof View ? (View) obj : LayoutInflater.from(customViewHolder.itemView.getContext()).inflate(((Integer) obj).intValue(), (ViewGroup) customViewHolder.itemView, false);
                    // Clearing first keeps a recycled holder from also showing the previous row's
                    // view.
                    customViewHolder.container.removeAllViews();
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    customViewHolder.container.addView(view);
                }
            } else {
                // replace rather than add, so once the transaction commits, a recycled container
                // holds only this row's fragment. A fragment can't change its container, so one
                // still added in another holder's container (the row bound again elsewhere) is
                // removed first.
                Fragment fragment = (Fragment) indexedValue.value;
                int containerId = ((FragmentHolder) viewHolder).container.getId();
                if (fragment.isAdded() && fragment.getId() != containerId) {
                    this.fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
                this.transaction.replace(containerId, fragment, null);
            }
        } else {
            SectionHolder sectionHolder = (SectionHolder) viewHolder;
            if (sectionHolder.disposable != null) {
                this.disposables.remove(sectionHolder.disposable);
                sectionHolder.disposable = null;
            }
            // The GuideAction's type picks the data source: 0 loads only the workouts whose ids
            // are listed and 1 loads all workouts; any other type only sets the title.
            GuideAction guideAction = (GuideAction) indexedValue.value;
            sectionHolder.sections.setTitle(guideAction.title);
            int actionType = guideAction.type;
            if (actionType == 0) {
                GroupAdapter groupAdapter = GroupAdapter.this;
                WorkoutSyncRepository workoutSyncRepository = WorkoutSyncRepository.getInstance(sectionHolder.context);
                List<String> list = guideAction.ids;
                // The ids go to loadWorkoutsByIds as an array, and the same list, with the
                // repository, goes to SectionOrderMapper through map; observeOn is then applied
                // with the main thread before subscribing.
                Flowable flowable = workoutSyncRepository.sectionUserDao.getUsersByIds(list.toArray(new String[0]))
                        .map(new SectionOrderMapper(workoutSyncRepository, list))
                        .observeOn(AndroidSchedulers.mainThread());
                GroupSections sections = sectionHolder.sections;
                Objects.requireNonNull(sections);
                // subscribe takes a SectionsConsumer, so each emitted list reaches this row's
                // GroupSections; the returned handle is kept in disposables.
                Disposable disposable = flowable.subscribe(new SectionsConsumer(sections));
                groupAdapter.disposables.add(disposable);
                sectionHolder.disposable = disposable;
            } else if (actionType == 1) {
                GroupAdapter groupAdapter = GroupAdapter.this;
                WorkoutSyncRepository workoutSyncRepository = WorkoutSyncRepository.getInstance(sectionHolder.context);
                // This branch shapes loadWorkouts with subscribeOn on the io scheduler, then
                // distinctUntilChanged, then flatMap with a SectionBatchMapper. It passes false and
                // the buffer size for both size arguments before applying observeOn like the type 0
                // branch.
                Flowable source = workoutSyncRepository.sectionUserDao.getFavoriteUsers().subscribeOn(Schedulers.io());
                Flowable distinct = source.distinctUntilChanged();
                SectionBatchMapper mapper = new SectionBatchMapper(workoutSyncRepository);
                int bufferSize = Flowable.bufferSize();
                Flowable flowable = distinct.flatMap(mapper, false, bufferSize, bufferSize).observeOn(AndroidSchedulers.mainThread());
                GroupSections sections = sectionHolder.sections;
                Objects.requireNonNull(sections);
                Disposable disposable = flowable.subscribe(new SectionsConsumer(sections));
                groupAdapter.disposables.add(disposable);
                sectionHolder.disposable = disposable;
            }
        }
        // The commit happens whenever a bind has added to the transaction.
        // commitAllowingStateLoss lets the commit go ahead even after the host has saved its
        // state.
        if (this.transaction != null && !this.transaction.isEmpty()) {
            this.transaction.commitAllowingStateLoss();
            // A committed transaction cannot be committed again, so later binds collect into a
            // fresh one.
            this.transaction = this.fragmentManager.beginTransaction();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View sectionRow;
        View customRow;
        if (viewType == 0) {
            sectionRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_section_layout, viewGroup, false);
            sectionRow.setId(View.generateViewId());
            return new SectionHolder(sectionRow);
        } else if (viewType == 2) {
            customRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_view_layout, viewGroup, false);
            customRow.setId(View.generateViewId());
            return new CustomViewHolder(customRow);
        } else if (viewType != 4) {
            View fragmentRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_fragment, viewGroup, false);
            fragmentRow.setId(View.generateViewId());
            return new FragmentHolder(fragmentRow);
        } else {
            View adsRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_fragment_ads, viewGroup, false);
            adsRow.setId(View.generateViewId());
            return new AdsHolder(adsRow);
        }
    }
}
