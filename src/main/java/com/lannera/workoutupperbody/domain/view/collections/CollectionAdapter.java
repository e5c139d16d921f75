/*
 * Rows of the shop screen: a collection (title in bold, its description and image) or one of its
 * products (title, description and image), each in an item_image_text row.
 */
package com.lannera.workoutupperbody.domain.view.collections;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import app.shop.model.Product;
import app.shop.model.ShopCollection;
import app.ui.binding.ImageTextItemBinding;

import java.util.ArrayList;

/**
 * Shows a mixed list of rows, each either a ShopCollection or a Product, in item_image_text views.
 * onCreateViewHolder inflates the one row layout and wraps its image and two text views in a
 * binding that ItemHolder keeps; onBindViewHolder picks the fields by the row's type and passes
 * them to ItemHolder.bind, with collection titles in bold. The rows list is filled and refreshed
 * from outside, and the adapter reads it on every call.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ItemHolder> {
    /**
     * Any row that is not a ShopCollection is cast to Product when bound, so only these two types
     * may be added.
     */
    public final ArrayList<Object> rows = new ArrayList<>();

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_text, parent, false);
        // The layout's root is cast to LinearLayout, so item_image_text must keep a LinearLayout
        // root.
        return new ItemHolder(new ImageTextItemBinding((LinearLayout) view, view.findViewById(R.id.image),
                view.findViewById(R.id.primary_text), view.findViewById(R.id.secondary_text)));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Object row = rows.get(position);
        // For rows [collection, product], position 0 binds with a bold title and position 1 with a
        // normal one.
        if (row instanceof ShopCollection) {
            ShopCollection collection = (ShopCollection) row;
            holder.bind(collection.title, collection.description, collection.imageSrc, Typeface.BOLD);
        } else {
            Product product = (Product) row;
            holder.bind(product.title, product.description, product.imageSrc, Typeface.NORMAL);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageTextItemBinding binding;

        public ItemHolder(ImageTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String title, String description, String imageSrc, int style) {
            binding.primaryText.setText(title);
            // The style is set on every bind because a recycled holder that showed a collection
            // would otherwise keep its bold title when it shows a product.
            binding.primaryText.setTypeface(null, style);
            binding.secondaryText.setText(description);
            binding.image.setImageUrl(imageSrc);
        }
    }
}
