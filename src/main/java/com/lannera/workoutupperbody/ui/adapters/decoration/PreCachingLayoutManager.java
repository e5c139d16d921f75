/*
 * A LinearLayoutManager that lays out extra pixels beyond both edges of the list, so rows just
 * off screen are already bound when they scroll in. The two-argument form is vertical.
 */
package com.lannera.workoutupperbody.ui.adapters.decoration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreCachingLayoutManager extends LinearLayoutManager {
    public final int extraLayoutSpace;

    public PreCachingLayoutManager(Context context, int extraLayoutSpace) {
        super(context);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    public PreCachingLayoutManager(Context context, int orientation, boolean reverseLayout, int extraLayoutSpace) {
        super(context, orientation, reverseLayout);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is the space before the first visible row, index 1 the space after the last.
        extraLayoutSpace[0] = this.extraLayoutSpace;
        extraLayoutSpace[1] = this.extraLayoutSpace;
    }
}
