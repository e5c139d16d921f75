/*
 * Moves the thumbnail strip in step with the primary list. Each horizontal scroll delta of the
 * primary list becomes a fraction of that list's whole content width, and the same fraction of the
 * secondary list's content width is added to the strip's translation. The recyclerView argument is
 * ignored; both lists are read from the gallery's holder.
 */
package ui.gallery.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.domain.view.widget.image.ImageGalleryView;

public class GallerySyncScrollListener extends RecyclerView.OnScrollListener {

    public final ImageGalleryView gallery;

    public GallerySyncScrollListener(ImageGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int firstPrimaryVisible = ((LinearLayoutManager) this.gallery.holder.pager
                .getLayoutManager()).findFirstVisibleItemPosition();
        View viewPrimary = this.gallery.holder.pager.getLayoutManager().findViewByPosition(firstPrimaryVisible);
        int firstSecondaryVisible = ((LinearLayoutManager) this.gallery.holder.pagerIndicator.getLayoutManager())
                .findFirstVisibleItemPosition();
        View viewSecondary = this.gallery.holder.pagerIndicator.getLayoutManager()
                .findViewByPosition(firstSecondaryVisible);
        int primaryItemCount = this.gallery.holder.pager.getAdapter().getItemCount();
        // The fraction of the whole primary track scrolled, taking every item as wide as the first
        // visible one: dx 30 over 5 items of 300 px gives 30 / 1500 = 0.02.
        float primaryProgress = 1.0f * dx / (viewPrimary.getWidth() * primaryItemCount);
        float secondaryX = this.gallery.holder.pagerIndicatorFrame.getTranslationX();
        int secondaryItemCount = this.gallery.holder.pagerIndicator.getAdapter().getItemCount();
        // The same fraction applied to the secondary track: 0.02 × 100 px × 10 items adds 20 px to
        // the strip's translation, with the same sign as dx.
        secondaryX += primaryProgress * viewSecondary.getWidth() * secondaryItemCount;
        this.gallery.holder.pagerIndicatorFrame.setTranslationX(secondaryX);
    }
}
