/*
 * Computes a target weight from the stored height, saves it with a target direction, and shows it
 * in the preferred unit. setupListeners does this every time onCreateView builds the view, so the
 * stored target is recalculated on each creation. Tapping the weight card opens a
 * WeightDialogFragment on the child fragment manager. onFragmentResult only displays the weight
 * that dialog returns and does not save it.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.config.DailyStatsRepository;
import app.ui.binding.FragmentWeightTargetBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.dialog.WeightDialogFragment;
import common.util.AppUtils;

import io.reactivex.disposables.Disposable;

public class WeightTargetFragment extends BaseFragment implements View.OnClickListener, FragmentResultListener {

    public FragmentWeightTargetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

        getChildFragmentManager().setFragmentResultListener("weight_result", this, this);
    }

    /**
     * Must run after binding is set, because it attaches the click listener and writes the texts.
     */
    public void setupListeners() {

        binding.weightCard.setOnClickListener(this);

        int unitType = AppPreferences.getInstance(getContext()).getUnitType();
        float heightValue = AppPreferences.getInstance(getContext()).getHeight();
        // Height squared over 10000, times 21.7: a stored height of 170 gives 2.89 × 21.7 ≈ 62.7.
        float targetWeight = heightValue * heightValue / 10000 * 21.7f;

        AppPreferences.getInstance(getContext()).prefs
                .edit()
                .putFloat("weight_target", targetWeight)
                .apply();

        float currentWeight = AppPreferences.getInstance(getContext()).getWeight();
        // Save
        if (targetWeight > currentWeight) {
            AppPreferences.getInstance(getContext()).setWeightTargetType(1);
        } else {
            AppPreferences.getInstance(getContext()).setWeightTargetType(-1);
        }

        // Save
        Disposable disposable = DailyStatsRepository.getInstance(getContext())
                .saveCalories(currentWeight).subscribe();
        ((BaseActivity) requireActivity()).disposables.add(disposable);

        // Shows the computed target, not currentWeight.
        showWeight(targetWeight, unitType);
    }

    /**
     * weightValue is in kilograms and is multiplied by 2.20462 for pounds before
     * AppUtils.formatWeight.
     */
    public final void showWeight(float weightValue, int unitType) {

        if (unitType == 0) {

            binding.weightUnit.setText(getString(R.string.weight_unit_kg));

            binding.weightValue.setText(AppUtils.formatWeight(weightValue));

        } else {

            binding.weightUnit.setText(getString(R.string.weight_unit_lbs));

            binding.weightValue.setText(AppUtils.formatWeight(weightValue * 2.20462f));
        }

        binding.weightHint.setVisibility(View.GONE);
        binding.weightValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        binding.weightValue.setTextColor(getResources().getColor(R.color.text_color));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weight_target, container, false);

        // id tracks the current lookup, so the exception names the first missing view.
        int id = R.id.cl_profile;
        ConstraintLayout clProfile = view.findViewById(R.id.cl_profile);

        if (clProfile != null) {
            id = R.id.cl_weight;
            ConstraintLayout clWeight = view.findViewById(R.id.cl_weight);

            if (clWeight != null) {
                id = R.id.tv_hint_weight;
                TextView tvHintWeight = view.findViewById(R.id.tv_hint_weight);

                if (tvHintWeight != null) {
                    id = R.id.tv_title_weight;
                    TextView tvTitleWeight = view.findViewById(R.id.tv_title_weight);

                    if (tvTitleWeight != null) {
                        id = R.id.tv_weight;
                        TextView tvWeight = view.findViewById(R.id.tv_weight);

                        if (tvWeight != null) {
                            id = R.id.tv_weight_unit;
                            TextView tvWeightUnit = view.findViewById(R.id.tv_weight_unit);

                            if (tvWeightUnit != null) {

                                binding = new FragmentWeightTargetBinding(((LinearLayout) view),
                                        clProfile, clWeight,
                                        tvHintWeight, tvTitleWeight,
                                        tvWeight, tvWeightUnit);
                                contentView = view;

                                setupListeners();

                                return contentView;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View View) {

        if (View.getId() == R.id.cl_weight) {

            WeightDialogFragment.newInstance(true)
                    .show(getChildFragmentManager(), null);

        }
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {

        if ("weight_result".equals(requestKey)) {

            int unitType = result.getInt("unit_type", 0);
            // Missing keys fall back to unit 0 and a weight of 70. The weight is only displayed
            // here and not written to preferences.
            float weightValue = result.getFloat("weight_default", Math.round(70f));

            showWeight(weightValue, unitType);
        }
    }
}
