/*
 * Separates the groups of a vertical list: every row but the last gets a 12dp gap below it, with a
 * 1dp light grey line across the middle of the gap.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

/**
 * Every row's spacing and line position are worked out from the adapter position, so the
 * decoration keeps no per-row state and holds only the gap and the paint.
 */
public class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    public final int gap;
    public final Paint paint = new Paint();

    public GroupDividerDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The gap is kept in pixels: 12dp times the screen density, rounded, so a density of 2.75
        // gives 33px.
        gap = Math.round(12 * density);
        paint.setColor(ContextCompat.getColor(context, R.color.text_gray_light));
        // The line is at least 1px thick, and on denser screens it is as thick as one dp, so a
        // density of 3 draws a 3px line.
        paint.setStrokeWidth(Math.max(1, density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row with no adapter position gets no space, and neither does the last item, so with 5
        // items only positions 0 to 3 get the gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = gap;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                // The line follows the row's translation, so it moves with animating rows; a
                // bottom of 300 with a 33px gap puts it at 316.5.
                float y = child.getBottom() + child.getTranslationY() + gap / 2f;
                canvas.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
            }
        }
    }
}
