/*
 * Tells GroupSections' SectionAdapter which rows of a new section list are the same section (same
 * id) and whether a row's shown state changed (favorite flag, status or last update).
 */
package com.lannera.workoutupperbody.ui.customViews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.SectionUser;

import java.util.Objects;

public final class SectionDiffCallback extends DiffUtil.ItemCallback<SectionUser> {

    @Override
    public boolean areItemsTheSame(@NonNull SectionUser oldItem, @NonNull SectionUser newItem) {
        return oldItem.id.equals(newItem.id);
    }

    @Override
    public boolean areContentsTheSame(@NonNull SectionUser oldItem, @NonNull SectionUser newItem) {
        return oldItem.isFavorite == newItem.isFavorite && oldItem.status == newItem.status
                && Objects.equals(oldItem.updated, newItem.updated);
    }
}
