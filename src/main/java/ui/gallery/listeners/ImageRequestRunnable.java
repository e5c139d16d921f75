/*
 * Lets an image request be applied to a drawee view later: both are captured at construction, and
 * run() hands the request to the view's applyImageRequest.
 */
package ui.gallery.listeners;

import com.facebook.imagepipeline.request.ImageRequest;
import com.lannera.workoutupperbody.domain.view.widget.image.ShopifyDraweeView;

public final class ImageRequestRunnable implements Runnable {

    public final ShopifyDraweeView view;
    public final ImageRequest request;

    public ImageRequestRunnable(ShopifyDraweeView view, ImageRequest request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public final void run() {
        this.view.applyImageRequest(this.request);
    }
}
