/*
 * Keeps the selected item strings in a LiveData set that starts empty, and returns them as a list.
 */
package app.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SelectedItemsViewModel extends ViewModel {
    public final MutableLiveData<HashSet<String>> selected = new MutableLiveData<>(new HashSet<>());

    /**
     * Copies the set through an array into a fixed-size list in HashSet order; a null set gives an
     * empty ArrayList.
     */
    public List<String> getSelectedItems() {
        HashSet<String> selected = this.selected.getValue();
        if (selected != null) {
            int i = 2 | 0;
            return Arrays.asList(selected.toArray(new String[0]));
        }

        return new ArrayList<>();
    }
}
