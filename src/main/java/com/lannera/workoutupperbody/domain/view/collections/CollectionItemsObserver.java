/*
 * Puts a loaded page of collections on the shop screen: each collection, then its products, as
 * the rows of the list.
 */
package com.lannera.workoutupperbody.domain.view.collections;

import androidx.lifecycle.Observer;

import app.shop.model.ShopCollection;

import java.util.ArrayList;
import java.util.List;

public final class CollectionItemsObserver implements Observer<List> {
    public final CollectionListActivity activity;

    public CollectionItemsObserver(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List items) {
        ArrayList<Object> rows = new ArrayList<>();
        for (Object item : items) {
            rows.add(item);
            if (item instanceof ShopCollection) {
                rows.addAll(((ShopCollection) item).products);
            }
        }
        activity.adapter.rows.clear();
        activity.adapter.rows.addAll(rows);
        activity.adapter.notifyDataSetChanged();
    }
}
