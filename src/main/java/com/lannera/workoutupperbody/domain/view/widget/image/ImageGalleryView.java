/*
 * A product image gallery: a pager of large images (pager) over a strip of thumbnails
 * (pager_indicator) with a highlight frame (pager_indicator_frame) that follows the page shown.
 * The children come from the layout and are bound once inflation finishes; holder keeps them.
 * ImageAdapter shows image URLs in either list and reports a tapped image to its listener.
 */
package com.lannera.workoutupperbody.domain.view.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageGalleryBinding;
import ui.gallery.listeners.GalleryClickListener;
import ui.gallery.listeners.GallerySyncScrollListener;
import ui.gallery.listeners.GalleryTranslateScrollListener;

import java.util.List;

public class ImageGalleryView extends FrameLayout {
    public ImageGalleryBinding holder;

    public ImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        holder = ImageGalleryBinding.bind(this);
        // Paging moves the highlight frame along the thumbnails; scrolling the thumbnails moves it
        // back so it stays over the same thumbnail.
        holder.pager.addOnScrollListener(new GallerySyncScrollListener(this));
        holder.pagerIndicator.addOnScrollListener(new GalleryTranslateScrollListener(this));
    }

    public interface OnItemClickListener {
        void onItemClick(String imageUrl);
    }

    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
        public final List<String> images;
        public final OnItemClickListener listener;

        public ImageAdapter(List<String> images, OnItemClickListener listener) {
            this.images = images;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShopifyDraweeView view = new ShopifyDraweeView(parent.getContext(), null);
            view.setLayoutParams(new RecyclerView.LayoutParams(parent.getHeight(), parent.getHeight()));
            return new ImageHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            holder.data = images.get(position);
            ((ShopifyDraweeView) holder.itemView).setImageUrl(holder.data);
        }

        public static class ImageHolder extends RecyclerView.ViewHolder {
            public final OnItemClickListener listener;
            public String data;

            public ImageHolder(ShopifyDraweeView view, OnItemClickListener listener) {
                super(view);
                this.listener = listener;
                view.setOnClickListener(new GalleryClickListener(this));
            }
        }
    }
}
