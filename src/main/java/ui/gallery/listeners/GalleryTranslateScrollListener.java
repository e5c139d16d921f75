/*
 * Shifts the thumbnail strip against each horizontal scroll, so it follows the scrolled list pixel
 * for pixel; dy is ignored.
 */
package ui.gallery.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.domain.view.widget.image.ImageGalleryView;

public class GalleryTranslateScrollListener extends RecyclerView.OnScrollListener {

    public final ImageGalleryView gallery;

    public GalleryTranslateScrollListener(ImageGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Adds to the current translation: a scroll with dx 40 moves the strip 40 px further left.
        this.gallery.holder.pagerIndicatorFrame.setTranslationX(this.gallery.holder.pagerIndicatorFrame.getTranslationX() - dx);
    }
}
