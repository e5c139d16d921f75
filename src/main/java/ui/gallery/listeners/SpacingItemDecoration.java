/*
 * Pads only the outer horizontal edges of a RecyclerView. The first item gets left spacing and the
 * last gets right spacing, with no gaps between items; the gallery argument is not kept.
 */
package ui.gallery.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.domain.view.widget.image.ImageGalleryView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(ImageGalleryView gallery, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int rawPosition = parent.getChildAdapterPosition(view);
        // Views that are being removed or are not yet bound report NO_POSITION and keep whatever
        // outRect already holds.
        if (rawPosition == RecyclerView.NO_POSITION) {
            return;
        }

        outRect.left = rawPosition == 0 ? this.spacing : 0;
        // The count > 1 check means a single item gets only the left spacing, not both sides.
        outRect.right = (parent.getAdapter().getItemCount() > 1
                && rawPosition == parent.getAdapter().getItemCount() - 1) ? this.spacing : 0;
    }
}
