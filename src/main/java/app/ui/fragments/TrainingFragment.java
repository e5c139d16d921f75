/*
 * Main training screen: a toolbar, a RecyclerView driven by GroupAdapter, the activity's
 * navigation drawer and a Cast button in the options menu. onCreateView builds the binding and
 * then sets up the list, the SetupViewModel observer, the drawer toggle and the CastSessionHandler
 * singleton. The Cast state listener is added in onResume and removed in onPause on the
 * singleton's castContext, which may be null. onCastStateChanged relies on castMenuItem, which is
 * set only once onCreateOptionsMenu has run.
 */
package app.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.adapters.decoration.PreCachingLayoutManager;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import app.feedback.dialog.CastSessionHandler;
import app.ui.binding.RecyclerToolbarBinding;
import f.h.a.l.ui.GroupAdapter;
import app.ui.decoration.GroupDividerDecoration;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.viewmodel.SetupViewModel;
import common.util.AppUtils;

public class TrainingFragment extends BaseFragment implements CastStateListener {
    /**
     * Created in setupRecyclerView, so it stays null until a view has been created, and onDetach
     * checks for that.
     */
    public GroupAdapter adapter;
    public MenuItem castMenuItem;
    /**
     * Removed on every Cast state other than NO_DEVICES_AVAILABLE; nothing in this class assigns
     * it.
     */
    public IntroductoryOverlay introOverlay;
    public RecyclerToolbarBinding binding;
    public SetupViewModel viewModel;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    public void observeViewModel() {
        // Uses the view lifecycle owner, so the observer is dropped when the view is destroyed,
        // and a recreated view registers a fresh one.
        viewModel.visible.observe(getViewLifecycleOwner(), new TabsObserver(this));
    }

    public void setupRecyclerView() {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // setSupportActionBar must come before the getSupportActionBar call below; otherwise that
        // call would not return this toolbar's action bar, and the up-button calls would fail.
        activity.setSupportActionBar(binding.toolbar);
        // PreCachingLayoutManager receives twice the value of AppUtils.getViewportSize for the
        // activity.
        binding.list.setLayoutManager(new PreCachingLayoutManager(getContext(), AppUtils.getViewportSize(requireActivity()) * 2));
        binding.list.setItemAnimator(new DefaultItemAnimator());
        // Keeps five off-screen item views ready for reuse before they go to the shared recycled
        // pool.
        binding.list.setItemViewCacheSize(5);
        binding.list.addItemDecoration(new GroupDividerDecoration(requireContext()));
        adapter = new GroupAdapter(getChildFragmentManager());
        binding.list.setAdapter(adapter);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public void onCastStateChanged(int newState) {
        // For any state other than NO_DEVICES_AVAILABLE, an existing overlay is removed and, if
        // the cast item exists and is visible, ShowIntroOverlayRunnable is scheduled on a later
        // main-thread message.
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            if (introOverlay != null) introOverlay.remove();
            if ((castMenuItem != null) && castMenuItem.isVisible()) {
                new Handler(Looper.getMainLooper()).post(new ShowIntroOverlayRunnable(this));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (new ViewModelProvider(requireActivity())).get(SetupViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.browse, menu);
        // setUpMediaRouteButton returns the Cast MenuItem, which onCastStateChanged later reads.
        castMenuItem = CastButtonFactory.setUpMediaRouteButton(requireContext(), menu, R.id.media_route_menu_item);
        MenuItem lockItem = menu.findItem(R.id.cast_lock_menu_item);
        castMenuItem.setVisible(true);
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // mutate gives this item its own drawable state, so the white SRC_ATOP tint does
                // not spread to other users of the same icon resource.
                drawable.mutate();
                drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor2(R.color.white), BlendModeCompat.SRC_ATOP));
            }
        }
        lockItem.setVisible(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_list);
        if (recyclerView != null) {
            Toolbar toolBar = rootView.findViewById(R.id.toolBar);
            if (toolBar != null) {
                binding = new RecyclerToolbarBinding((LinearLayout) rootView, recyclerView, toolBar);
                contentView = (LinearLayout)rootView;
                // Without this call, onCreateOptionsMenu is never invoked and castMenuItem stays
                // null.
                setHasOptionsMenu(true);
                setupRecyclerView();
                observeViewModel();
                // The drawer lives in the activity's layout, so an activity without drawer_layout
                // makes addDrawerListener throw a NullPointerException.
                DrawerLayout drawer = requireActivity().findViewById(R.id.drawer_layout);
                ActionBarDrawerToggle toggle = new NavDrawerToggle(this, requireActivity(), drawer, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.addDrawerListener(toggle);
                drawerLayout = drawer;
                drawerToggle = toggle;
                // Calling syncState after the listener is added aligns the toolbar indicator with
                // the drawer's current open or closed state.
                toggle.syncState();
                CastSessionHandler castSessionHandler = CastSessionHandler.getInstance(getContext());
                castSessionHandler.initCast();
                return contentView;
            }
            String resourceName = rootView.getResources().getResourceName(R.id.toolBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(R.id.rv_list);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        if (drawerLayout != null) drawerLayout.removeDrawerListener(drawerToggle);
        drawerLayout = null;
        drawerToggle = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (adapter != null) adapter.disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Requests a purchase of "cast" from the BaseActivity host, then still returns the
        // superclass result.
        if (item.getItemId() == R.id.cast_lock_menu_item) {
            ((BaseActivity) requireActivity()).purchaseProduct("cast");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        CastContext castContext = CastSessionHandler.getInstance(getContext()).castContext;
        // Removing the listener here mirrors adding it in onResume, so the listener is registered
        // only while the fragment is resumed.
        if (castContext != null) castContext.removeCastStateListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        CastContext castContext = CastSessionHandler.getInstance(getContext()).castContext;
        if (castContext != null) castContext.addCastStateListener(this);
        super.onResume();
    }
}
