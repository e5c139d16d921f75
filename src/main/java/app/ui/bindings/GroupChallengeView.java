/*
 * Card view for the 28-day challenge. On construction it inflates its layout and starts with the
 * go button shown and progress hidden. It then subscribes a ChallengeProgressObserver to the
 * activity-scoped SetupViewModel's total, which toggles those views as the count changes.
 */
package app.ui.bindings;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;

import app.ui.base.BaseActivity;
import app.ui.viewmodel.SetupViewModel;
import common.util.AppUtils;

public class GroupChallengeView extends FrameLayout {
    private SetupViewModel setupViewModel;
    private ChallengeProgressObserver progressObserver;

    public GroupChallengeView(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.group_challenge_layout, this);
        findViewById(R.id.card_view).setOnClickListener(new BmiValueObserver(this));
        findViewById(R.id.btn_go).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_progress).setVisibility(View.GONE);
        // The view model comes from the hosting activity's scope, and the activity is the
        // lifecycle owner. The observer is removed when this view is detached and registered
        // again when it is attached.
        setupViewModel = new ViewModelProvider(getActivity()).get(SetupViewModel.class);
        progressObserver = new ChallengeProgressObserver(this);
        setupViewModel.total.observe(getActivity(), progressObserver);
        BaseActivity activity = getActivity();
        if (AppUtils.isPremium(activity)) {
            findViewById(R.id.free_badge).setVisibility(View.GONE);
        } else {
            findViewById(R.id.free_badge).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks down the chain of base contexts until it reaches a BaseActivity; if none is found, it
     * returns a new anonymous BaseActivity that was never started.
     */
    @NonNull
    private BaseActivity getActivity() {
        Context context;
        // Unwraps context wrappers until the hosting activity is found.
        for (context = this.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
            if (context instanceof BaseActivity)
                return (BaseActivity)context;
        }
        return new BaseActivity(){};
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupViewModel.total.observe(getActivity(), progressObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setupViewModel.total.removeObserver(progressObserver);
    }
}
