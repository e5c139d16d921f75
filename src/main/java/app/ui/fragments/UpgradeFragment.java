/*
 * Shows an upgrade card and sends the user to PersonalSetupActivity when they tap it. onCreateView
 * inflates fragment_upgrade, checks that every view CardActionBinding needs is present, stores the
 * binding and the root view, and registers the fragment itself as click listener. onClick then
 * filters by view id and launches the activity through startActivitySafely.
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

import app.ui.binding.CardActionBinding;
import app.ui.base.BaseFragment;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;
import com.safedk.android.utils.Logger;

public class UpgradeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned only after all seven child views have been found, so every field it holds is
     * non-null once it is set.
     */
    public CardActionBinding binding;

    // Logs the call and starts the activity unless the intent is null
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upgrade, container, false);
        // missingId always holds the id of the view about to be looked up, so a failed lookup
        // reports exactly that view; for example, if btn_star exists but btn_upgrade does not, the
        // exception names btn_upgrade.
        int missingId = R.id.btn_star;
        ImageView btnStar = view.findViewById(R.id.btn_star);
        if (btnStar != null) {
            missingId = R.id.btn_upgrade;
            AppCompatButton btnUpgrade = view.findViewById(R.id.btn_upgrade);
            if (btnUpgrade != null) {
                missingId = R.id.card_view;
                CardView cardView = view.findViewById(R.id.card_view);
                if (cardView != null) {
                    missingId = R.id.img_thumb;
                    AppCompatImageView imgThumb = view.findViewById(R.id.img_thumb);
                    if (imgThumb != null) {
                        missingId = R.id.personalize_section;
                        FrameLayout personalizeSection = view.findViewById(R.id.personalize_section);
                        if (personalizeSection != null) {
                            missingId = R.id.txt_title;
                            AppCompatTextView txtTitle = view.findViewById(R.id.txt_title);
                            if (txtTitle != null) {
                                missingId = R.id.upgrade_description;
                                AppCompatTextView upgradeDescription = view.findViewById(R.id.upgrade_description);
                                if (upgradeDescription != null) {
                                    // The cast assumes the layout's root is a LinearLayout; any
                                    // other root type throws ClassCastException here.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new CardActionBinding(root, btnStar, btnUpgrade, cardView, imgThumb,
                                            personalizeSection, txtTitle, upgradeDescription);
                                    // The root is kept in the inherited contentView field as well
                                    // as in the binding, and it is the same view that is returned.
                                    contentView = root;

                                    // Both listeners route to onClick below, which acts only on
                                    // the btn_upgrade and personalize_section ids.
                                    btnUpgrade.setOnClickListener(this);
                                    binding.frame.setOnClickListener(this);

                                    return contentView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Reached only when a lookup failed, so the fragment gets no view at all.
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored, so a new listener registered on this fragment does nothing
        // until its id is added to this check.
        if (v.getId() == R.id.btn_upgrade || v.getId() == R.id.personalize_section) {
            // The intent is built here, so the null branch of startActivitySafely is never taken
            // from this call.
            Intent intent = new Intent(getContext(), PersonalSetupActivity.class);
            startActivitySafely(this, intent);
        }
    }
}
