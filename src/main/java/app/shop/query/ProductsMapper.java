/*
 * Turns a response for one node into its products for a CollectionsViewModel, or records the error
 * there. On success the node's products are converted with Product.listOf and passed to
 * setItems. Otherwise the error is stored and the state is set to ERROR. The view must be a
 * CollectionsViewModel, and invoke always returns Unit.INSTANCE.
 */
package app.shop.query;

import app.shop.data.LoadCallback;
import app.shop.model.Product;
import app.shop.ui.collections.CollectionsViewModel;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.Storefront;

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
        GraphCallResult response = (GraphCallResult) o;
        if (response instanceof GraphCallResult.Success) {
            final Storefront.Collection node = (Storefront.Collection) (Storefront.Node) ((Storefront.QueryRoot) ((GraphCallResult.Success) response).getResponse().getData()).get("node");
            List<Product> products = Product.listOf((Storefront.ProductConnection) node.get("products"));
            ((CollectionsViewModel) view).setItems(products);
        } else {
            GraphError error = ((GraphCallResult.Failure) response).getError();
            CollectionsViewModel viewModel = (CollectionsViewModel) view;
            viewModel.error.setValue(error);
            viewModel.state.setValue(CollectionsViewModel.State.ERROR);
        }

        return Unit.INSTANCE;
    }
}
