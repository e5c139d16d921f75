/*
 * Lists past workout sessions from a caller-supplied ArrayList of SectionHistory. Each row shows
 * the session's title, finish time, elapsed time, calories and thumbnail. Binding stores the row's
 * SectionHistory in its holder, and a tap on the row opens ResultActivity with that session's
 * section and totals as extras. The list is held by reference, so callers that change it must
 * notify the adapter themselves.
 */
package f.h.a.l.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ResultActivity;
import com.safedk.android.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import common.util.AppUtils;
import app.data.model.SectionHistory;
import app.data.model.SectionUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public final ArrayList<SectionHistory> items;

    public HistoryAdapter(ArrayList<SectionHistory> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, final int position) {

        SectionHistory current = items.get(position);

        holder.titleView.setText(current.title);
        // The pattern gives the abbreviated month, the day of the month and a 12-hour time with an
        // AM/PM marker in the device locale; a new formatter is created on every bind.
        holder.timeView.setText(new SimpleDateFormat("MMM d, hh:mmaa", Locale.getDefault()).format(current.calendar.getTime()));
        // totalTime is split into whole sixties and a remainder, both zero-padded. 125 becomes
        // 02:05, and 3725 becomes 62:05, because no larger unit is split out.
        holder.timerView.setText(String.format("%02d:%02d", (current.totalTime / 60), (current.totalTime % 60)));
        // Calories keep two decimals in the device locale; for example, 12.5 shows as 12.50
        // followed by the calories string.
        holder.caloriesView.setText(String.format(Locale.getDefault(), "%.2f %s", current.calories,
                holder.itemView.getResources().getString(R.string.calories)));
        AppUtils.loadImage(holder.thumbView.getContext(), AppUtils.getSectionImagePath(current.thumb), holder.thumbView);
        // onClick reads this field, so it must be set on every bind for a recycled holder to open
        // the right session.
        holder.entry = current;
        // Clicks are taken from history_item_layout inside the row, and the listener is set again
        // on each bind.
        holder.itemView.findViewById(R.id.history_item_layout).setOnClickListener(holder);
    }

    @NonNull
    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_history, parent, false);
        return new HistoryViewHolder(parent.getContext(), itemView);
    }

    /**
     * Static, so it reaches the session only through entry and never through the adapter.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public final TextView timeView;
        public final TextView timerView;
        public final TextView caloriesView;
        public final CircleImageView thumbView;
        public final Context context;
        public final TextView titleView;
        public SectionHistory entry;

        public HistoryViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.txt_title);
            this.timeView = itemView.findViewById(R.id.txt_time);
            this.timerView = itemView.findViewById(R.id.txt_timer);
            this.caloriesView = itemView.findViewById(R.id.txt_calories);
            this.thumbView = itemView.findViewById(R.id.img_thumb);
            this.context = context;
        }

        // Logs the call and skips a null intent
        public static void startActivityLogged(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            context.startActivity(intent);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, ResultActivity.class);
            SectionUser sectionUser = entry.sectionUser;
            // The extras send completed as false and exercises as the number of workoutIds in the
            // section, together with the stored calories and totalTime.
            intent.putExtra("completed", false);
            intent.putExtra("section", sectionUser);
            intent.putExtra("exercises", sectionUser.workoutIds.size());
            intent.putExtra("calories", entry.calories);
            intent.putExtra("timer", entry.totalTime);
            startActivityLogged(context, intent);
        }
    }
}
