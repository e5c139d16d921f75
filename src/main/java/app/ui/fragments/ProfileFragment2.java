/*
 * Builds the profile screen: onCreateView inflates the layout, looks up every required child view
 * and packs them into a FragmentProfileBinding, then wires LiveData observers, click listeners and
 * the drawer toggle. onCreate must run first, because it fetches the two activity-scoped view
 * models and registers this fragment as the LevelManager badge click listener, and setupObservers
 * relies on both view models. The observer classes receive this fragment and write into its
 * binding, so binding has to be assigned before any of them is attached. Clicks on the level bar,
 * avatar and reminder icon all arrive at onClick, which launches the matching activity through the
 * logging startActivity helper.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.LevelActivity;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;
import com.lannera.workoutupperbody.ui.activities.ProfileActivity;
import com.lannera.workoutupperbody.ui.activities.ReminderActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.safedk.android.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import app.achievement.badge.Badge;
import app.achievement.badge.LevelManager;
import app.auth.AuthManager;
import app.config.SettingsRepository;
import app.data.prefs.AppPreferences;
import app.ui.binding.FragmentProfileBinding;
import app.ui.base.BaseFragment;
import viewmodel.stats.ItemListViewModel;
import app.ui.viewmodel.SetupViewModel;

import java.util.ArrayList;

/**
 * Serves as the click listener for its own header views and as the LevelManager badge click
 * listener; both roles depend on the fields that onCreate and onCreateView assign.
 */
public class ProfileFragment2 extends BaseFragment implements LevelManager.OnBadgeClickListener, View.OnClickListener {

    /**
     * Holds the views looked up in onCreateView and stays null until that method succeeds; the
     * observer classes read it directly, so every observer and click handler assumes it is set.
     */
    public FragmentProfileBinding binding;

    /**
     * Activity-scoped SetupViewModel that supplies the progress, visible, ratio, threshold and
     * total streams; because it comes from the activity's ViewModelProvider, other fragments of
     * the same activity get this same instance and its values.
     */
    public SetupViewModel statsViewModel;
    /**
     * Activity-scoped ItemListViewModel whose items list feeds WeightBadgeObserver and the
     * personal badge grid.
     */
    public ItemListViewModel userViewModel;

    private ActionBarDrawerToggle drawerToggle;

    // Logs the call before delegating to Fragment.startActivity; ignores a null intent.
    public static void startActivityWithLog(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        // Every launch in onClick goes through this helper, so each navigation is logged once
        // before the fragment starts the activity.
        fragment.startActivity(intent);
    }

    /**
     * Routes the three tappable header views to this fragment's onClick, which tells them apart by
     * view id; it must run after binding is assigned, because it dereferences binding fields.
     */
    public void bindClickListeners() {
        binding.levelProgressBar.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.reminder.setOnClickListener(this);
    }

    /**
     * Attaches every observer that fills the profile sections, seeds the weight and height
     * LiveData from stored preferences, and then rebuilds the app-badge grid synchronously;
     * onCreateView calls it once for each view it creates, after binding exists.
     */
    public void setupObservers() {
        // progress has two observers, this one and BadgesObserver below, both bound to the view
        // lifecycle, so each progress change reaches both.
        statsViewModel.progress.observe(getViewLifecycleOwner(), new BodyMetricsObserver(this));
        // The signed-in user comes from the viewModel held by the AuthManager instance rather
        // than from statsViewModel, so profile updates follow that shared object.
        AuthManager.getInstance().viewModel.userLiveData.observe(getViewLifecycleOwner(), new ProfileObserver(this));
        statsViewModel.visible.observe(getViewLifecycleOwner(), new VipBadgeObserver(this));

        // The height and weight unit observers use the view lifecycle as owner, so they are
        // removed when this fragment's view is torn down.
        statsViewModel.ratio.observe(getViewLifecycleOwner(), new HeightUnitObserver(this));

        statsViewModel.threshold.observe(getViewLifecycleOwner(), new WeightUnitObserver(this));

        // postValue hands the stored weight and height to the main thread asynchronously, so the
        // unit observers above render them after this method returns rather than during it.
        statsViewModel.threshold.postValue(AppPreferences.getInstance(getContext()).getWeight());
        statsViewModel.ratio.postValue(AppPreferences.getInstance(getContext()).getHeight());

        // Each emission of the activity-scoped items list rebuilds the personal badge grid in
        // WeightBadgeObserver.
        userViewModel.items.observe(getViewLifecycleOwner(), new WeightBadgeObserver(this));

        statsViewModel.progress.observe(getViewLifecycleOwner(), new BadgesObserver(this));

        // total drives the challenge-cup section through ChallengeListObserver, which is also tied
        // to the view lifecycle.
        statsViewModel.total.observe(getViewLifecycleOwner(), new ChallengeListObserver(this));

        // Badge earned by installing the companion app
        LevelManager levelManager = LevelManager.getInstance(getContext());
        // The list holds a single badge here, but the loop below counts achieved entries in
        // general, so adding more badges only needs more add calls.
        ArrayList<Badge> appBadges = new ArrayList<>();
        Badge appBadge = new Badge();
        appBadge.name = "Keep Going";
        appBadge.icon = R.drawable.keep_trying;
        // Counts the achieved app badges; it starts at zero, so the label reads x0 when none is
        // achieved.
        int installedCount = 0;
        appBadge.noOfTimes = 0;
        // achieved is whether the app with the same package id that forms the badge's store url
        // below is installed.
        appBadge.achieved = common.util.AppUtils.isAppInstalled(levelManager.appContext, "pedometer.gowalk.stepcounter.caloriestracker.waterdrink.weightloss");
        // With the fixed name, these calls produce "Install Keep Going app" and a description
        // ending in "get Keep Going badge".
        appBadge.subtitle = String.format("Install %s app", "Keep Going");
        appBadge.description = String.format("To get this badge, You need install app to get %s badge", "Keep Going");
        appBadge.category = "market://details?id=" + "pedometer.gowalk.stepcounter.caloriestracker.waterdrink.weightloss";
        appBadges.add(appBadge);
        // Clearing first keeps repeated setupObservers calls, one for each recreated view, from
        // stacking duplicate badge tiles.
        binding.gridApp.removeAllViews();
        for (Badge badge : appBadges) {
            // createBadgeView builds one tile per badge with the fragment's context; the achieved
            // flag is counted after the tile is added.
            binding.gridApp.addView(LevelManager.getInstance(getContext()).createBadgeView(requireContext(), badge));
            if (badge.achieved) {
                installedCount++;
            }
        }
        // With the single badge, the label is x1 when it is achieved and x0 otherwise, next to the
        // fixed unit text app(s).
        binding.tvTotalApp.setText("x" + installedCount);
        binding.tvTotalDistanceUnit.setText("app(s)");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the three views registered in
        // bindClickListeners reach here, and any other id falls through with no action.
        if (v.getId() == R.id.level_progress_bar) {
            // requireActivity serves as the intent context, so a click that arrives after the
            // fragment detaches throws IllegalStateException instead of launching.
            startActivityWithLog(this, new Intent(requireActivity(), LevelActivity.class));

        } else if (v.getId() == R.id.profile_avatar) {
            // The current user is checked for null and for being anonymous; only a signed-in,
            // non-anonymous user goes on to a profile screen.
            com.google.firebase.auth.FirebaseUser user = AuthManager.getInstance().getCurrentUser();
            if (user != null && !user.isAnonymous()) {
                // When the SettingsRepository flag is enabled the profile screen opens; otherwise
                // the personal setup flow opens.
                if (SettingsRepository.getInstance(getContext()).isEnabled()) {
                    startActivityWithLog(this, new Intent(getContext(), ProfileActivity.class));

                } else {
                    startActivityWithLog(this, new Intent(getContext(), PersonalSetupActivity.class));
                }
            } else {
                // A null or anonymous user leads to signOut2 and no navigation.
                AuthManager.getInstance().signOut2();
            }


        } else if (v.getId() == R.id.reminder) {
            // The reminder icon opens ReminderActivity without any user check.
            startActivityWithLog(this, new Intent(getContext(), ReminderActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are obtained against the activity, so they survive view recreation and
        // are shared with sibling fragments; they must exist before onCreateView calls
        // setupObservers.
        statsViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        userViewModel = new ViewModelProvider(requireActivity()).get(ItemListViewModel.class);
        // Registers this fragment as the badge click listener on the LevelManager instance,
        // replacing whatever listener that instance held before.
        LevelManager.getInstance(getContext()).clickListener = this;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // i always holds the id of the lookup about to be checked, so when any findViewById
        // returns null the failure path at the end can name exactly that view.
        int i = R.id.divider;
        View view2 = rootView.findViewById(R.id.divider);
        // Every child view is required: each check nests inside the previous one, and the binding
        // is built only when all 34 lookups succeed.
        if (view2 != null) {
            i = R.id.grid_app;
            FlexboxLayout flexboxLayout = rootView.findViewById(R.id.grid_app);
            if (flexboxLayout != null) {
                i = R.id.grid_badge;
                FlexboxLayout flexboxLayout2 = rootView.findViewById(R.id.grid_badge);
                if (flexboxLayout2 != null) {
                    i = R.id.grid_challenge_cup;
                    FlexboxLayout flexboxLayout3 = rootView.findViewById(R.id.grid_challenge_cup);
                    if (flexboxLayout3 != null) {
                        i = R.id.grid_personal;
                        FlexboxLayout flexboxLayout4 = rootView.findViewById(R.id.grid_personal);
                        if (flexboxLayout4 != null) {
                            i = R.id.img_vip_mask;
                            ImageView imageView = rootView.findViewById(R.id.img_vip_mask);
                            if (imageView != null) {
                                i = R.id.iv_achievement;
                                ImageView imageView2 = rootView.findViewById(R.id.iv_achievement);
                                if (imageView2 != null) {
                                    i = R.id.iv_border_signed;
                                    View iv_border_signed = rootView.findViewById(R.id.iv_border_signed);
                                    if (iv_border_signed != null) {
                                        i = R.id.layout_profile;
                                        LinearLayout linearLayout = rootView.findViewById(R.id.layout_profile);
                                        if (linearLayout != null) {
                                            i = R.id.level_progress_bar;
                                            ConstraintLayout constraintLayout = rootView.findViewById(R.id.level_progress_bar);
                                            if (constraintLayout != null) {
                                                i = R.id.pb_process;
                                                ProgressBar progressBar = rootView.findViewById(R.id.pb_process);
                                                if (progressBar != null) {
                                                    i = R.id.profile_avatar;
                                                    CircleImageView circleImageView = rootView.findViewById(R.id.profile_avatar);
                                                    if (circleImageView != null) {
                                                        i = R.id.reminder;
                                                        AppCompatImageView appCompatImageView = rootView.findViewById(R.id.reminder);
                                                        if (appCompatImageView != null) {
                                                            i = R.id.rl_badge;
                                                            RelativeLayout relativeLayout = rootView.findViewById(R.id.rl_badge);
                                                            if (relativeLayout != null) {
                                                                i = R.id.rl_challenge_cup;
                                                                RelativeLayout relativeLayout2 = rootView.findViewById(R.id.rl_challenge_cup);
                                                                if (relativeLayout2 != null) {
                                                                    i = R.id.rl_personal;
                                                                    RelativeLayout relativeLayout3 = rootView.findViewById(R.id.rl_personal);
                                                                    if (relativeLayout3 != null) {
                                                                        i = R.id.rl_total_distance;
                                                                        RelativeLayout relativeLayout4 = rootView.findViewById(R.id.rl_total_distance);
                                                                        if (relativeLayout4 != null) {
                                                                            i = R.id.toolBar;
                                                                            Toolbar toolbar = rootView.findViewById(R.id.toolBar);
                                                                            if (toolbar != null) {
                                                                                i = R.id.tv_achieved_cup;
                                                                                TextView textView = rootView.findViewById(R.id.tv_achieved_cup);
                                                                                if (textView != null) {
                                                                                    i = R.id.tv_achievement_name;
                                                                                    TextView textView2 = rootView.findViewById(R.id.tv_achievement_name);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.tv_badge_achieved;
                                                                                        TextView textView3 = rootView.findViewById(R.id.tv_badge_achieved);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tv_badge_unit;
                                                                                            TextView textView4 = rootView.findViewById(R.id.tv_badge_unit);
                                                                                            if (textView4 != null) {
                                                                                                i = R.id.tv_challenger_cup_unit;
                                                                                                TextView textView5 = rootView.findViewById(R.id.tv_challenger_cup_unit);
                                                                                                if (textView5 != null) {
                                                                                                    i = R.id.tv_height_signed;
                                                                                                    TextView textView6 = rootView.findViewById(R.id.tv_height_signed);
                                                                                                    if (textView6 != null) {
                                                                                                        i = R.id.tv_height_unit;
                                                                                                        TextView textView7 = rootView.findViewById(R.id.tv_height_unit);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.tv_personal_achieved;
                                                                                                            TextView textView8 = rootView.findViewById(R.id.tv_personal_achieved);
                                                                                                            if (textView8 != null) {
                                                                                                                i = R.id.tv_personal_unit;
                                                                                                                TextView textView9 = rootView.findViewById(R.id.tv_personal_unit);
                                                                                                                if (textView9 != null) {
                                                                                                                    i = R.id.tv_steps_left;
                                                                                                                    TextView textView10 = rootView.findViewById(R.id.tv_steps_left);
                                                                                                                    if (textView10 != null) {
                                                                                                                        i = R.id.tv_text_steps_left;
                                                                                                                        TextView textView11 = rootView.findViewById(R.id.tv_text_steps_left);
                                                                                                                        if (textView11 != null) {
                                                                                                                            i = R.id.tv_total_app;
                                                                                                                            TextView textView12 = rootView.findViewById(R.id.tv_total_app);
                                                                                                                            if (textView12 != null) {
                                                                                                                                i = R.id.tv_total_distance_unit;
                                                                                                                                TextView textView13 = rootView.findViewById(R.id.tv_total_distance_unit);
                                                                                                                                if (textView13 != null) {
                                                                                                                                    i = R.id.tv_weight_signed;
                                                                                                                                    TextView textView14 = rootView.findViewById(R.id.tv_weight_signed);
                                                                                                                                    if (textView14 != null) {
                                                                                                                                        i = R.id.tv_weight_unit;
                                                                                                                                        TextView textView15 = rootView.findViewById(R.id.tv_weight_unit);
                                                                                                                                        if (textView15 != null) {
                                                                                                                                            i = R.id.user_name;
                                                                                                                                            AppCompatTextView appCompatTextView = rootView.findViewById(R.id.user_name);
                                                                                                                                            if (appCompatTextView != null) {
                                                                                                                                                // The root view is cast to LinearLayout, so the
                                                                                                                                                // layout's top element must be a LinearLayout or
                                                                                                                                                // this throws ClassCastException; the arguments must
                                                                                                                                                // stay in the binding constructor's parameter order.
                                                                                                                                                binding = new FragmentProfileBinding((LinearLayout) rootView, view2,
                                                                                                                                                        flexboxLayout, flexboxLayout2, flexboxLayout3,
                                                                                                                                                        flexboxLayout4, imageView, imageView2, iv_border_signed,
                                                                                                                                                        linearLayout, constraintLayout, progressBar, circleImageView,
                                                                                                                                                        appCompatImageView, relativeLayout, relativeLayout2, relativeLayout3,
                                                                                                                                                        relativeLayout4, toolbar, textView, textView2,
                                                                                                                                                        textView3, textView4, textView5, textView6,
                                                                                                                                                        textView7, textView8, textView9, textView10,
                                                                                                                                                        textView11, textView12, textView13, textView14,
                                                                                                                                                        textView15, appCompatTextView);
                                                                                                                                                // contentView keeps the root view for the base class
                                                                                                                                                // and is also what this method returns.
                                                                                                                                                contentView = rootView;

                                                                                                                                                // Both calls read binding, so they must follow its
                                                                                                                                                // assignment; observers deliver current values once
                                                                                                                                                // the view lifecycle becomes active.
                                                                                                                                                setupObservers();
                                                                                                                                                bindClickListeners();

                                                                                                                                                // The host must be MainActivity, or this cast throws
                                                                                                                                                // ClassCastException; its binding supplies the
                                                                                                                                                // drawer that the toggle controls.
                                                                                                                                                MainActivity mainActivity = (MainActivity) requireActivity();
                                                                                                                                                DrawerLayout drawerLayout = mainActivity.binding.drawerLayout;

                                                                                                                                                // The toggle is built with this fragment's toolbar
                                                                                                                                                // and the open and close string resources, linking
                                                                                                                                                // the toolbar's navigation icon to the activity's
                                                                                                                                                // drawer.
                                                                                                                                                ActionBarDrawerToggle toggle = new ChallengeDrawerToggle(this, requireActivity(), drawerLayout, binding.toolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                                                                                                                                                drawerToggle = toggle;

                                                                                                                                                // As a drawer listener the toggle follows the
                                                                                                                                                // drawer's slide and open state; onDestroyView
                                                                                                                                                // removes it again.
                                                                                                                                                drawerLayout.addDrawerListener(toggle);

                                                                                                                                                // syncState matches the toolbar indicator to the
                                                                                                                                                // drawer's current open or closed state right away
                                                                                                                                                // instead of waiting for the first drawer event.
                                                                                                                                                toggle.syncState();


                                                                                                                                                return contentView;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in i into
        // its full resource name, so a missing tv_weight_unit leaves i at R.id.tv_weight_unit and
        // the message names that entry.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds nothing beyond the base behaviour, because all view setup already happens in
     * onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (drawerToggle != null) {
            ((MainActivity) requireActivity()).binding.drawerLayout.removeDrawerListener(drawerToggle);
            drawerToggle = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LevelManager levelManager = LevelManager.getInstance(getContext());
        if (levelManager.clickListener == this) {
            levelManager.clickListener = null;
        }
        super.onDestroy();
    }
}
