/*
 * Dialog for entering body weight for a chosen day on a horizontal calendar strip, in kilograms or
 * pounds. MeasureViewModel carries the state: weight holds the number shown in the input, count
 * holds the unit index, and each is observed to refresh the screen. Picking a day loads that day's
 * stored weight from the repository. The save listener converts the entry to kilograms and writes
 * it for selectedDate. On dismissal the latest stored weight is fetched again, and a
 * "weight_result" fragment result is posted only if weightSaved was set.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CalendarInputBinding;
import app.data.model.DayHistory;
import app.data.prefs.AppPreferences;
import app.config.DailyStatsRepository;
import app.ui.viewmodel.SetupViewModel;
import app.ui.base.BaseActivity;
import app.ui.base.BaseDialogFragment;
import ui.calendar.strip.CalendarAdapter;
import ui.calendar.strip.CalendarDay;
import ui.calendar.strip.CalendarScrollListener;
import ui.calendar.strip.DayClickListener;
import app.workout.viewmodel.MeasureViewModel;
import listener.IndexListener;
import common.util.AppUtils;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.ui.adapters.decoration.PreCachingLayoutManager;
import com.lannera.workoutupperbody.ui.customViews.WeightUnitSwitchView;
import com.lannera.workoutupperbody.ui.lib.horizontalCalendar.HorizontalCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeightDialogFragment2 extends BaseDialogFragment implements DayClickListener, IndexListener {

    public MeasureViewModel weightModel;
    public SetupViewModel activityModel;
    public CalendarInputBinding binding;
    /**
     * Day last passed to onDaySelected; WeightSaveClickListener2 saves the entry against this
     * day's calendar.
     */
    public CalendarDay selectedDate;
    public static final int UNIT_KG = 0;
    /**
     * Weight unit from preferences: 0 is kilograms (UNIT_KG) and 1 is pounds. It selects the
     * 2.20462 conversion and the save limit of 500 or 1100.
     */
    public int unit;
    /**
     * Set by the save listener before the write starts; onDismiss posts the result only when this
     * is true.
     */
    public boolean weightSaved = false;

    /**
     * Remembers the tapped day, then queries the weight table by that day's index. A result goes
     * to SyncConsumer. An error goes to LoadErrorHandler, which starts a second lookup for
     * the same day. The subscription is kept in disposables with the dialog's other subscriptions.
     */
    @Override
    public void onDaySelected(CalendarDay weekDay, int position) {
        selectedDate = weekDay;
        DailyStatsRepository dailyStatsRepository = DailyStatsRepository.getInstance(getContext());

        final long daysFromEpoch = weekDay.getDayIndex();

        Disposable disposable = dailyStatsRepository.dao.observeById(daysFromEpoch)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SyncConsumer(this, weekDay), new LoadErrorHandler(this, weekDay));
        disposables.add(disposable);
    }

    @Override
    public void onDayRefresh(CalendarDay weekDay) {

    }

    /**
     * The unit switch calls this with its new position, which is stored as count for
     * UnitChangeObserver.
     */
    @Override
    public void onPositionChanged(int position) {
        weightModel.count.setValue(position);
    }

    /**
     * Finds a weight for a day index in three steps: a record on that exact day, else the first
     * record from getRecordsUpTo, else the weight saved in preferences. For example, with no
     * entry today but one two days earlier, that earlier weight is returned. The database calls
     * run synchronously on the caller's thread.
     */
    public final float weightForDate(long index) {

        List<DayHistory> all = new ArrayList<>(AppDatabase.getInstance(getContext()).getDayHistoryDao().getRecordsFrom(index));
        if (all.size() == 0) {
            all = new ArrayList<>(AppDatabase.getInstance(getContext()).getDayHistoryDao().getRecordsUpTo(index));
            if (all.size() == 0) {
                return AppPreferences.getInstance(getContext()).getWeight();
            }

            return all.get(0).weight;
        }

        return all.get(0).weight;
    }

    /**
     * Puts a kilogram value into the view model for display, converting when unit is 1, so 70 kg
     * becomes 154.32 lb; any other unit value shows the number unchanged.
     */
    public final void showWeight(float weight) {
        if (unit != 1) {
            weightModel.weight.setValue(weight);
        } else {
            weightModel.weight.setValue(weight * 2.20462f);
        }
    }

    public WeightDialogFragment2() {
        showTitle = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        weightModel = new ViewModelProvider(this).get(MeasureViewModel.class);
        // activityModel is scoped to the activity and shared with its other screens, while
        // weightModel lives only as long as this dialog.
        activityModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weight_dialog, container, false);

        // id tracks the view being looked up so the exception at the end names the one that is
        // missing.
        int id = R.id.btn_cancel;
        AppCompatButton cancelButton = rootView.findViewById(id);
        if (cancelButton != null) {
            id = R.id.btn_save;
            AppCompatButton saveButton = rootView.findViewById(id);
            if (saveButton != null) {
                id = R.id.calender;
                HorizontalCalendarView calendar = rootView.findViewById(id);
                if (calendar != null) {
                    id = R.id.edt_input;
                    AppCompatEditText input = rootView.findViewById(id);
                    if (input != null) {
                        id = R.id.sw_unit;
                        WeightUnitSwitchView weightUnit = rootView.findViewById(id);
                        if (weightUnit != null) {
                            final LinearLayout root = (LinearLayout) rootView;
                            @NonNull CalendarInputBinding calendarInputBinding =
                                    new CalendarInputBinding(root, cancelButton, saveButton, calendar, input, weightUnit);

                            binding = calendarInputBinding;
                            this.rootView = root;


                            unit = AppPreferences.getInstance(getContext()).getWeightUnit();
                            binding.exchangeView.setListener(this);
                            weightModel.count.observe(getViewLifecycleOwner(), new UnitChangeObserver(this));
                            weightModel.weight.observe(getViewLifecycleOwner(), new WeightTextObserver(this));
                            // Seeds count with the stored unit; the unit switch later replaces it
                            // through onPositionChanged.
                            weightModel.count.setValue(AppPreferences.getInstance(getContext()).getWeightUnit());

                            // The preference weight is treated as kilograms and converted the same
                            // way showWeight does, e.g. 80 kg is shown as 176.37 lb.
                            Float weight = AppPreferences.getInstance(getContext()).getWeight();
                            final int unit = AppPreferences.getInstance(getContext()).getWeightUnit();

                            if (unit == 1) {
                                weight = weight * 2.20462f;
                            }

                            weightModel.weight.setValue(weight);
                            binding.left.setOnClickListener(new WeightDismissClickListener(this));
                            binding.right.setOnClickListener(new WeightSaveClickListener2(this));
                            // Registers this fragment, a DayClickListener, as the listener of the
                            // calendar strip.
                            binding.calendarView.setListener(this);

                            // Fills the calendar strip with its days and selects today
                            HorizontalCalendarView calendarView = binding.calendarView;
                            Calendar startDate = (Calendar) Calendar.getInstance().clone();
                            Calendar endDate = (Calendar) Calendar.getInstance().clone();
                            // The strip starts three months before today.
                            startDate.add(Calendar.MONTH, -3);
                            endDate.add(Calendar.DAY_OF_YEAR, 5);
                            ArrayList<CalendarDay> dayList = new ArrayList<>();
                            // Counts whole days between start and end, rounded to the nearest day
                            // so a daylight-saving shift in between keeps the count; both
                            // calendars were read from the current time, so their time of day is
                            // nearly the same.
                            long dayCount = Math.round((endDate.getTime().getTime()
                                    - startDate.getTime().getTime()) / (double) TimeUnit.DAYS.toMillis(1));
                            // startDate moves forward before each entry, so the list runs from the
                            // day after the start through the end day; e.g. a 10-day span gives 10
                            // entries, the last on endDate's day.
                            for (int dayNumber = 0; dayNumber < dayCount; dayNumber++) {
                                startDate.add(Calendar.DAY_OF_YEAR, 1);
                                dayList.add(new CalendarDay(startDate));
                            }
                            calendarView.days = new ArrayList<>(dayList);
                            CalendarDay today = calendarView.selectedDay = new CalendarDay(Calendar.getInstance());
                            // Today's position is found through CalendarDay equality; it sets the
                            // adapter's highlighted day, the first scroll and the first selection
                            // below.
                            calendarView.selectedIndex = calendarView.days.indexOf(today);
                            LinearLayout.inflate(calendarView.getContext(), R.layout.custom_calender_layout, calendarView);
                            calendarView.txtTitle = calendarView.findViewById(R.id.txt_title);
                            calendarView.swipeLeft = calendarView.findViewById(R.id.swipe_left);
                            calendarView.swipeRight = calendarView.findViewById(R.id.swipe_right);
                            calendarView.recyclerView = calendarView.findViewById(R.id.recycler_view);
                            calendarView.recyclerView.setHasFixedSize(true);
                            calendarView.recyclerView.setItemViewCacheSize(100);
                            Context context = calendarView.getContext();
                            calendarView.adapter = new CalendarAdapter(context, calendarView.days, calendarView.selectedIndex);
                            calendarView.adapter.listener = calendarView;
                            int extraSpace = AppUtils.convertSize(AppUtils.getScreenWidth(calendarView.getContext())) * 2;
                            calendarView.layoutManager = new PreCachingLayoutManager(calendarView.getContext(),
                                    RecyclerView.HORIZONTAL, false, extraSpace);
                            calendarView.recyclerView.setLayoutManager(calendarView.layoutManager);
                            calendarView.recyclerView.setAdapter(calendarView.adapter);
                            calendarView.swipeLeft.setOnClickListener(calendarView);
                            calendarView.swipeRight.setOnClickListener(calendarView);
                            calendarView.recyclerView.addOnScrollListener(new CalendarScrollListener(calendarView));
                            // The first scroll targets the item scrollOffset places before today.
                            // Then the strip's own onDayRefresh and onDaySelected run once for
                            // today, so an initial selection happens without a tap.
                            calendarView.layoutManager.scrollToPosition(calendarView.selectedIndex - calendarView.scrollOffset);
                            calendarView.onDayRefresh(calendarView.selectedDay);
                            calendarView.onDaySelected(calendarView.days.get(calendarView.selectedIndex), calendarView.selectedIndex);

                            return this.rootView;
                        }
                    }
                }
            }
        }

        // The layout lacks one of the views this dialog needs
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        // Every dismissal reloads the latest stored weight, whether or not anything was saved; the
        // value goes to WeightChangeConsumer and any failure to ErrorLoggingConsumer.
        // The dialog is destroyed right after this, so the lookup is tied to the activity instead.
        ((BaseActivity) requireActivity()).disposables.add(DailyStatsRepository.getInstance(getContext())
                .dao.observeLatest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeightChangeConsumer(this), ErrorLoggingConsumer.INSTANCE));

        if (weightSaved) {
            // The result carries no bundle; its key alone tells the parent that a weight was
            // saved.
            getParentFragmentManager().setFragmentResult("weight_result", null);
        }

    }

}
