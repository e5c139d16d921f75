/*
 * The RecyclerView adapter for the horizontal strip of days. It shows each CalendarDay's weekday
 * name and date number, colours it by its state, and handles taps by moving the selection and
 * reporting it through the DayClickListener. Positions index directly into days, so any insertion
 * into that list must be followed by the matching notify call.
 */
package ui.calendar.strip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import common.helpers.LayoutUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter extends RecyclerView.Adapter {
    public final ArrayList<CalendarDay> days;
    public final Context context;
    /**
     * selectedPosition and selectedDay change only inside selectDay, and always together.
     */
    public int selectedPosition;
    public DayClickListener listener;
    /**
     * selectedDay starts as today, so today is highlighted until another day is chosen.
     */
    public CalendarDay selectedDay = new CalendarDay(Calendar.getInstance());

    public CalendarAdapter(Context context,
                    ArrayList<CalendarDay> days,
                    int selectedPosition) {
        this.days = days;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    public void selectDay(int position) {
        // Out-of-range positions are ignored, including -1 from a holder that no longer has a
        // position. Disabled days are ignored as well.
        if (position < days.size() && position >= 0) {
            CalendarDay day = days.get(position);
            if (day.enabled) {
                // The listener must be set before the first selection. It is told about the new
                // day before the adapter's own selection state changes.
                listener.onDaySelected(day, position);
                int previous = selectedPosition;
                selectedPosition = position;
                selectedDay = days.get(position);
                // Rebinding both the old and the new position moves the highlight colour. Picking
                // the already-selected day rebinds that one item twice.
                notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        CalendarDay day = days.get(position);
        dayViewHolder.dayText.setText(day.dayNameFormat.format(day.calendar.getTime()));
        dayViewHolder.dateText.setText(day.dayNumberFormat.format(day.calendar.getTime()));
        // The tag records the position the view was bound at.
        dayViewHolder.itemView.setTag(position);

        // Colour priority runs in this order: disabled days are light grey, then the selected day
        // takes the accent colour, then today gets its own colour, and any other day is grey.
        if (!day.enabled) {
            LayoutUtils.setTextColor(context, R.color.text_gray_light, dayViewHolder.dateText);
            LayoutUtils.setTextColor(context, R.color.text_gray_light, dayViewHolder.dayText);
        } else {
            // The selected day is matched through equals rather than by selectedPosition. This
            // keeps the highlight on the same day when earlier days are prepended and positions
            // shift.
            if (day.equals(selectedDay)) {
                LayoutUtils.setTextColor(context, R.color.colorAccent, dayViewHolder.dateText);
                LayoutUtils.setTextColor(context, R.color.colorAccent, dayViewHolder.dayText);
            } else {

                if (day.today) {
                    LayoutUtils.setTextColor(context, R.color.color_today, dayViewHolder.dateText);
                    LayoutUtils.setTextColor(context, R.color.color_today, dayViewHolder.dayText);
                } else {
                    LayoutUtils.setTextColor(context, R.color.text_gray, dayViewHolder.dateText);
                    LayoutUtils.setTextColor(context, R.color.text_gray, dayViewHolder.dayText);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // custom_day_layout must contain the day and date TextViews that DayViewHolder looks up.
        View view = LayoutUtils.inflate(parent, R.layout.custom_day_layout, parent, false);
        return new DayViewHolder(view);
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView dayText;
        public final TextView dateText;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day);
            dateText = itemView.findViewById(R.id.date);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap selects whatever position the holder has at the moment of the click.
            selectDay(getAdapterPosition());
        }
    }
}
