/*
 * Shows a shopping card and opens CollectionListActivity when it is tapped. onCreateView inflates
 * the layout, checks each required view, wraps them in a ShoppingBinding and registers this
 * fragment as the click listener. onClick then filters by view id and starts the activity through
 * safedkStartActivity. That helper logs a debug line and returns on a null intent before
 * delegating to Fragment.startActivity.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.collections.CollectionListActivity;
import com.safedk.android.utils.Logger;

import app.ui.base.BaseFragment;
import app.ui.binding.ShoppingBinding;

public class ShoppingFragment extends BaseFragment implements View.OnClickListener {

    public ShoppingBinding binding;

    public ShoppingFragment() {
    }

    @Override
    public void onClick(View view) {
        // Only clicks from btn_shopping or shopping_section start the activity; any other view id
        // reaching this listener is ignored.
        if (view.getId() == R.id.btn_shopping || view.getId() == R.id.shopping_section) {
            Intent intent = new Intent(getContext(), CollectionListActivity.class);
            // Routed through the static helper so the launch is logged first.
            safedkStartActivity(this,intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        // Looks up each required view; the id of the first missing one is reported
        int missingId = R.id.btn_shopping;
        AppCompatButton shoppingButton = view.findViewById(R.id.btn_shopping);
        if (shoppingButton != null) {
            missingId = R.id.btn_star;
            ImageView starButton = view.findViewById(R.id.btn_star);
            if (starButton != null) {
                missingId = R.id.card_view;
                CardView cardView = view.findViewById(R.id.card_view);
                if (cardView != null) {
                    missingId = R.id.img_thumb;
                    AppCompatImageView thumbImage = view.findViewById(R.id.img_thumb);
                    if (thumbImage != null) {
                        missingId = R.id.shopping_section;
                        FrameLayout shoppingSection = view.findViewById(R.id.shopping_section);
                        if (shoppingSection != null) {
                            missingId = R.id.upgrade_description;
                            AppCompatTextView upgradeDescription = view.findViewById(R.id.upgrade_description);
                            if (upgradeDescription != null) {
                                // The cast assumes the inflated root is a LinearLayout; it becomes
                                // both the binding root and contentView.
                                LinearLayout root = (LinearLayout) view;
                                binding = new ShoppingBinding(root, shoppingButton, starButton, cardView,
                                        thumbImage, shoppingSection, upgradeDescription);
                                contentView = root;
                                // Listeners are set on the shopping button and the shopping
                                // section, the two ids onClick acts on.
                                shoppingButton.setOnClickListener(this);
                                binding.shoppingSection.setOnClickListener(this);
                                return contentView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception names the id stored in missingId
        // at that point.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Static, so it works with any fragment passed in; a null intent returns without starting
     * anything.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
