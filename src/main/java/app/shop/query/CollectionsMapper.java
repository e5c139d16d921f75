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

import f.g.a.a.j_2;
import f.o.a.g6;
import f.o.a.h5;
import f.o.a.o3;
import f.o.a.u1;
import f.o.a.v1;
import f.o.a.w1;
import f.o.a.z5;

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
        f.o.a.b_2 response = (f.o.a.b_2) o;
        if (response instanceof f.o.a.b_2.b_3) {
            final g6 shop = (g6) ((z5) ((f.o.a.b_2.b_3) response).a.b).a("shop");

            final f.o.b.a.a collections = (v1) shop.a("collections");
            ArrayList<ShopCollection> list = new ArrayList<>();

            for (Object item : (List) collections.a("edges")) {
                f.o.b.a.a edge = (w1) item;
                f.o.b.a.a node = (u1) edge.a("node");
                ShopCollection collection;
                // Each item keeps its edge cursor, the value CollectionsQuery takes to fetch the
                // page after it. A missing image becomes null instead of calling i() on it, and
                // the products are converted with j_2.G.
                collection = new ShopCollection(
                        ((f.o.b.a.d_2) node.a("id")).a,
                        (String) node.a("title"),
                        (String) node.a("description"),
                        (o3) node.a("image") != null ? ((o3) node.a("image")).i() : null,
                        (String) edge.a("cursor"),
                        j_2.G((h5) node.a("products"))
                );
                list.add(collection);
            }

            ((CollectionsViewModel) view).setItems(list);
        } else {
            // Any response that is not b_3 is cast to f.o.a.b_2.a, so a response of another kind
            // would throw ClassCastException here.
            f.o.a.g_2 error = ((f.o.a.b_2.a) response).a;
            CollectionsViewModel viewModel = (CollectionsViewModel) view;
            viewModel.error.setValue(error);
            viewModel.state.setValue(CollectionsViewModel.State.ERROR);
        }

        return Unit.INSTANCE;
    }
}
