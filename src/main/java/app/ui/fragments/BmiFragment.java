/*
 * Shows the user's BMI on a horizontal scale. onCreateView inflates the layout, checks every
 * required view and bundles them into an ImageActionsBinding, then runs setupLayout,
 * observeViewModel and setupClickListeners in that order against that binding. Height, weight and
 * target weight are read from AppPreferences on every update. The scale's width is only known
 * after the first layout pass, so the thumb and target markers are placed from a global-layout
 * callback that stores barWidth. editMode, set in onCreate from the arguments, hides the edit
 * buttons, replaces the number above the thumb with a label and allows the target marker.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseFragment;
import app.ui.binding.ImageActionsBinding;
import app.ui.viewmodel.SetupViewModel;
import common.util.AppUtils;

import java.util.Locale;

public class BmiFragment extends BaseFragment implements FragmentResultListener {

    public SetupViewModel viewModel;
    /**
     * Width in pixels of the scale image, and 0 until the first layout pass. updateBmiDisplay
     * multiplies it by the BMI ratio, so a call made before then places each marker at minus half
     * its own width.
     */
    public float barWidth = 0;
    /**
     * True hides both edit buttons, shows the you label above the thumb and lets the target marker
     * be placed even when ads do not apply.
     */
    public boolean editMode = false;
    public ImageActionsBinding binding;

    /**
     * The flag is stored under edit_mode and onCreate reads it back negated. So newInstance(false)
     * yields editMode true, and newInstance(true) yields editMode false.
     */
    public static BmiFragment newInstance(boolean showAds) {
        BmiFragment fragment = new BmiFragment();
        Bundle args = new Bundle();
        args.putBoolean("edit_mode", showAds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        // Looks up each required view; the id of the first missing one is reported
        int missingId = R.id.btn_edit;
        AppCompatButton editButton = view.findViewById(R.id.btn_edit);
        if (editButton != null) {
            missingId = R.id.btn_edit_height;
            AppCompatButton editHeightButton = view.findViewById(R.id.btn_edit_height);
            if (editHeightButton != null) {
                missingId = R.id.btn_target;
                AppCompatImageView targetImage = view.findViewById(R.id.btn_target);
                if (targetImage != null) {
                    missingId = R.id.btn_thumb;
                    AppCompatImageView thumbButton = view.findViewById(R.id.btn_thumb);
                    if (thumbButton != null) {
                        missingId = R.id.img_thumb;
                        AppCompatImageView thumbImage = view.findViewById(R.id.img_thumb);
                        if (thumbImage != null) {
                            missingId = R.id.layout_edt_height;
                            LinearLayout editHeightLayout = view.findViewById(R.id.layout_edt_height);
                            if (editHeightLayout != null) {
                                missingId = R.id.txt_bmi_value;
                                AppCompatTextView bmiValueText = view.findViewById(R.id.txt_bmi_value);
                                if (bmiValueText != null) {
                                    missingId = R.id.txt_height_value;
                                    AppCompatTextView heightValueText = view.findViewById(R.id.txt_height_value);
                                    if (heightValueText != null) {
                                        missingId = R.id.txt_status;
                                        AppCompatTextView statusText = view.findViewById(R.id.txt_status);
                                        if (statusText != null) {
                                            missingId = R.id.txt_thumb;
                                            AppCompatTextView thumbText = view.findViewById(R.id.txt_thumb);
                                            if (thumbText != null) {
                                                // The cast assumes the layout's root is a
                                                // LinearLayout; the binding and contentView share
                                                // this root.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new ImageActionsBinding(root, editButton, editHeightButton,
                                                        targetImage, thumbButton, thumbImage, editHeightLayout,
                                                        bmiValueText, heightValueText, statusText, thumbText);
                                                contentView = root;
                                                // These three calls dereference binding, so they
                                                // must come after it is assigned.
                                                setupLayout();
                                                observeViewModel();
                                                setupClickListeners();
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
        // Reached only when a lookup returned null. missingId then still holds the id being
        // searched for, and its resource name goes into the exception.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    public void observeViewModel() {
        // Both LiveData sources are observed with the view lifecycle owner, so the observers
        // follow this view's lifetime rather than the activity's.
        viewModel.threshold.observe(getViewLifecycleOwner(), new LoadObserver(this));
        viewModel.ratio.observe(getViewLifecycleOwner(), new RefreshObserver(this));
    }

    public void setupClickListeners() {
        // A single listener object is shared by the edit button, the height text and the height
        // edit button.
        BmiClickListener listener = new BmiClickListener(this);
        binding.buttonOne.setOnClickListener(listener);
        binding.textTwo.setOnClickListener(listener);
        binding.buttonTwo.setOnClickListener(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same SetupViewModel instance is shared with other
        // fragments hosted there.
        viewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Registers for results under bmi_result with this fragment as lifecycle owner;
        // onFragmentResult does nothing with them.
        getParentFragmentManager().setFragmentResultListener("bmi_result", this, this);
        Bundle args = getArguments();
        // Without arguments, editMode keeps its default of false.
        if (getArguments() != null)
            editMode = !args.getBoolean("edit_mode", false);
    }

    public void setupLayout() {
        // The listener removes itself on the first callback, so the width is measured once. If the
        // fragment is no longer added, it returns before removing itself and stays registered.
        binding.imageThree.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isAdded()) return;
                binding.imageThree.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                barWidth = binding.imageThree.getWidth();
                updateBmiDisplay();
            }
        });
        // The height text does not depend on the scale width, so it is set at once instead of
        // waiting for layout.
        updateHeightDisplay();
        if (editMode) {
            binding.buttonOne.setVisibility(View.GONE);
            binding.buttonTwo.setVisibility(View.GONE);
        }
    }

    public final void updateHeightDisplay() {
        float height = AppPreferences.getInstance(getContext()).getHeight();
        String unit;
        // Unit 1 means feet, so centimetres are divided by 30.48; for example, 182.88 cm shows as
        // 6.0 ft. Any other unit value shows centimetres unchanged.
        if (AppPreferences.getInstance(getContext()).getHeightUnit() == 1) {
            height = height / 30.48f;
            unit = "ft";
        } else unit = "cm";

        binding.textTwo.setText(String.format(Locale.getDefault(), "%.01f %s", height, unit));
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
    }

    public final void updateBmiDisplay() {
        float height = AppPreferences.getInstance(getContext()).getHeight();
        float weight = AppPreferences.getInstance(getContext()).getWeight();
        // Category bounds are below 18.5, from 18.5 up to 25, from 25 up to 30, and 30 or above.
        // For example, 24.9 is normal and 25.0 is overweight.
        float bmi = AppUtils.calculateBmi(height, weight);
        String bmiStatus;
        if (bmi < 18.5) bmiStatus = getString(R.string.under_weight);
        else if (bmi >= 18.5 && bmi < 25)
            bmiStatus = getString(R.string.normal_weight);
        else if (bmi >= 25 && bmi < 30) bmiStatus = getString(R.string.over_weight);
        else bmiStatus = getString(R.string.obesity);
        binding.textThree.setText(bmiStatus);
        // textOne always shows the BMI to one decimal, while the label above the thumb shows it
        // only outside editMode.
        if (editMode) binding.textFour.setText(R.string.you);
        else
            binding.textFour.setText(String.format(Locale.getDefault(), "%.01f", bmi));
        binding.textOne.setText(String.format(Locale.getDefault(), "%.01f", bmi));
        // Maps BMI 13.5 to 0 and 40.5 to 1 along the scale; values outside that range push markers
        // past the scale ends. For example, BMI 27 gives 0.5, so with barWidth 600 and a 40 px
        // thumb the left margin is 300 - 20 = 280.
        float ratio = (bmi - 13.5f) / 27f;
        int halfWidth = binding.imageTwo.getWidth() / 2;
        FrameLayout.LayoutParams thumbParams = (FrameLayout.LayoutParams) binding.imageTwo.getLayoutParams();
        thumbParams.setMargins((int) (barWidth * ratio) - halfWidth, 0, 0, 0);
        binding.imageTwo.setLayoutParams(thumbParams);
        // The label is centred on the same point as the thumb, shifted by the padding_start
        // dimension, and moved with setX rather than margins.
        int halfTextWidth = binding.textFour.getWidth() / 2;
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_start);
        int position = (int) (barWidth * ratio) - halfTextWidth + padding;
        binding.textFour.setX(position);
        float targetWeight = AppPreferences.getInstance(getContext()).getTargetWeight();
        // The target marker is placed only when ads apply or editMode is on, and a positive target
        // weight is stored. Otherwise it is set GONE, and nothing here makes it visible again.
        boolean showAds = getContext() != null && AppUtils.shouldShowAds(getContext());
        if (showAds || editMode) {
            if (targetWeight > 0f) {
                // Uses the same 13.5 to 40.5 mapping as the thumb, with the stored height and the
                // target weight.
                float targetBmi = AppUtils.calculateBmi(height, targetWeight);
                float ratioTarget = (targetBmi - 13.5f) / 27f;
                halfWidth = binding.imageOne.getWidth() / 2;
                FrameLayout.LayoutParams targetParams = (FrameLayout.LayoutParams) binding.imageOne.getLayoutParams();
                targetParams.setMargins((int) (barWidth * ratioTarget) - halfWidth, 0, 0, 0);
                binding.imageOne.setLayoutParams(targetParams);
            } else binding.imageOne.setVisibility(View.GONE);
        } else binding.imageOne.setVisibility(View.GONE);
    }
}
