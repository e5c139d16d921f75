/*
 * Tells the user when the shop's collections could not be loaded.
 */
package com.lannera.workoutupperbody.domain.view.collections;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import app.shop.ui.collections.CollectionsViewModel;

/**
 * Shows a long toast saying the internet cannot be reached whenever the collections view model
 * reports ERROR; any other state does nothing.
 */
public final class CollectionStateObserver implements Observer<CollectionsViewModel.State> {
    public final CollectionListActivity activity;

    public CollectionStateObserver(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CollectionsViewModel.State state) {
        // Each ERROR value delivered shows its own toast.
        if (state == CollectionsViewModel.State.ERROR) {
            Toast.makeText(activity, R.string.can_not_connect_internet, Toast.LENGTH_LONG).show();
        }
    }
}
