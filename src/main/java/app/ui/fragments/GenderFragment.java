/*
 * Lets the user pick a gender by tapping one of two icons. onCreateView checks the layout, builds
 * a GenderBinding and calls initViews, which wires the clicks and preselects female. onClick swaps
 * the selected and plain drawables and colours, then records the choice in both the shared
 * EventViewModel and AppPreferences, with 0 for female and 1 for male.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.GenderBinding;
import app.data.prefs.AppPreferences;
import app.ui.viewmodel.EventViewModel;
import app.ui.base.BaseFragment;

import com.lannera.workoutupperbody.R;

public class GenderFragment extends BaseFragment implements View.OnClickListener {

    public EventViewModel viewModel;
    public GenderBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity rather than the fragment, so other fragments in
        // the same activity that get EventViewModel this way share this instance and see the
        // gender set here.
        viewModel = new ViewModelProvider(requireActivity()).get(EventViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guide_gender, container, false);
        // missingId is updated before each findViewById, so the exception below names the first
        // view that is absent.
        int missingId = R.id.cl_select_gender;
        ConstraintLayout clSelectGender = view.findViewById(R.id.cl_select_gender);
        if (clSelectGender != null) {
            missingId = R.id.iv_female;
            ImageView ivFemale = view.findViewById(R.id.iv_female);
            if (ivFemale != null) {
                missingId = R.id.iv_male;
                ImageView ivMale = view.findViewById(R.id.iv_male);
                if (ivMale != null) {
                    missingId = R.id.tv_female;
                    TextView tvFemale = view.findViewById(R.id.tv_female);
                    if (tvFemale != null) {
                        missingId = R.id.tv_male;
                        TextView tvMale = view.findViewById(R.id.tv_male);
                        if (tvMale != null) {
                            // The binding must be assigned before initViews, which reads its
                            // fields.
                            binding = new GenderBinding((LinearLayout) view, clSelectGender, ivFemale, ivMale, tvFemale, tvMale);
                            initViews();
                            return binding.root;
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void initViews() {
        binding.ivFemale.setOnClickListener(this);
        binding.ivMale.setOnClickListener(this);

        // Each time the view is created, female is shown as selected and 0 is written to both the
        // view model and preferences, replacing any gender stored before.
        binding.ivFemale.setImageDrawable(getDrawable(R.drawable.female_selected));
        binding.tvFemale.setTextColor(getResources().getColor(R.color.colorFemale));
        binding.ivMale.setImageDrawable(getDrawable(R.drawable.male));
        binding.tvMale.setTextColor(getResources().getColor(R.color.grey_20));
        viewModel.postEvent(0);
        AppPreferences.getInstance(getContext()).setGender(0);
    }

    @Override
    public void onClick(View view) {
        // Each branch updates both icons and both labels, so exactly one option looks selected;
        // taps on any other view change nothing.
        if (view.getId() == R.id.iv_female){
            binding.ivFemale.setImageDrawable(getDrawable(R.drawable.female_selected));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.colorFemale));

            binding.ivMale.setImageDrawable(getDrawable(R.drawable.male));
            binding.tvMale.setTextColor(getResources().getColor(R.color.grey_20));

            // The view model and preferences are written together, so after each tap they hold the
            // same value.
            viewModel.postEvent(0);
            AppPreferences.getInstance(getContext()).setGender(0);

        } else if (view.getId() == R.id.iv_male){
            binding.ivMale.setImageDrawable(getDrawable(R.drawable.male_selected));
            binding.tvMale.setTextColor(getResources().getColor(R.color.colorMale));

            binding.ivFemale.setImageDrawable(getDrawable(R.drawable.female));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.grey_20));

            viewModel.postEvent(1);
            AppPreferences.getInstance(getContext()).setGender(1);
        }
    }
}
