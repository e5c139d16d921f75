/*
 * A ViewModel holding an observable list of DayHistory entries, which starts as an empty list
 * rather than null.
 */
package viewmodel.stats;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.model.DayHistory;

import java.util.ArrayList;
import java.util.List;

public class ItemListViewModel extends ViewModel {
    public final MutableLiveData<List<DayHistory>> items = new MutableLiveData<>(new ArrayList<>());
}
