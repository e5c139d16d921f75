/*
 * Displays a remote image whose URL is rewritten to request a size variant matching the view.
 * setImageUrl stores the URL and then either applies an empty request or asks loadImageForSize to
 * load for the current measured size. onMeasure first applies preferred-size tags, then reloads
 * whenever the measured size differs from the last recorded one, so the first real layout triggers
 * the load when the URL was set earlier. loadImageForSize builds the sized, progressive-named
 * request and posts it for the next animation frame. applyImageRequest puts a request onto a
 * controller built from the current one.
 */
package com.lannera.workoutupperbody.domain.view.widget.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lannera.workoutupperbody.R;

import app.feedback.dialog.ErrorReporter;
import ui.gallery.listeners.ImageRequestRunnable;

import java.net.URI;

/**
 * Drawee view which handles setting of Shopify image URIs
 * and calculating how large the target image should be.
 */
public final class ShopifyDraweeView extends SimpleDraweeView {
    public String imageUrl;
    /**
     * Both start at -1, which no measured size equals, so the first onMeasure with a URL set
     * always loads.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    public ShopifyDraweeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies a given imageRequest onto a controller builder and then onto this view.
     *
     * @param imageRequest image request to be inserted in the view.
     */
    public void applyImageRequest(@NonNull final ImageRequest imageRequest) {
        final PipelineDraweeControllerBuilder mController = Fresco.newDraweeControllerBuilder();

        // The builder receives this view's current controller and the new request, and the
        // controller it builds replaces the view's.
        mController.setOldController(getController());
        mController.setImageRequest(imageRequest);

        setController(mController.build());
    }

    /**
     * Sets image URL to be fetched by the view.
     *
     * @param imageUrl url of the image
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;


        // A null or empty URL applies an empty-URI request at once, clearing the image without
        // waiting for a size.
        if (TextUtils.isEmpty(imageUrl)) {
            final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY)
                    .build();

            applyImageRequest(request);
        } else {
            // Before the first measure both sizes are 0, so nothing loads here and onMeasure
            // performs the load later.
            loadImageForSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /**
     * Loads image of suitable size, given container dimensions. Will not load or reload images if width or height
     * is non-positive.
     *
     * @param width  width of the container
     * @param height height of the container
     */
    public final void loadImageForSize(final int width, final int height) {
        // Zero or negative sizes return without posting anything, so an unmeasured view never
        // requests an image.
        if (width > 0 && height > 0) {
            final ImageRequest request;

            if (TextUtils.isEmpty(imageUrl)) {
                request = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY).build();
            } else {
                String ourUrl = null;

                if (null != imageUrl) {
                    try {
                        // Inserts a size suffix before the file extension of the path,
                        // chosen from the larger of the container dimensions.
                        final URI uri = new URI(imageUrl);
                        final String imgPath = uri.getPath();
                        // For a 120x80 container the larger dimension is 120, which falls in the
                        // 160 band and gives _compact; anything above 600 keeps _1024x1024.
                        final int maxDimension = Math.max(width, height);

                        String resolutionToAppend = "_1024x1024";

                        // Scaled down versions  of the images will be used according to the image view dimensions.
                        if (maxDimension <= 16) {
                            resolutionToAppend = "_pico";
                        } else if (maxDimension <= 32) {
                            resolutionToAppend = "_icon";
                        } else if (maxDimension <= 50) {
                            resolutionToAppend = "_thumb";
                        } else if (maxDimension <= 100) {
                            resolutionToAppend = "_small";
                        } else if (maxDimension <= 160) {
                            resolutionToAppend = "_compact";
                        } else if (maxDimension <= 240) {
                            resolutionToAppend = "_medium";
                        } else if (maxDimension <= 480) {
                            resolutionToAppend = "_large";
                        } else if (maxDimension <= 600) {
                            resolutionToAppend = "_grande";
                        }


                        // For the path /files/shirt.png with _compact this yields
                        // /files/shirt_compact.png; a path with no dot gets the suffix appended at
                        // its end.
                        final int pos = imgPath.lastIndexOf('.');
                        final String newPath;
                        if (-1 == pos) {
                            newPath = imgPath + resolutionToAppend;
                        } else {
                            newPath = imgPath.substring(0, pos) + resolutionToAppend + imgPath.substring(pos);
                        }
                        // Only the path is replaced, so the scheme, host, query and fragment of
                        // the original URL carry over.
                        final Uri newUri = Uri.parse(imageUrl)
                                .buildUpon()
                                .path(newPath)
                                .build();
                        // The string is then renamed for progressive JPEGs below, so
                        // /files/shirt_compact.jpg becomes /files/shirt_compact.progressive.jpg,
                        // while a .png is left unchanged.
                        ourUrl = newUri.toString();
                    } catch (final Exception e) {
                        ErrorReporter.logException(e);
                    }
                }

                // Falls back to the unsized URL when the sized one could not be built.
                final ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse((null != ourUrl ? ourUrl : imageUrl)
                        .replace(".jpg", ".progressive.jpg")
                        .replace(".jpeg", ".progressive.jpeg")));

                requestBuilder.setProgressiveRenderingEnabled(true);
                request = requestBuilder.build();
            }

            // The request is handed to ImageRequestRunnable and posted for the next animation
            // frame, so it is not applied inside the measure pass that may have called this
            // method.
            postOnAnimation(new ImageRequestRunnable(this, request));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only exact specs are overridden: a positive preferred_width tag replaces the size but
        // keeps EXACTLY mode, while AT_MOST and UNSPECIFIED pass through unchanged.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            final Integer preferredWidth = (Integer) getTag(R.attr.preferred_width);
            if (preferredWidth != null && preferredWidth > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(preferredWidth, MeasureSpec.EXACTLY);
            }
        }

        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            final Integer preferredHeight = (Integer) getTag(R.attr.preferred_height);
            if (preferredHeight != null && preferredHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(preferredHeight, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();

        // Comparing against the last loaded size keeps repeated layout passes of equal size from
        // posting the same request again.
        if (!TextUtils.isEmpty(imageUrl) && (lastWidth != measuredWidth || lastHeight != measuredHeight)) {
            lastWidth = measuredWidth;
            lastHeight = measuredHeight;
            loadImageForSize(measuredWidth, measuredHeight);
        }
    }
}
