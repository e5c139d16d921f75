/*
 * Forwards a click on a gallery image holder to that holder's item listener, passing the holder's
 * data item; the holder is fixed at construction.
 */
package ui.gallery.listeners;

import android.view.View;

import com.lannera.workoutupperbody.domain.view.widget.image.ImageGalleryView;

public final class GalleryClickListener implements View.OnClickListener {

    public final ImageGalleryView.ImageAdapter.ImageHolder target;

    public GalleryClickListener(ImageGalleryView.ImageAdapter.ImageHolder target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        this.target.listener.onItemClick(this.target.data);
    }
}
