/*
 * Draws a row of count indicator dots and tints each one by comparing its position with progress:
 * positions up to and including progress use the accent colour, later ones the light accent. Both
 * fields are public plain ints, so after changing count or progress a caller must also call a
 * notify method for the list to redraw.
 */
package f.h.a.l.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

public class IndicatorAdapter extends RecyclerView.Adapter {
    public int count = 0;
    public int progress = 0;

    public static class IndicatorHolder extends RecyclerView.ViewHolder {
        public final View indicator;

        public IndicatorHolder(View view) {
            super(view);
            this.indicator = view.findViewById(R.id.viewIndicator);
        }
    }

    public IndicatorAdapter(int count) {
        this.count = count;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.count;
    }

    // Indicators up to the current progress use the accent colour, the rest the light accent
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        IndicatorHolder indicatorHolder = (IndicatorHolder) viewHolder;
        // With progress 2 and count 5, positions 0, 1 and 2 get colorAccent and positions 3 and 4
        // get colorAccentLight; progress 0 still colours the first dot.
        if (this.progress >= position) {
            ((GradientDrawable) indicatorHolder.indicator.getBackground()).setColor(indicatorHolder.itemView.getContext().getResources().getColor(R.color.colorAccent));
        } else {
            ((GradientDrawable) indicatorHolder.indicator.getBackground()).setColor(indicatorHolder.itemView.getContext().getResources().getColor(R.color.colorAccentLight));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The row is inflated with a null parent, so layout params on the row's root XML element
        // are not applied.
        return new IndicatorHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_of_recycleview, (ViewGroup) null));
    }
}
