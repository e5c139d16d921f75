/*
 * Lets the user set how many days per week to train and which day starts the week. setupViews
 * reads both values from AppPreferences, shows them as text and attaches listeners to the two
 * buttons; the first-day button opens a FirstDayOfWeekDialog. Answers come back through the parent
 * fragment manager, and onFragmentResult updates the matching text from the returned bundle.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentResultListener;

import app.ui.binding.TwoFrameTextBinding;
import app.data.prefs.AppPreferences;
import app.ui.base.BaseFragment;

import com.lannera.workoutupperbody.R;

public class GoalFragment extends BaseFragment implements FragmentResultListener {

    public TwoFrameTextBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // The listeners are registered with this fragment as lifecycle owner, so results arrive
        // only while it is at least started, and the listeners are removed when it is destroyed.
        // Both keys are handled by the same onFragmentResult.
        getParentFragmentManager().setFragmentResultListener("number_days_weekly", this, this);
        getParentFragmentManager().setFragmentResultListener("first_day_of_week_result", this, this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guide_goal, container, false);
        int missingId = R.id.btn_first_day;
        FrameLayout btnFirstDay = view.findViewById(R.id.btn_first_day);
        if (btnFirstDay != null) {
            missingId = R.id.btn_weekly;
            FrameLayout btnWeekly = view.findViewById(R.id.btn_weekly);
            if (btnWeekly != null) {
                missingId = R.id.layout1;
                LinearLayout layout1 = view.findViewById(R.id.layout1);
                if (layout1 != null) {
                    missingId = R.id.layout2;
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    if (layout2 != null) {
                        missingId = R.id.txt_first_day_of_week;
                        AppCompatTextView txtFirstDayOfWeek = view.findViewById(R.id.txt_first_day_of_week);
                        if (txtFirstDayOfWeek != null) {
                            missingId = R.id.txt_number_days_of_week;
                            AppCompatTextView txtNumberDaysOfWeek = view.findViewById(R.id.txt_number_days_of_week);
                            if (txtNumberDaysOfWeek != null) {
                                binding = new TwoFrameTextBinding((LinearLayout) view, btnFirstDay, btnWeekly, layout1,
                                        layout2, txtFirstDayOfWeek, txtNumberDaysOfWeek);
                                // setupViews runs after the binding is set because it writes to
                                // the binding's text views.
                                setupViews();
                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setupViews(){

        int firstDayOfWeek = AppPreferences.getInstance(getContext()).getFirstDayOfWeek();
        int numberDaysWeekly = AppPreferences.getInstance(getContext()).getNumberDaysWeekly();

        // The stored values are captured by the listeners at this point.
        binding.rightFrame.setOnClickListener(new ShowDialogClickListener2(this, numberDaysWeekly));
        binding.leftFrame.setOnClickListener(new WeekPickerClickListener(this, firstDayOfWeek));

        binding.secondText.setText(formatDaysCount(numberDaysWeekly));
        binding.firstText.setText(getFirstDayName(firstDayOfWeek));

    }

    public final String formatDaysCount(int number){
        String day = getString(R.string.day);
        String days = getResources().getString(R.string.days);
       // Values above 1 take the plural string and anything else the singular: 3 gives "3", a
       // space and the days string, while 1 and 0 get the day string.
       return number + " " + (number > 1 ? days : day);
    }

    // 1 is Sunday, 2 is Monday and 7 is Saturday; any other value has no name
    public final String getFirstDayName(int day){
        switch (day) {
            case 7:{
                return getResources().getString(R.string.saturday);
            }
            case 1:{
                return getResources().getString(R.string.sunday);
            }
            case 2:{
                return getResources().getString(R.string.monday);
            }
            default:{
                return "";
            }
        }
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {

        if ("first_day_of_week_result".equals(requestKey)) {
            // getInt returns 0 when the key is absent, which getFirstDayName turns into an empty
            // label.
            int day =  result.getInt("first_day_of_week");
            binding.firstText.setText(getFirstDayName(day));
        } else if ("number_days_weekly".equals(requestKey)) {
            // This handler only updates the text; it writes nothing to AppPreferences.
            int day =  result.getInt("number_days_of_weekly");
            binding.secondText.setText(formatDaysCount(day));
        }

    }
}
