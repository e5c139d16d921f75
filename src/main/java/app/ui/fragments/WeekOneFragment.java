/*
 * Shows one week as a row of day check views joined by arrows, and fills in their state from
 * stored history. The week number arrives through newInstance as the "week_arg" argument and is
 * read in onCreate. onCreateView checks all fourteen child views and builds a CheckDaysBinding. It
 * then sets up a chain that takes the week through HistoryMapper, built on HistoryRepository, and
 * delivers the result to a DayStatusConsumer for this fragment. The chain's handle is handed to
 * the hosting BaseActivity.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.CheckDaysBinding;
import app.config.HistoryMapper;
import app.config.HistoryRepository;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView2;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView3;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView4;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView5;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView6;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView7;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeekOneFragment extends BaseFragment {

    /**
     * Used when the "week_arg" key is absent, so week 0 is shown by default.
     */
    public static final int DEFAULT_WEEK = 0;
    /**
     * Set from the arguments in onCreate, which the fragment lifecycle runs before onCreateView
     * reads it.
     */
    public int week = 0;
    public CheckDaysBinding binding;

    /**
     * Fragment arguments are kept when the fragment is recreated, so the week passed here is still
     * available after a configuration change.
     */
    public static WeekOneFragment newInstance(int week) {
        WeekOneFragment fragment = new WeekOneFragment();
        Bundle args = new Bundle();
        args.putInt("week_arg", week);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, week keeps its initial value of 0.
        if (getArguments() != null) {
            week = getArguments().getInt("week_arg", DEFAULT_WEEK);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_week_one, container, false);
        // missingId always names the view about to be looked up, so the exception at the end
        // reports the first one missing; for example, if only arrow_one is absent, the message
        // names arrow_one.
        int missingId = R.id.arrow_five;
        AppCompatImageView arrowFive = view.findViewById(R.id.arrow_five);
        if (arrowFive != null) {
            missingId = R.id.arrow_four;
            AppCompatImageView arrowFour = view.findViewById(R.id.arrow_four);
            if (arrowFour != null) {
                missingId = R.id.arrow_one;
                AppCompatImageView arrowOne = view.findViewById(R.id.arrow_one);
                if (arrowOne != null) {
                    missingId = R.id.arrow_six;
                    AppCompatImageView arrowSix = view.findViewById(R.id.arrow_six);
                    if (arrowSix != null) {
                        missingId = R.id.arrow_three;
                        AppCompatImageView arrowThree = view.findViewById(R.id.arrow_three);
                        if (arrowThree != null) {
                            missingId = R.id.arrow_two;
                            AppCompatImageView arrowTwo = view.findViewById(R.id.arrow_two);
                            if (arrowTwo != null) {
                                missingId = R.id.img_eight;
                                AppCompatImageView imgEight = view.findViewById(R.id.img_eight);
                                if (imgEight != null) {
                                    missingId = R.id.img_five;
                                    // Each day slot is cast to its own CheckDayView class, so a
                                    // layout that puts a different view class under one of these
                                    // ids fails with ClassCastException.
                                    CheckDayView5 imgFive = view.findViewById(R.id.img_five);
                                    if (imgFive != null) {
                                        missingId = R.id.img_four;
                                        CheckDayView4 imgFour = view.findViewById(R.id.img_four);
                                        if (imgFour != null) {
                                            missingId = R.id.img_one;
                                            CheckDayView imgOne = view.findViewById(R.id.img_one);
                                            if (imgOne != null) {
                                                missingId = R.id.img_seven;
                                                CheckDayView7 imgSeven = view.findViewById(R.id.img_seven);
                                                if (imgSeven != null) {
                                                    missingId = R.id.img_six;
                                                    CheckDayView6 imgSix = view.findViewById(R.id.img_six);
                                                    if (imgSix != null) {
                                                        missingId = R.id.img_three;
                                                        CheckDayView3 imgThree = view.findViewById(R.id.img_three);
                                                        if (imgThree != null) {
                                                            missingId = R.id.img_two;
                                                            CheckDayView2 imgTwo = view.findViewById(R.id.img_two);
                                                            if (imgTwo != null) {
                                                                // The cast requires the layout root to be a
                                                                // ConstraintLayout.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                binding = new CheckDaysBinding(root, arrowFive, arrowFour, arrowOne,
                                                                        arrowSix, arrowThree, arrowTwo, imgEight, imgFive, imgFour,
                                                                        imgOne, imgSeven, imgSix, imgThree, imgTwo);
                                                                contentView = root;

                                                                // The chain starts from the current week value and
                                                                // passes it to HistoryMapper, which holds the
                                                                // repository. It ends in DayStatusConsumer, which
                                                                // receives this fragment.
                                                                HistoryRepository repository = HistoryRepository.getInstance(getContext());
                                                                int currentWeek = this.week;
                                                                Flowable flowable = Flowable.just(currentWeek).subscribeOn(Schedulers.io());
                                                                HistoryMapper mapper = new HistoryMapper(repository);
                                                                // The same static value is passed as both of the
                                                                // last two arguments of the call below.
                                                                int bufferSize = Flowable.bufferSize();
                                                                // The resulting handle is kept by the host
                                                                // activity's disposables rather than by this
                                                                // fragment; the cast below requires the host to be a
                                                                // BaseActivity.
                                                                Disposable disposable = flowable.flatMap(mapper, false, bufferSize, bufferSize)
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribe(new DayStatusConsumer(this));

                                                                ((BaseActivity) requireActivity()).disposables.add(disposable);

                                                                // The returned view is the same root that the
                                                                // binding holds.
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
        // A required view is missing from the layout
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
