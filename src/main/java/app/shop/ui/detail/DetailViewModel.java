/*
 * View model of the product detail screen: content is the product shown. WeakSuccessObserver
 * stores a loaded product here, or reports the failed load through the base's events.
 */
package app.shop.ui.detail;

import androidx.lifecycle.MutableLiveData;

import app.shop.BaseViewModel;
import app.shop.model.Product;

public class DetailViewModel extends BaseViewModel {
    public static final int ID = 1;
    public final MutableLiveData<Product> content = new MutableLiveData<>();
}
