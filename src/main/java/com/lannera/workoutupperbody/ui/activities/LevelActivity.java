/*
 * The level screen: the level the burned calories reach, the calories left to the next one, the
 * progress within the current level and the list of all levels, reached ones in colour.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.achievement.badge.Level;
import app.achievement.badge.LevelView;
import app.config.ProgressRepository;
import app.ui.base.BaseActivity;
import app.ui.binding.LevelBinding;
import app.ui.listeners.LevelProgressObserver;

import java.util.ArrayList;

/**
 * Each row is one level from the list passed to LevelAdapter, and the progress shown comes from
 * ProgressRepository rather than from this class.
 */
public class LevelActivity extends BaseActivity {
    public LevelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passing the activity as lifecycle owner means LevelProgressObserver gets updates only
        // while the screen is started, and is removed when it is destroyed.
        ProgressRepository.getInstance(this).observeProgress().observe(this, new LevelProgressObserver(this));
    }

    public Drawable getDrawableCompat(int resId) {
        return ContextCompat.getDrawable(this, resId);
    }

    /**
     * One LevelView row per level.
     */
    public static class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is kept by reference, so whoever changes it must also call the adapter's notify
         * methods for rows to update.
         */
        public final ArrayList<Level> levels;

        public LevelAdapter(ArrayList<Level> levels) {
            this.levels = levels;
        }

        @Override
        public int getItemCount() {
            return levels.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each new
            // LevelView.
            return new RecyclerView.ViewHolder(new LevelView(parent.getContext())) {};
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates LevelView rows.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((LevelView) holder.itemView).bind(levels.get(position));
        }
    }
}
