/*
 * Binds a list of ItemStore items to rows that show each item's id and title. onCreateViewHolder
 * inflates the row layout, checks that both required text views exist and wraps them in a
 * LabelValueBinding. The view holder unpacks that binding into numberView and contentView, which
 * onBindViewHolder then fills.
 */
package app.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import java.util.List;

import app.ui.binding.LabelValueBinding;
import common.helpers.LayoutUtils;
import model.items.ItemStore;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {

    /**
     * The adapter reads this list directly, so later changes to it appear only after the adapter
     * is notified.
     */
    public final List<ItemStore.Item> items;

    public LeaderboardAdapter(List<ItemStore.Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final LeaderboardViewHolder holder, int position) {
        holder.numberView.setText(items.get(position).id);
        holder.contentView.setText(items.get(position).title);
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutUtils.inflate(parent, R.layout.fragment_leaderboard, parent, false);
        // Id reported if a required child view is missing
        int missingId = R.id.content;
        TextView label = view.findViewById(R.id.content);
        if (label != null) {
            missingId = R.id.item_number;
            TextView value = view.findViewById(R.id.item_number);
            if (value != null) {
                // The root of the inflated row must be a LinearLayout, or this cast throws.
                LinearLayout rootView = (LinearLayout) view;
                return new LeaderboardViewHolder(new LabelValueBinding(rootView, label, value));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final TextView contentView;

        public LeaderboardViewHolder(LabelValueBinding binding) {
            // numberView takes the value view (item_number) and contentView takes the label view
            // (content), so the id and title land in those views respectively.
            super(binding.rootView);
            numberView = binding.value;
            contentView = binding.label;
        }

        @Override
        public String toString() {
            // Adds the displayed title in single quotes after the default holder description.
            return super.toString() + " '" + contentView.getText() + "'";
        }
    }
}
