/*
 * Builds and holds references for an ImageGalleryView that contains a paging RecyclerView, an
 * indicator RecyclerView and a frame around the indicator. bind looks up each child in turn and
 * either returns a full binding or throws naming the first missing ID, so callers get either all
 * three views or none.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.widget.image.ImageGalleryView;

/** Image gallery with pager and page indicator */
public final class ImageGalleryBinding implements ViewBinding {
    @NonNull public final ImageGalleryView root;
    @NonNull public final RecyclerView pager;
    @NonNull public final RecyclerView pagerIndicator;
    @NonNull public final View pagerIndicatorFrame;

    /**
     * imageGalleryRoot is not stored, and bind passes the same view as both root and
     * imageGalleryRoot.
     */
    public ImageGalleryBinding(@NonNull ImageGalleryView root, @NonNull ImageGalleryView imageGalleryRoot,
                               @NonNull RecyclerView pager, @NonNull RecyclerView pagerIndicator,
                               @NonNull View pagerIndicatorFrame) {
        this.root = root; this.pager = pager;
        this.pagerIndicator = pagerIndicator; this.pagerIndicatorFrame = pagerIndicatorFrame;
    }

    /** Binds an inflated gallery view; throws if a required child view is missing. */
    @NonNull
    public static ImageGalleryBinding bind(@NonNull View view) {
        // This cast throws ClassCastException if view is not an ImageGalleryView.
        ImageGalleryView galleryView = (ImageGalleryView) view;
        // missingId is set to each ID just before its lookup, so at the throw it holds the ID
        // whose lookup came back null. For example, if pager is found but pager_indicator is not,
        // the message names pager_indicator.
        int missingId = R.id.pager;
        RecyclerView pager = view.findViewById(R.id.pager);
        if (pager != null) {
            missingId = R.id.pager_indicator;
            RecyclerView pagerIndicator = view.findViewById(R.id.pager_indicator);
            if (pagerIndicator != null) {
                missingId = R.id.pager_indicator_frame;
                View pagerIndicatorFrame = view.findViewById(R.id.pager_indicator_frame);
                if (pagerIndicatorFrame != null) {
                    return new ImageGalleryBinding(galleryView, galleryView, pager, pagerIndicator,
                            pagerIndicatorFrame);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull @Override public View getRoot() { return root; }
}
