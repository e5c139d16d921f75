/*
 * Shows a grouped workout list in a RecyclerView fed from the activity-scoped SetupViewModel's
 * visible LiveData through ExerciseListObserver. The view is inflated once and cached in
 * contentView, so recycler setup runs only on the first onCreateView, while each new view gets its
 * own observer. The adapter holds disposables that are released in onDetach.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.adapters.decoration.PreCachingLayoutManager;

import f.h.a.l.ui.GroupAdapter;
import app.ui.base.BaseFragment;
import app.ui.decoration.GroupDividerDecoration;
import app.ui.viewmodel.SetupViewModel;
import common.util.AppUtils;

public class WorkoutsListFragment extends BaseFragment {
    public GroupAdapter adapter;
    public SetupViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this instance is shared with the other fragments of that
        // activity.
        viewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is requested again, the cached view is returned; the observer of the
        // destroyed view is gone, so the new view lifecycle owner gets one.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_workouts_list, container, false);
            setupRecyclerView();
        }
        observeData();
        return contentView;
    }

    public void setupRecyclerView() {
        RecyclerView rv = this.contentView.findViewById(R.id.rv_list);
        // The layout manager is given twice the screen height, read from the activity.
        rv.setLayoutManager(new PreCachingLayoutManager(getContext(), AppUtils.getScreenHeight(requireActivity()) * 2));
        rv.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 8 off-screen rows bound before they go to the recycled pool.
        rv.setItemViewCacheSize(8);
        rv.addItemDecoration(new GroupDividerDecoration(requireContext()));
        // The child fragment manager ties anything the adapter hosts to this fragment's lifecycle.
        this.adapter = new GroupAdapter(getChildFragmentManager());
        rv.setAdapter(this.adapter);
    }

    public void observeData() {
        viewModel.visible.observe(getViewLifecycleOwner(), new ExerciseListObserver(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the adapter's subscriptions when the fragment leaves its activity.
        this.adapter.disposables.dispose();
    }
}
