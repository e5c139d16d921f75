/*
 * Turns a collections response into ShopCollection items for a CollectionsViewModel, or records
 * its error there. On success it reads shop, then collections, then its edges list, and builds one
 * item per edge in order, so an empty edges list passes an empty list to setItems. The stored view
 * must be a CollectionsViewModel, since both branches cast to it, and invoke always returns Unit.
 */
package app.shop.query;

import app.shop.data.LoadCallback;
import app.shop.model.ShopCollection;
import app.shop.ui.collections.CollectionsViewModel;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;

import app.shop.model.Product;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionsMapper implements Function1 {
    public final LoadCallback view;

    public CollectionsMapper(LoadCallback view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        LoadCallback view = this.view;
        GraphCallResult response = (GraphCallResult) o;
        if (response instanceof GraphCallResult.Success) {
            final Storefront.Shop shop = (Storefront.Shop) ((Storefront.QueryRoot) ((GraphCallResult.Success) response).getResponse().getData()).get("shop");

            final AbstractResponse collections = (Storefront.CollectionConnection) shop.get("collections");
            ArrayList<ShopCollection> list = new ArrayList<>();

            for (Object item : (List) collections.get("edges")) {
                AbstractResponse edge = (Storefront.CollectionEdge) item;
                AbstractResponse node = (Storefront.Collection) edge.get("node");
                ShopCollection collection;
                // Each item keeps its edge cursor, the value CollectionsQuery takes to fetch the
                // page after it. A missing image becomes null instead of calling getSrc() on it, and
                // the products are converted with Product.listOf.
                collection = new ShopCollection(
                        ((ID) node.get("id")).toString(),
                        (String) node.get("title"),
                        (String) node.get("description"),
                        (Storefront.Image) node.get("image") != null ? ((Storefront.Image) node.get("image")).getSrc() : null,
                        (String) edge.get("cursor"),
                        Product.listOf((Storefront.ProductConnection) node.get("products"))
                );
                list.add(collection);
            }

            ((CollectionsViewModel) view).setItems(list);
        } else {
            // Any response that is not a Success is cast to Failure, so a response of another kind
            // would throw ClassCastException here.
            GraphError error = ((GraphCallResult.Failure) response).getError();
            CollectionsViewModel viewModel = (CollectionsViewModel) view;
            viewModel.error.setValue(error);
            viewModel.state.setValue(CollectionsViewModel.State.ERROR);
        }

        return Unit.INSTANCE;
    }
}
