/*
 * Turns a response for one node into its products for a CollectionsViewModel, or records the error
 * there. On success the node's products are converted with j_2.G and passed to setItems. Otherwise
 * the error is stored and the state is set to ERROR. The view must be a CollectionsViewModel, and
 * invoke always returns Unit.INSTANCE.
 */
package app.shop.query;

import app.shop.data.LoadCallback;
import app.shop.model.Product;
import app.shop.ui.collections.CollectionsViewModel;

import f.g.a.a.j_2;
import f.o.a.h5;
import f.o.a.n4;
import f.o.a.u1;
import f.o.a.z5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductsMapper implements Function1 {
    public final LoadCallback view;

    public ProductsMapper(LoadCallback view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        LoadCallback view = this.view;
        f.o.a.b_2 response = (f.o.a.b_2) o;
        if (response instanceof f.o.a.b_2.b_3) {
            final u1 node = (u1) (n4) ((z5) ((f.o.a.b_2.b_3) response).a.b).a("node");
            List<Product> products = j_2.G((h5) node.a("products"));
            ((CollectionsViewModel) view).setItems(products);
        } else {
            f.o.a.g_2 error = ((f.o.a.b_2.a) response).a;
            CollectionsViewModel viewModel = (CollectionsViewModel) view;
            viewModel.error.setValue(error);
            viewModel.state.setValue(CollectionsViewModel.State.ERROR);
        }

        return Unit.INSTANCE;
    }
}
