/*
 * Shows a year picker for the user's birth year, seeded from AppPreferences and limited to between
 * 100 and 6 years before the current year. onCreateView inflates the layout and builds the
 * NumberPickerBinding, and only then calls setupPicker, which reads binding.picker. Scrolling is
 * handed to BirthYearScrollListener, which stamps this fragment's lastScrollTime and posts a
 * BirthdayPickerRunnable; nothing in this class writes the year back.
 */
package app.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.binding.NumberPickerBinding;
import app.ui.base.BaseFragment;
import common.util.AppUtils;

public class BirthYearFragment extends BaseFragment {

    public static final int INITIAL_INDEX = 0;
    public NumberPickerBinding binding;
    /**
     * Milliseconds from System.currentTimeMillis, set by BirthYearScrollListener on every scroll
     * state change, and 0 until the first scroll.
     */
    public long lastScrollTime = 0L;

    public void setupPicker() {
        // With saving from the parent turned off, a hierarchy state restore does not reach the
        // picker, so the value loaded from preferences below stays in place.
        binding.picker.setSaveFromParentEnabled(false);
        binding.picker.setSaveEnabled(true);
        // Example: with current year Y the range runs from Y-100 to Y-6, which is 95 selectable
        // years, so no year less than six years back can be picked.
        binding.picker.setMinValue(AppUtils.getCurrentYear() - 100);
        binding.picker.setMaxValue(AppUtils.getCurrentYear() - 6);
        int birthYear = AppPreferences.getInstance(getContext()).getBirthYear();
        binding.picker.setValue(birthYear);
        binding.picker.setWrapSelectorWheel(true);
        // Blocking descendant focus keeps the picker's text field from taking focus, so the year
        // changes by scrolling rather than by typing.
        binding.picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.picker.setOnClickListener(NoOpClickListener.INSTANCE);
        binding.picker.setOnScrollListener(new BirthYearScrollListener(this));

        if (Build.VERSION.SDK_INT <= 23) {
            // On API 23 and below, give the picker's input field its own accessibility delegate
            NumberPicker picker = binding.picker;
            int childCount = picker.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = picker.getChildAt(i);
                if (child instanceof EditText) {
                    EditText editText = (EditText) child;
                    editText.setAccessibilityDelegate(new MaxLengthAccessibilityDelegate(editText));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_birth_year, container, false);
        NumberPicker picker = rootView.findViewById(R.id.pk_years);
        // A layout without pk_years fails here with a NullPointerException naming the resource,
        // before binding is set and before setupPicker could read it.
        if (picker == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.pk_years);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new NumberPickerBinding((LinearLayout) rootView, picker);
        contentView = (LinearLayout)rootView;
        setupPicker();
        return contentView;
    }
}
