/*
 * Loads the shop's collections from the storefront and keeps what came back: items (a page of
 * collections, each with its first products), state, and the error of a failed call.
 * CollectionsMapper hands the answer back on the main thread. The storefront client is built once,
 * for the shop named in the shop_domain and shop_access_token strings; a load still under way is
 * cancelled when the view model is cleared.
 */
package app.shop.ui.collections;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannera.workoutupperbody.R;
import com.shopify.buy3.GraphClient;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront;

import app.rx.callback.HandlerHolder;
import app.shop.data.Cancelable;
import app.shop.data.LoadCallback;
import app.shop.query.CollectionsMapper;
import app.shop.query.CollectionsQuery;
import app.shop.query.QueryCanceller;
import app.shop.query.QueryHolder;

import java.util.List;

import kotlin.Unit;

public class CollectionsViewModel extends ViewModel implements LoadCallback {
    public enum State { LOADING, READY, ERROR }

    public final MutableLiveData<List> items = new MutableLiveData<>();
    public final MutableLiveData<GraphError> error = new MutableLiveData<>();
    public final MutableLiveData<State> state = new MutableLiveData<>();
    public QueryHolder holder;
    public Cancelable request;

    public void setItems(List list) {
        items.setValue(list);
        state.setValue(State.READY);
    }

    /**
     * Loads the page of collections after cursor; a null cursor loads the first page.
     */
    public void loadCollections(Context context, String cursor) {
        if (holder == null) {
            holder = new QueryHolder(new HandlerHolder(new Handler(Looper.getMainLooper())),
                    GraphClient.Companion.build(context.getApplicationContext(), context.getString(R.string.shop_domain),
                            context.getString(R.string.shop_access_token), builder -> Unit.INSTANCE));
        }
        if (request != null) request.cancel();
        state.setValue(State.LOADING);
        QueryGraphCall call = holder.query.queryGraph(Storefront.query(root -> root.shop(new CollectionsQuery(cursor))));
        call.enqueue(holder.handler.handler, new CollectionsMapper(this));
        request = new QueryCanceller(call);
    }

    @Override
    protected void onCleared() {
        if (request != null) request.cancel();
    }
}
