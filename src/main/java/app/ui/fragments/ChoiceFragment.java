/*
 * Shows a list of text choices as checkable cards and records the chosen ones, lowercased, in a
 * HashSet held by an activity-scoped SelectedItemsViewModel. newInstance packs the choices and the
 * single/multiple flag into the arguments, onCreate unpacks them, and onCreateView binds the
 * layout and hands the choices to ChoiceAdapter. The adapter makes one ChoiceViewHolder per card
 * and gives every holder the same shared list of cards, so a single-choice click can uncheck all
 * of them. Clicks change the set in place and never store a new set into the LiveData.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.base.BaseFragment;
import app.ui.binding.ChoiceFragmentBinding;
import app.ui.binding.MaterialCardBinding;
import app.ui.viewmodel.SelectedItemsViewModel;
import common.helpers.LayoutUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChoiceFragment extends BaseFragment {

    /**
     * Built by hand in onCreateView; setupRecyclerView reads rvChoice from it, so it must be
     * assigned first.
     */
    public ChoiceFragmentBinding binding;
    /**
     * Filled from the "list_choice" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    public ArrayList<ChoiceItem> choices;
    /**
     * False means single choice: a click checks one card and leaves only that card's value among
     * this fragment's values in the set.
     */
    public boolean multipleChoice = false;

    /**
     * Obtained through the activity's ViewModelProvider, so every fragment of the same activity
     * shares one selected set.
     */
    public SelectedItemsViewModel viewModel;

    /**
     * The boolean becomes the "multiple_choice" argument; true lets several cards be checked at
     * once.
     */
    public static ChoiceFragment newInstance(ArrayList<ChoiceItem> params, boolean type) {
        ChoiceFragment fragment = new ChoiceFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("list_choice", params);
        args.putBoolean("multiple_choice", type);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Only the value string crosses the parcel, which lets the list travel in the fragment
     * arguments and be restored with them.
     */
    public static class ChoiceItem implements Parcelable {
        public final String value;

        public ChoiceItem(String str) {
            this.value = str;
        }

        /**
         * Reads back the one string writeToParcel wrote; any added field must be written and read
         * in the same order.
         */
        public ChoiceItem(Parcel in) {
            this.value = in.readString();
        }

        public static final Creator<ChoiceItem> CREATOR = new Creator<ChoiceItem>() {
            @Override
            public ChoiceItem createFromParcel(Parcel in) {
                return new ChoiceItem(in);
            }

            @Override
            public ChoiceItem[] newArray(int size) {
                return new ChoiceItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
        }

        /**
         * Uses the default locale; the selected set only ever receives these lowercased strings,
         * so "Arms" and "arms" count as one entry.
         */
        public String getLowerCaseValue() {
            return this.value.toLowerCase();
        }
    }

    /**
     * Inner class so its click handler can reach multipleChoice, choices and viewModel of the
     * enclosing fragment.
     */
    public class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final List<MaterialCardView> cards;
        public final MaterialCardBinding binding;
        /**
         * Reassigned on every bind, so after recycling it points at the choice this card now
         * shows.
         */
        public ChoiceItem item;

        public ChoiceViewHolder(MaterialCardBinding binding, List<MaterialCardView> cards) {
            super(binding.root);
            this.binding = binding;
            this.cards = cards;
        }

        @Override
        public void onClick(View v) {
            // multiple choice
            if (multipleChoice) {
                // The new state is the opposite of the card's current one: a checked card adds its
                // value, an unchecked one removes it.
                boolean checked = !binding.card.isChecked();
                binding.card.setChecked(checked);
                if (checked) {
                    String value = this.item.getLowerCaseValue();
                    HashSet<String> selected = viewModel.selected.getValue();
                    // If the LiveData holds no set yet, the card still toggles but nothing is
                    // recorded.
                    if (selected != null) {
                        selected.add(value);
                    }
                } else {
                    String value = this.item.getLowerCaseValue();
                    HashSet<String> selected = viewModel.selected.getValue();
                    if (selected != null) {
                        selected.remove(value);
                    }
                }
            } else {
                // single choice
                for (MaterialCardView card : cards) {
                    // Unchecks every card created so far before the tapped one is checked, so at
                    // most one card shows as checked.
                    card.setChecked(false);
                }

                this.binding.card.setChecked(true);

                // deselect all items
                for (ChoiceItem item: ChoiceFragment.this.choices) {
                    // Removes each of this fragment's values rather than clearing the set, so
                    // values that are not among these choices stay. Example: set {"beginner",
                    // "yes"}, choices Yes and No, tap No gives {"beginner", "no"}.
                    String value = item.getLowerCaseValue();
                    HashSet<String> selected = viewModel.selected.getValue();
                    if (selected != null) {
                        selected.remove(value);
                    }
                }

                String value = this.item.getLowerCaseValue();
                HashSet<String> selected = viewModel.selected.getValue();
                if (selected != null) {
                    selected.add(value);
                }
            }
        }
    }

    /**
     * Raw adapter type; onBindViewHolder casts back to ChoiceViewHolder, the only holder
     * onCreateViewHolder makes.
     */
    public class ChoiceAdapter extends RecyclerView.Adapter {
        public final List<ChoiceItem> choices;
        /**
         * Grows by one card per holder created and is passed to each holder by reference.
         */
        public final List<MaterialCardView> cards = new ArrayList<>();

        public ChoiceAdapter(List<ChoiceItem> choices) {
            this.choices = choices;
        }

        @Override
        public int getItemCount() {
            return this.choices.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChoiceViewHolder vh = (ChoiceViewHolder) holder;
            vh.item = this.choices.get(position);
            vh.binding.text.setText(vh.item.value);
            HashSet<String> selected = viewModel.selected.getValue();
            vh.binding.card.setChecked(selected != null && selected.contains(vh.item.getLowerCaseValue()));
            // The holder itself is the listener, so a click reads whichever item was bound last.
            vh.binding.card.setOnClickListener(vh);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutUtils.inflate(parent, R.layout.item_choice_row, parent, false);
            // missingId follows the lookup: it starts at the card id and moves to the text id once
            // the card is found, so the exception names the first absent view. Example: card
            // present, text absent gives a message naming choice_text.
            int missingId = R.id.card_choice;
            MaterialCardView card = view.findViewById(R.id.card_choice);
            if (card != null) {
                missingId = R.id.choice_text;
                TextView text = view.findViewById(R.id.choice_text);
                if (text != null) {
                    // The row root must be a LinearLayout, or this cast throws.
                    MaterialCardBinding binding = new MaterialCardBinding((LinearLayout) view, card, text);
                    // Added only after both views are found, so the shared list holds complete
                    // rows only.
                    cards.add(card);
                    return new ChoiceViewHolder(binding, cards);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, choices stays null and multipleChoice keeps its false default.
        if (getArguments() != null) {
            choices = getArguments().getParcelableArrayList("list_choice");
            multipleChoice = getArguments().getBoolean("multiple_choice");
        }

        viewModel = new ViewModelProvider(requireActivity()).get(SelectedItemsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding items fragment_question
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // Same missingId pattern: it names the scroll view until that is found, then the recycler
        // view.
        int missingId = R.id.nested_scroll_view;
        NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        if (nestedScrollView != null) {
            missingId = R.id.rv_choice;
            RecyclerView rvChoice = view.findViewById(R.id.rv_choice);
            if (rvChoice != null) {
                // The layout root must be a LinearLayout for this cast.
                LinearLayout root = (LinearLayout) view;
                binding = new ChoiceFragmentBinding(root, nestedScrollView, rvChoice);

                // Setup items recyclerview
                contentView = root;
                // Runs after binding is set because it reads binding.rvChoice; contentView is the
                // BaseFragment field that is returned.
                setupRecyclerView();

                return contentView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setupRecyclerView() {
        binding.rvChoice.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvChoice.setItemAnimator(new DefaultItemAnimator());

        // The adapter keeps this same list reference, so it and the click loop over
        // ChoiceFragment.this.choices walk the same items.
        ChoiceAdapter adapter = new ChoiceAdapter(choices);
        binding.rvChoice.setAdapter(adapter);
    }
}
