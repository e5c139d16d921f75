/*
 * The shop screen that ShoppingFragment opens: the storefront's collections, each followed by its
 * products, under the cart badge. Fresco, which draws the shop's images, is started before the
 * first image view is inflated. The list comes from CollectionsViewModel, which loads the first
 * page of collections when the screen is first made; a failed load shows a toast.
 */
package com.lannera.workoutupperbody.domain.view.collections;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lannera.workoutupperbody.R;

import app.shop.ui.collections.CollectionsViewModel;
import app.ui.base.BaseActivity;

public class CollectionListActivity extends BaseActivity {
    public RecyclerView list;
    public CollectionAdapter adapter;
    public CollectionsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext());
        }
        setContentView(R.layout.activity_collection_list);
        setTitle(R.string.label_shop);
        list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter();
        list.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(CollectionsViewModel.class);
        viewModel.items.observe(this, new CollectionItemsObserver(this));
        viewModel.state.observe(this, new CollectionStateObserver(this));
        if (viewModel.items.getValue() == null) {
            viewModel.loadCollections(this, null);
        }
    }
}
