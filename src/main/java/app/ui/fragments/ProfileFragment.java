/*
 * Collects the user's height and weight through two dialogs and shows them in the unit each result
 * carries. onCreate registers this fragment for "height_result" and "weight_result" on its child
 * fragment manager, which is also where the dialogs are shown, so their results come back here.
 * onFragmentResult records which value arrived and opens the other dialog until both are set. When
 * the "fill_arg" argument is true, setupListeners prefills both cards from AppPreferences.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.binding.FragmentProfileBinding2;
import app.ui.base.BaseFragment;
import app.ui.dialog.HeightDialogFragment;
import app.ui.dialog.WeightDialogFragment;
import common.util.AppUtils;

public class ProfileFragment extends BaseFragment implements View.OnClickListener, FragmentResultListener {

    /**
     * Set when the matching result arrives and never reset; they only decide which dialog
     * onFragmentResult opens next.
     */
    public boolean weightSet = false;
    public boolean heightSet = false;

    /**
     * Read from "fill_arg" in onCreate, which runs before onCreateView calls setupListeners.
     */
    public boolean fillFromArgs = false;

    public FragmentProfileBinding2 binding;

    public void setupListeners() {

        binding.heightCard.setOnClickListener(this);
        binding.weightCard.setOnClickListener(this);

        if (fillFromArgs) {

            int defaultUnit = AppPreferences.getInstance(getContext()).getUnitType();
            float defaultHeight = AppPreferences.getInstance(getContext()).getHeight();
            float defaultWeight = AppPreferences.getInstance(getContext()).getWeight();

            showWeight(defaultWeight, defaultUnit);
            // Height is rounded to whole centimetres for display, so 172.6 becomes 173.
            showHeight(Math.round(defaultHeight), defaultUnit);
        }
    }

    /**
     * heightValue is in centimetres. For non-zero units it is divided by 2.54 to get inches, then
     * split into feet and rounded inches: 175 cm is 68.9 in, which shows as 5'9. Rounding can
     * reach 12 inches: 182 cm is 71.65 in, or 5 feet and 12 inches, and the carry below turns that
     * into 6'0.
     */
    public final void showHeight(int heightValue, int unitType) {

        if (unitType == 0) {

            binding.heightUnit.setText(getString(R.string.height_unit_cm));

            binding.heightValue.setText(String.valueOf(heightValue));

        } else {

            binding.heightUnit.setText(getString(R.string.height_unit_feet));

            double cm = heightValue / 2.54;

            int feet = (int) Math.floor(cm / 12);
            int inches = (int) Math.round(cm - feet * 12);

            if (inches >= 12) {
                feet += 1;
                inches -= 12;
            }

            binding.heightValue.setText(String.format("%s'%s", feet, inches));
        }

        // After the first value is shown, the hint stays hidden and the value keeps the larger
        // size and colour; nothing restores them.
        binding.heightHint.setVisibility(View.GONE);
        binding.heightValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        binding.heightValue.setTextColor(getResources().getColor(R.color.text_color));
    }

    /**
     * weightValue is in kilograms. For pounds it is multiplied by 2.20462, so 70 shows as about
     * 154.3 before AppUtils.formatWeight formats it.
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
    public void onClick(View view) {

        // Dispatches by view id: cl_height opens the height dialog, cl_weight the weight dialog,
        // and any other id does nothing.
        if (view.getId() == R.id.cl_height) {

            new HeightDialogFragment().show(getChildFragmentManager(), null);

        } else if (view.getId() == R.id.cl_weight) {

            WeightDialogFragment.newInstance(false)
                    .show(getChildFragmentManager(), null);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The child manager is used because both dialogs are shown with getChildFragmentManager.
        getChildFragmentManager().setFragmentResultListener("height_result", this, this);
        getChildFragmentManager().setFragmentResultListener("weight_result", this, this);

        if (getArguments() != null)
            fillFromArgs = getArguments().getBoolean("fill_arg", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guide_profile, container, false);

        int id = R.id.cl_height;
        ConstraintLayout clHeight = view.findViewById(R.id.cl_height);

        if (clHeight != null) {
            id = R.id.cl_profile;
            ConstraintLayout clProfile = view.findViewById(R.id.cl_profile);

            if (clProfile != null) {
                id = R.id.cl_weight;
                ConstraintLayout clWeight = view.findViewById(R.id.cl_weight);

                if (clWeight != null) {
                    id = R.id.tv_height;
                    TextView tvHeight = view.findViewById(R.id.tv_height);

                    if (tvHeight != null) {
                        id = R.id.tv_height_unit;
                        TextView tvHeightUnit = view.findViewById(R.id.tv_height_unit);

                        if (tvHeightUnit != null) {
                            id = R.id.tv_hint_height;
                            TextView tvHintHeight = view.findViewById(R.id.tv_hint_height);

                            if (tvHintHeight != null) {
                                id = R.id.tv_hint_weight;
                                TextView tvHintWeight = view.findViewById(R.id.tv_hint_weight);

                                if (tvHintWeight != null) {
                                    id = R.id.tv_title_height;
                                    TextView tvTitleHeight = view.findViewById(R.id.tv_title_height);

                                    if (tvTitleHeight != null) {
                                        id = R.id.tv_title_weight;
                                        TextView tvTitleWeight = view.findViewById(R.id.tv_title_weight);

                                        if (tvTitleWeight != null) {
                                            id = R.id.tv_weight;
                                            TextView tvWeight = view.findViewById(R.id.tv_weight);

                                            if (tvWeight != null) {
                                                id = R.id.tv_weight_unit;
                                                TextView tvWeightUnit = view.findViewById(R.id.tv_weight_unit);

                                                if (tvWeightUnit != null) {
                                                    binding = new FragmentProfileBinding2(((LinearLayout) view),
                                                            clHeight, clProfile, clWeight,
                                                            tvHeight, tvHeightUnit, tvHintHeight, tvHintWeight,
                                                            tvTitleHeight, tvTitleWeight, tvWeight, tvWeightUnit);

                                                    setupListeners();

                                                    return binding.root;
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
        // id names the first required view that findViewById did not find.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {

        if ("height_result".equals(requestKey)) {

            heightSet = true;

            // Missing keys fall back to unit 0 and a height of 165.
            int unitType = result.getInt("unit_type", 0);
            int heightValue = result.getInt("height_default", Math.round(165f));

            showHeight(heightValue, unitType);

            // The first height result chains into the weight dialog. Once both flags are set, no
            // dialog opens on its own.
            if (!weightSet)
                WeightDialogFragment.newInstance(false)
                        .show(getChildFragmentManager(), null);

        } else if ("weight_result".equals(requestKey)) {

            weightSet = true;

            int unitType = result.getInt("unit_type", 0);
            // Math.round(70f) yields the int 70, which is widened to 70.0 as the default weight.
            float weightValue = result.getFloat("weight_default", Math.round(70f));

            showWeight(weightValue, unitType);

            // Mirrors the height branch: the height dialog opens only if no height result has
            // arrived yet.
            if (!heightSet)
                new HeightDialogFragment().show(getChildFragmentManager(), null);

        }
    }
}
